/*
 * Toggles push notifications for one key. It shows progress on the widget, then unregisters if the
 * widget is checked or registers if not. ToggleResultCallback clears the progress and inverts the
 * check state on error.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import com.lorrelor.sidekick.widgets.SettingsWidget;
import com.lorrelor.sidekick.widgets.SettingsWidget.OnSettingsClickListener;

import com.lorrelor.sidekick.api.SidekickApi;

public class ToggleClickListener implements OnSettingsClickListener {
    final SettingsFragment fragment;
    /**
     * This stored widget is the one acted on, not the click parameter, so ToggleResultCallback can
     * reach it through this object.
     */
    final SettingsWidget widget;
    final String key;

    public ToggleClickListener(final SettingsFragment fragment, final SettingsWidget widget, final String key) {
        this.fragment = fragment;
        this.widget = widget;
        this.key = key;
    }

    @Override
    public void onSettingsClick(final SettingsWidget widget) {

        this.widget.showProgress();
        final ToggleResultCallback callback =
                new ToggleResultCallback(this);
        // The choice uses the checked state at click time; this method does not change that state.
        if(this.widget.isChecked()) {
            // Turn push off.
            SidekickApi.getInstance().unregisterPushToken(key, callback);
        } else {
            // Turn push on.
            SidekickApi.getInstance().registerPushToken(key, callback);
        }
    }

    @Override
    public void onSettingsDismiss() {
        // Nothing.
    }
}
