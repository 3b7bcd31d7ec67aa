/*
 * On launch, onCreate opens the database, gives the install a persistent id, starts the API
 * client, session, quotes, image loader and Facebook SDK in that order, and then begins counting
 * started activities. Static getters give the rest of the app that shared state and a fixed set of
 * typefaces. The getters depend on onCreate having run first.
 */
package com.lorrelor.sidekick;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.database.SidekickDatabaseHelper;
import com.lorrelor.sidekick.session.QuoteManager;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.UUID;

/**
 * The application: sets up what the activities, services and DAOs take for granted (API client,
 * session, quotes, installation id, image loader, Facebook SDK) and holds the one database,
 * the fonts and the analytics tracker.
 */
public class SidekickApplication extends Application {
    /**
     * Set only in onCreate, so before then getInstance and getDatabase return null, and
     * getAppContext throws a NullPointerException.
     */
    private static SidekickApplication instance;
    private static SQLiteDatabase database;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, so a hand-off between activities
     * keeps it above zero: A started (1), B started (2), A stopped (1) still counts as foreground.
     */
    private static int startedActivities;
    private Tracker tracker;

    // The FontTextView enum: light (0), bold (1), regular (2, default), medium (3), italic (4).
    private static final Typeface LIGHT = Typeface.create("sans-serif-light", Typeface.NORMAL);
    private static final Typeface REGULAR = Typeface.create("sans-serif", Typeface.NORMAL);
    private static final Typeface BOLD = Typeface.create("sans-serif", Typeface.BOLD);
    private static final Typeface MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    private static final Typeface ITALIC = Typeface.create("sans-serif", Typeface.ITALIC);
    /**
     * Only getTypeface returns this condensed face; getDefaultTypeface and getRegularTypeface both
     * return REGULAR.
     */
    private static final Typeface CONDENSED = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Opened once per process; every getDatabase caller shares this one writable connection.
        database = new SidekickDatabaseHelper(this).getWritableDatabase();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The id is written only when the key is missing, so one random UUID stays for the life of
        // the install's preferences; apply saves it asynchronously.
        if (!sp.contains(getString(R.string.sp_installation)))
            sp.edit().putString(getString(R.string.sp_installation), UUID.randomUUID().toString()).apply();

        SidekickApi.getInstance().init(this);
        SessionManager.getInstance().loadSession(this);
        QuoteManager.getInstance().loadQuotes(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        FacebookSdk.sdkInitialize(this);

        // Lifecycle callbacks arrive on the main thread, so the counter is changed from one thread
        // only.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) { startedActivities++; }
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) { startedActivities--; }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    public static SidekickApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    /** True while at least one activity of the app is started. */
    public static boolean isInForeground() {
        return startedActivities > 0;
    }

    /**
     * Synchronized so that two first calls cannot create two trackers; every later call returns
     * the one cached tracker.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null)
            tracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        return tracker;
    }

    public static Typeface getTypeface() {
        return CONDENSED;
    }

    public static Typeface getDefaultTypeface() {
        return REGULAR;
    }

    public static Typeface getLightTypeface() {
        return LIGHT;
    }

    public static Typeface getRegularTypeface() {
        return REGULAR;
    }

    public static Typeface getBoldTypeface() {
        return BOLD;
    }

    public static Typeface getMediumTypeface() {
        return MEDIUM;
    }

    public static Typeface getItalicTypeface() {
        return ITALIC;
    }
}
