package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.widgets.SettingsWidget;
import com.lorrelor.sidekick.widgets.SettingsWidget.OnSettingsClickListener;

import net.hockeyapp.android.e_2;

/**
 * On click, passes the fragment's activity to e_2.a. Dismiss needs no action.
 */
class HockeyAppClickListener implements OnSettingsClickListener {
    final SettingsFragment fragment;

    HockeyAppClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingsClick(final SettingsWidget widget) {
        e_2.a(fragment.getActivity());
    }

    @Override
    public void onSettingsDismiss() {
        // Nothing.
    }
}
