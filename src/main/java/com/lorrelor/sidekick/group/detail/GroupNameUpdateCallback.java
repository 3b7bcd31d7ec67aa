/*
 * Finishes a name or description edit: if the fragment is still added, it re-enables clicks on
 * both header views. On success it replaces both texts with the values the server returned; on
 * error the locally typed text stays shown.
 */
package com.lorrelor.sidekick.group.detail;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

class GroupNameUpdateCallback implements ResultCallback<GroupMiniOutput> {
    final GroupEditDialogListener outer;

    GroupNameUpdateCallback(GroupEditDialogListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(ApiResult<GroupMiniOutput> result) {
        if(outer.outer.outer.isAdded()){
            outer.outer.outer.nameView.setClickable(true);
            outer.outer.outer.descriptionView.setClickable(true);
            if(result.getError() == null) {
                outer.outer.outer.nameView.setText(result.getData().getName());
                outer.outer.outer.descriptionView.setText(result.getData().getDescription());
            }
        }
    }
}
