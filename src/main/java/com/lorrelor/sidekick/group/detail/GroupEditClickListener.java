/*
 * Opens a dialog with a text field for editing either the group name or the description, prefilled
 * with the tapped view's current text. OK passes the field and the chosen target to
 * GroupEditDialogListener; cancel only closes the dialog.
 */
package com.lorrelor.sidekick.group.detail;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.FontEditText;

class GroupEditClickListener implements View.OnClickListener {
    final GroupDetailFragment outer;

    GroupEditClickListener(GroupDetailFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Only the name and description views get this listener, so any view that is not the name
        // view edits the description.
        final boolean isGroupName = v.getId() == R.id.textview_group_name;
        final FontEditText editText = new FontEditText(outer.getActivity());
        editText.setHint(isGroupName ? R.string.group_name : R.string.group_description);
        editText.setText(isGroupName ? outer.nameView.getText().toString() : outer.descriptionView.getText().toString());
        new AlertDialog.Builder(outer.getActivity()).setView(editText).setTitle(isGroupName ? R.string.edit_group_name : R.string.edit_group_description)
                .setPositiveButton(android.R.string.ok, new GroupEditDialogListener(this, editText, isGroupName)).setNegativeButton(android.R.string.cancel, null).create().show();
    }
}
