// Stand-in for the Facebook SDK's com.facebook.FacebookSdk: nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static synchronized void sdkInitialize(Context applicationContext) {
    }
}
