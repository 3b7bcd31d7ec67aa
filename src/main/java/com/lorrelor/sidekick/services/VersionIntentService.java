/*
 * Background check of the minimum app version against the Sidekick endpoint. The work runs on the
 * IntentService worker thread, so the blocking request is allowed; a timestamp in shared
 * preferences limits it to once per hour, and AppUtils.checkMinVersion handles the answer.
 */
package com.lorrelor.sidekick.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;

import is.sidekick.app.sidekickendpoint.model.VersionInfo;

import java.io.IOException;

public class VersionIntentService extends IntentService {
    public VersionIntentService() {
        super(VersionIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        long lastCheck = pref.getLong(getString(R.string.sp_last_version_check), 0);
        // Check at most once per hour
        if(!(System.currentTimeMillis() - 3600000L > lastCheck)) {
            return;
        }

        SharedPreferences.Editor editor = pref.edit();
        // The timestamp is saved before the request, so a failed request still waits an hour
        // before the next try.
        editor.putLong(getString(R.string.sp_last_version_check), System.currentTimeMillis()).apply();

        try {
            VersionInfo info = SidekickApi.getInstance().getEndpoint().getMinimumVersion("android").execute();
            AppUtils.checkMinVersion(getApplicationContext(), info);
        } catch (IOException e) {
            // A failed request is only logged; nothing is retried until the hour has passed.
            e.printStackTrace();
        }
    }
}
