/*
 * Opens a dialog offering two avatar sources when its settings widget is clicked. The chosen list
 * index goes to AvatarSourceListener, which starts the camera or a picker on the fragment. The
 * request codes declared here are shared with that listener and tell the kinds of activity result
 * apart.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import android.support.v7.app.AlertDialog;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.SettingsWidget;
import com.lorrelor.sidekick.widgets.SettingsWidget.OnSettingsClickListener;

public class AvatarClickListener implements OnSettingsClickListener {
    static final int TAKE_PHOTO = 101;
    static final int SELECT_PHOTO = 102;
    static final int SELECT_PHOTO_KK = 103;

    /**
     * Supplies the dialog's activity and strings; AvatarSourceListener reaches the fragment
     * through this field.
     */
    final SettingsFragment fragment;

    public AvatarClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingsClick(final SettingsWidget widget) {
        // Item order matters: index 0 is the camera and index 1 an existing photo, matching the
        // which check in AvatarSourceListener. Cancel has a null listener, so it only closes the
        // dialog.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.choose_method)
                .setItems(new String[] {
                        fragment.getString(R.string.take_photo),
                        fragment.getString(R.string.select_existing_photo)
                }, new AvatarSourceListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    @Override
    public void onSettingsDismiss() {
        // Nothing.
    }
}
