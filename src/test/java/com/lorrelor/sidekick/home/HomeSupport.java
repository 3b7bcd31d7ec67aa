package com.lorrelor.sidekick.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;

import com.lorrelor.sidekick.AppTest;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.LoginInfo;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Shared steps of the home, navigation and notification tests. */
abstract class HomeSupport extends AppTest {

    /** Lets the given time pass on the main looper, so animation and layout frames run. */
    static void frames(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    /** Logs in through the app's API client, which stores the session. */
    static UserLoginOutput logIn(String email, String password) throws Exception {
        return data(UserLoginOutput.class, cb -> SidekickApi.getInstance().login(new LoginInfo().setEmail(email).setPassword(password), cb));
    }

    static ActivityController<MainActivity> main;

    /** The phone as a test finds it. */
    @org.junit.Before
    public void phone() {
        // The phone has been on for a while (time stamps of 0 read as long ago)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // As in a new process no activity is started (earlier tests never stop theirs)
        try {
            java.lang.reflect.Field started = com.lorrelor.sidekick.SidekickApplication.class.getDeclaredField("startedActivities");
            started.setAccessible(true);
            started.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The score ping is a raw resource; the media stand-in is told its length
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Opens the home screen as the app does after log-in and lets its first requests answer. */
    static MainActivity openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        frames(500);
        awaitRequests();
        frames(500);
        return main.get();
    }

    /** Runs the drawer's slide the way frames would (the drawer settles in computeScroll). */
    static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 40; i++) {
            frames(16);
            drawer.computeScroll();
        }
    }

    /**
     * Runs a view's (legacy) animation from its first frame to its last, as drawing frames on
     * screen would; nothing draws under the test.
     */
    static void playViewAnimation(android.view.View view) {
        android.view.animation.Animation animation = view.getAnimation();
        android.view.animation.Transformation step = new android.view.animation.Transformation();
        animation.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), step);
        frames(animation.getDuration() + 16);
        animation.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), step);
    }

    static String text(int resId, Object... args) {
        return RuntimeEnvironment.getApplication().getString(resId, args);
    }
}
