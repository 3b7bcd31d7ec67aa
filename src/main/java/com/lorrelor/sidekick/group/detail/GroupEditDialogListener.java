/*
 * On OK, sends a non-empty edit of the group name or description to the API, with only the edited
 * field set on the input. The header view shows the new text at once and stays unclickable until
 * GroupNameUpdateCallback answers.
 */
package com.lorrelor.sidekick.group.detail;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.widgets.FontEditText;

import is.sidekick.app.sidekickendpoint.model.GroupMiniInput;

class GroupEditDialogListener implements DialogInterface.OnClickListener {
    final GroupEditClickListener outer;
    final FontEditText editText;
    final boolean isGroupName;

    GroupEditDialogListener(GroupEditClickListener outer, FontEditText editText, boolean isGroupName) {
        this.outer = outer;
        this.editText = editText;
        this.isGroupName = isGroupName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Empty text sends nothing and just closes the dialog, so a name or description cannot be
        // cleared here.
        if(!TextUtils.isEmpty(editText.getText().toString())) {
            GroupMiniInput group = new GroupMiniInput();
            if(isGroupName){
                outer.outer.nameView.setText(editText.getText().toString());
                // Disabling clicks stops a second edit dialog from opening while this request is
                // in flight.
                outer.outer.nameView.setClickable(false);
                group.setName(editText.getText().toString());
            }else{
                outer.outer.descriptionView.setText(editText.getText().toString());
                outer.outer.descriptionView.setClickable(false);
                group.setDescription(editText.getText().toString());
            }
            SidekickApi.getInstance().updateGroup(outer.outer.group.getGroupId(), group, new GroupNameUpdateCallback(this));
        }
    }
}
