// Stand-in for Google Play services' com.google.android.gms.iid.InstanceIDListenerService: told when tokens
// must be fetched again (the stand-in's tokens never need it).
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class InstanceIDListenerService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
