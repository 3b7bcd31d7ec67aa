// Stand-in for Google Play services' com.google.android.gms.analytics.GoogleAnalytics: hands out trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) { return INSTANCE; }

    public Tracker newTracker(String trackingId) { return new Tracker(); }
}
