package com.lorrelor.sidekick.fragments.settings;

import android.view.View;

/**
 * Plain view click handler. All logout work is left to the fragment.
 */
class LogoutClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    LogoutClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.logout();
    }
}
