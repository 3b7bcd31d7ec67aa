/*
 * Opens the partners screen when its settings entry is clicked, by passing a PartnersFragment to
 * the fragment's listener; dismiss does nothing.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import com.lorrelor.sidekick.widgets.SettingsWidget;
import com.lorrelor.sidekick.widgets.SettingsWidget.OnSettingsClickListener;

public class PartnersClickListener implements OnSettingsClickListener {
    final SettingsFragment fragment;

    public PartnersClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingsClick(final SettingsWidget widget) {
        // A new PartnersFragment instance is created on every click.
        fragment.listener.showFragment(PartnersFragment.newInstance());
    }

    @Override
    public void onSettingsDismiss() {

    }
}
