/*
 * Reports an invite request: if the fragment is still added, it dismisses the loading dialog and
 * shows a short toast for success or failure.
 */
package com.lorrelor.sidekick.group.detail;

import android.app.Dialog;
import android.widget.Toast;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

class InviteResultCallback implements ResultCallback<GroupMiniOutput> {
    final InviteUsersCallback outer;
    final Dialog dialog;

    InviteResultCallback(InviteUsersCallback outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onResult(ApiResult<GroupMiniOutput> result) {
        // outer.outer.outer walks from InviteUsersCallback to GroupActionClickListener and then to
        // the fragment.
        if(outer.outer.outer.isAdded()) {
            dialog.dismiss();
            if (result.getError() == null) {
                Toast.makeText(outer.outer.outer.getActivity(), R.string.users_invited, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(outer.outer.outer.getActivity(), R.string.error_invite_users, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
