package com.lorrelor.sidekick.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;

import com.lorrelor.sidekick.AppTest;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.DailyDataOutput;
import is.sidekick.app.sidekickendpoint.model.LoginInfo;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Shared steps of the home, navigation and notification tests. */
abstract class HomeSupport extends AppTest {

    /** Lets the given time pass on the main looper, so animation and layout frames run. */
    static void frames(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    /** Runs frames until the condition holds (requests answer on background threads). */
    static void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            frames(16);
            return condition.call();
        });
    }

    /** Sends one API call and returns its answer once it arrives. */
    static <T> ApiResult<T> await(Class<T> type, Consumer<ResultCallback<T>> call) throws Exception {
        AtomicReference<ApiResult<T>> answer = new AtomicReference<>();
        call.accept(answer::set);
        until(() -> answer.get() != null);
        return answer.get();
    }

    /** The data of a call that must succeed. */
    static <T> T data(Class<T> type, Consumer<ResultCallback<T>> call) throws Exception {
        ApiResult<T> r = await(type, call);
        if (r.getError() != null) throw new AssertionError("request failed: " + r.getError().getErrorCode());
        return r.getData();
    }

    /** Logs in through the app's API client, which stores the session. */
    static UserLoginOutput logIn(String email, String password) throws Exception {
        return data(UserLoginOutput.class, cb -> SidekickApi.getInstance().login(new LoginInfo().setEmail(email).setPassword(password), cb));
    }

    /** What the sign-up and log-in screens do before home opens: the daily data, then the fetch day. */
    static void fetchDailyData() throws Exception {
        data(DailyDataOutput.class, cb -> SidekickApi.getInstance().getDailyData(cb));
        SidekickUtils.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong(RuntimeEnvironment.getApplication().getString(R.string.sp_last_fetched_day), System.currentTimeMillis()).apply();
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
        return main.get();
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_main);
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
