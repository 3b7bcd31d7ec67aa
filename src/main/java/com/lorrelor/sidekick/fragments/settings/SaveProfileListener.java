/*
 * A dialog button handler that saves the profile through the fragment with argument true,
 * whichever button it is attached to.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import android.content.DialogInterface;

public class SaveProfileListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    public SaveProfileListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        fragment.saveProfile(true);
    }
}
