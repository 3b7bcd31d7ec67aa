/*
 * Applies the result of a push-registration status request to a settings switch once loading ends.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.widgets.SettingsWidget;

import is.sidekick.app.sidekickendpoint.model.PushTokenRegisteredOutput;

public class PushTokenCallback implements ResultCallback<PushTokenRegisteredOutput> {
    final SettingsFragment fragment;
    final SettingsWidget widget;

    public PushTokenCallback(final SettingsFragment fragment, final SettingsWidget widget) {
        this.fragment = fragment;
        this.widget = widget;
    }

    @Override
    public void onResult(final ApiResult<PushTokenRegisteredOutput> result) {

        // A result that arrives after the fragment is detached is dropped without touching the
        // widget.
        if(!fragment.isAdded()) {
            return;
        }

        widget.hideProgress();

        // On error the switch is disabled, so a state that could not be read cannot be toggled.
        if(result.getError() != null) {
            widget.setEnabled(false);
            return;
        }

        widget.setEnabled(true);
        // On success the switch is enabled and shows getIsRegistered.
        widget.setChecked(result.getData().getIsRegistered());
    }
}
