/*
 * Handles the server's reply to deleting a feed item. While the fragment is still attached, it
 * dismisses the loading dialog from DeleteClickListener, flags the stored user data as needing a
 * change and finishes the hosting activity.
 */
package com.lorrelor.sidekick.feed;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

class DeleteCallback implements ResultCallback<Void> {
    final DeleteClickListener parent;
    final Dialog dialog;

    DeleteCallback(DeleteClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onResult(ApiResult<Void> result) {
        // The result's error is not inspected, so these steps run whatever the reply is.
        if (parent.fragment.isAdded()) {
            dialog.dismiss();
            // Mark the user data as changed and close the screen.
            SidekickUtils.getDefaultPreferences(parent.fragment.getActivity().getApplicationContext()).edit()
                    .putBoolean(parent.fragment.getString(R.string.sp_usr_needs_change), true).apply();
            parent.fragment.getActivity().finish();
        }
    }
}
