/*
 * Offers group owners a dialog to take a photo or pick an existing one. The choice goes to
 * PhotoSourceDialogListener, which starts the camera or a picker.
 */
package com.lorrelor.sidekick.group.detail;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorrelor.sidekick.smartfren.R;

class GroupPhotoClickListener implements View.OnClickListener {
    final GroupDetailFragment outer;

    GroupPhotoClickListener(GroupDetailFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // Item order matters: index 0 is the camera and any other index is the picker.
        new AlertDialog.Builder(outer.getActivity()).setTitle(R.string.choose_method).setItems(new String[]{outer.getString(R.string.take_photo),outer.getString(R.string.select_existing_photo)}, new PhotoSourceDialogListener(this)).
                setNegativeButton(android.R.string.cancel, null).create().show();
    }

}
