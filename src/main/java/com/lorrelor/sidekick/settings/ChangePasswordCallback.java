/*
 * Reports the outcome of a change-password request on the fragment held by
 * ChangePasswordClickListener. If the fragment has been detached it does nothing. Otherwise it
 * closes the loading dialog the listener opened, then shows a short toast on success or an error
 * dialog when the result carries an error.
 */
package com.lorrelor.sidekick.settings;

import android.app.Dialog;
import android.widget.Toast;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

class ChangePasswordCallback implements ResultCallback<Void> {

    final ChangePasswordClickListener clickListener;
    final Dialog progressDialog;

    ChangePasswordCallback(ChangePasswordClickListener clickListener,
            Dialog progressDialog) {
        this.clickListener = clickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(ApiResult<Void> result) {
        if (!clickListener.fragment.isAdded()) { // Fragment is no longer attached to its activity
            return;
        }
        progressDialog.dismiss();
        // Success depends only on a null error, because the Void result carries no data to check.
        if (result.getError() == null) {
            Toast.makeText(clickListener.fragment.getActivity(),
                    clickListener.fragment.getString(R.string.password_changed), Toast.LENGTH_SHORT)
                    .show();
        } else {
            SidekickUtils.showErrorDialog(clickListener.fragment.getActivity(),
                    clickListener.fragment.getString(R.string.error_change_pw), null);
        }
    }
}
