/*
 * When a request finishes, closes the progress dialog and restarts the app at IntroActivity in a
 * fresh task. The result is not inspected, so an error leads to the same restart.
 */
package com.lorrelor.sidekick.fragments.settings;

import com.lorrelor.sidekick.settings.*;

import android.app.Dialog;
import android.content.Intent;

import com.lorrelor.sidekick.activities.login.IntroActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;

public class RestartIntroCallback implements ResultCallback<Void> {
    final SettingsFragment fragment;
    final Dialog dialog;
    public RestartIntroCallback(final SettingsFragment fragment, final Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResult(final ApiResult<Void> result) {
        if(!fragment.isAdded()) {
            return;
        }

        dialog.dismiss();
        final Intent intent = new Intent(fragment.getActivity(), IntroActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing activities, so back cannot return
        // to the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }
}
