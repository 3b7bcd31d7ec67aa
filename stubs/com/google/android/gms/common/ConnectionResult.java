// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult: the outcome of a connection.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    private final int errorCode;

    public ConnectionResult(int errorCode) { this.errorCode = errorCode; }

    public int getErrorCode() { return errorCode; }

    /** No resolution is ever attached: the stand-in's connections do not fail for want of user action. */
    public boolean hasResolution() { return false; }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }

    @Override
    public String toString() { return "ConnectionResult{errorCode=" + errorCode + "}"; }
}
