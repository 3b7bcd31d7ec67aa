package com.lorrelor.sidekick.group.detail;

import android.app.Dialog;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

/**
 * Ends a leave request. The local group, button and member list are not refreshed here.
 */
class LeaveGroupCallback implements ResultCallback<GroupMiniOutput> {
    final GroupActionClickListener outer;
    final Dialog dialog;

    LeaveGroupCallback(GroupActionClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onResult(ApiResult<GroupMiniOutput> result) {
        if(outer.outer.isAdded()) {
            dialog.dismiss();
            // On error an error dialog is shown and nothing else changes. On success only
            // setEnabled(false) is called: the group screen is popped, back to the list.
            if (result.getError() != null) {
                SidekickUtils.showErrorDialog(outer.outer.getActivity(), outer.outer.getString(R.string.error_leave_group), null);
            } else {
                outer.outer.listener.setEnabled(false);
            }
        }
    }


}
