/*
 * Finishes a PIN registration for PartnersFragment, reached through PinConfirmListener and then
 * PinClickListener. On success it does not close the loading dialog but passes it to loadPartners.
 * The spinner then stays up until the refreshed list arrives and PartnersLoadCallback dismisses
 * it. On error it closes the dialog itself and shows a PIN error.
 */
package com.lorrelor.sidekick.settings;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Group;

class PinResponseCallback implements ResultCallback<Group> {

    final PinConfirmListener confirmListener;
    final Dialog progressDialog;

    PinResponseCallback(PinConfirmListener confirmListener, Dialog progressDialog) {
        this.confirmListener = confirmListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(ApiResult<Group> result) {
        if (!confirmListener.pinListener.fragment.isAdded()) {
            return;
        }
        if (result.getError() == null) {
            confirmListener.pinListener.fragment.loadPartners(progressDialog);
        } else {
            progressDialog.dismiss();
            SidekickUtils.showErrorDialog(confirmListener.pinListener.fragment.getActivity(),
                    confirmListener.pinListener.fragment.getString(R.string.error_pin), null);
        }
    }

}
