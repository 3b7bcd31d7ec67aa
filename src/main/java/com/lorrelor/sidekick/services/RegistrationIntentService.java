/*
 * On the IntentService worker thread, fetches a push token for the configured sender id from
 * InstanceID and submits it through SidekickApi. RegistrationCallback saves the token once the
 * submission succeeds. Any exception thrown while fetching or starting the submission clears the
 * saved token instead.
 */
package com.lorrelor.sidekick.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

public class RegistrationIntentService extends IntentService {
    private static final String TAG = RegistrationIntentService.class.getSimpleName();

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The preferences are obtained before the try so the catch block can use them.
        SharedPreferences sharedPreferences = SidekickUtils.getDefaultPreferences(RegistrationIntentService.this);
        try {
            // TAG is a single static String, so every token fetch in the process takes the same
            // lock and they run one at a time.
            synchronized (TAG) {
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                        GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                registerToken(token);
            }
        } catch (Exception e) {
            // Failed to complete token refresh
            e.printStackTrace();
            // Without a fresh token, the previously saved token is removed.
            sharedPreferences.edit().remove(getString(R.string.sp_usr_push_token)).apply();
        }
    }

    private void registerToken(String token) {
        SidekickApi.getInstance().registerPushToken(token, new RegistrationCallback(this, token));
    }
}
