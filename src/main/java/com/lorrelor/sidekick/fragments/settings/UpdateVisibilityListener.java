/*
 * Rechecks whether the fragment's save control should show each time a settings widget is
 * dismissed; clicks do nothing.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import com.lorrelor.sidekick.widgets.SettingsWidget;
import com.lorrelor.sidekick.widgets.SettingsWidget.OnSettingsClickListener;

public class UpdateVisibilityListener implements OnSettingsClickListener {
    final SettingsFragment fragment;

    public UpdateVisibilityListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingsClick(final SettingsWidget widget) {
        // Nothing.
    }

    @Override
    public void onSettingsDismiss() {
        // This runs on every dismiss, whether or not a value changed.
        fragment.updateSaveVisibility();
    }
}
