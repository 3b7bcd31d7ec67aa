/*
 * Connects a settings entry to the HockeyApp feedback screen through the fragment given at
 * construction.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import com.lorrelor.sidekick.widgets.SettingsWidget;
import com.lorrelor.sidekick.widgets.SettingsWidget.OnSettingsClickListener;

import net.hockeyapp.android.FeedbackManager;

/**
 * On click, passes the fragment's activity to FeedbackManager.showFeedbackActivity. Dismiss needs no action.
 */
public class HockeyAppClickListener implements OnSettingsClickListener {
    final SettingsFragment fragment;

    public HockeyAppClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingsClick(final SettingsWidget widget) {
        // getActivity is called on each click, so the fragment's current activity is used rather
        // than one captured earlier.
        FeedbackManager.showFeedbackActivity(fragment.getActivity());
    }

    @Override
    public void onSettingsDismiss() {
        // Nothing.
    }
}
