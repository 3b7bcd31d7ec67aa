// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult: the outcome of a connection.
// The stand-in's connections do not fail, so no failed result is ever made; the members are the ones the app's
// failure listeners call.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
    public static final int SUCCESS = 0;

    public int getErrorCode() { return SUCCESS; }

    public boolean hasResolution() { return false; }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
