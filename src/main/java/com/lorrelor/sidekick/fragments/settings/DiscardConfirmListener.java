/*
 * Confirms discarding unsaved settings: sets the fragment's discardConfirmed flag, then triggers
 * back navigation.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import android.content.DialogInterface;

public class DiscardConfirmListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    public DiscardConfirmListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The flag is set before onBackPressed, so it is already true when the back press is
        // processed.
        fragment.discardConfirmed = true;
        fragment.getActivity().onBackPressed();
    }
}
