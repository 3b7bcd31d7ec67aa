/*
 * Finishes a partner removal. If the fragment is still attached, it closes the loading dialog.
 * Only when no error came back does it drop the partner from the fragment's local list and
 * re-render, without fetching the list again.
 */
package com.lorrelor.sidekick.settings;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

class RemovePartnerCallback implements ResultCallback<Void> {
    final RemovePartnerClickListener removeListener;
    final Dialog progressDialog;

    RemovePartnerCallback(RemovePartnerClickListener removeListener, Dialog progressDialog) {
        this.removeListener = removeListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(ApiResult<Void> result) {
        if (!removeListener.fragment.isAdded()) {
            return;
        }
        progressDialog.dismiss();
        if (result.getError() == null) {
            removeListener.fragment.partners.remove(removeListener.partner);
            removeListener.fragment.renderPartners();
        }
    }
}
