/*
 * A plain view click listener that delegates logout to the fragment; it holds no state besides
 * that reference.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import android.view.View;

public class LogoutClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    public LogoutClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.logout();
    }
}
