/*
 * Handles the answer to a join request: if the fragment is still added, it dismisses the loading
 * dialog. On error it shows an error dialog; on success it takes the returned group.
 */
package com.lorrelor.sidekick.group.detail;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

class JoinGroupCallback implements ResultCallback<GroupMiniOutput> {
    final GroupActionClickListener outer;
    final Dialog dialog;

    JoinGroupCallback(GroupActionClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onResult(ApiResult<GroupMiniOutput> result) {
        if(outer.outer.isAdded()) {
            dialog.dismiss();
            if (result.getError() != null) {
                SidekickUtils.showErrorDialog(outer.outer.getActivity(), outer.outer.getString(R.string.error_join_group), null);
            } else {
                // The returned group replaces the old one first, because both updateActionButton
                // and loadMembers read group and its member count.
                outer.outer.group = result.getData();
                outer.outer.updateActionButton();
                outer.outer.loadMembers();
            }
        }
    }


}
