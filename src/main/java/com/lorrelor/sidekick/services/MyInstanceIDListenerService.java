/*
 * When the instance ID token is refreshed, starts RegistrationIntentService to fetch and register
 * a new push token.
 */
package com.lorrelor.sidekick.services;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        startService(new Intent(this, RegistrationIntentService.class));
    }
}
