package com.lorrelor.sidekick;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;

import com.lorrelor.sidekick.activities.MainActivity;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import backend.BackendServer;

import is.sidekick.app.sidekickendpoint.model.DailyDataOutput;
import is.sidekick.app.sidekickendpoint.model.UserCreateInput;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Base of the app's tests: the backend stand-in runs on a free loopback port and the app's root URL
 * setting points at it before the Application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("sidekick.rootUrl", backend.rootUrl());
        System.setProperty("sidekick.linkUrl", backend.url() + "v1/url");
        System.setProperty("sidekick.imageServer", backend.url());
    }

    /**
     * Each test starts as a new process would: new API client, session and event bus singletons (they
     * outlive a test here, with the requests and subscribers of the one before). Animation frames don't
     * move the clock: the intro's endless auto-scroll would never let the looper idle.
     */
    @Before
    public void freshStart() throws Exception {
        renew(SidekickApi.class, "instance");
        renew(SessionManager.class, "instance");
        renew(EventBus.class, "defaultInstance");
        SidekickApi.getInstance().init(RuntimeEnvironment.getApplication());
        SessionManager.getInstance().setCurrentUser(null, false); // a static field
        SessionManager.getInstance().loadSession(RuntimeEnvironment.getApplication());
        ShadowChoreographer.setPaused(true);
    }

    /** Lets the requests a test started finish within it, so that none answers into the next one. */
    @After
    public void drainRequests() throws Exception {
        awaitRequests();
    }

    /** Waits until no request runs or waits, and lets the answers in. */
    protected static void awaitRequests() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void renew(Class<?> type, String singleton) throws Exception {
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Signs a new user up through the app's API client, which stores the session as a login does. */
    protected static UserLoginOutput signUp(String email, String password, String name) throws Exception {
        final AtomicReference<ApiResult<UserLoginOutput>> answer = new AtomicReference<>();
        SidekickApi.getInstance().createUser(new UserCreateInput().setEmail(email).setPassword(password).setName(name),
                new ResultCallback<UserLoginOutput>() {
                    @Override
                    public void onResult(ApiResult<UserLoginOutput> result) {
                        answer.set(result);
                    }
                });
        waitFor(() -> answer.get() != null);
        if (answer.get().getError() != null) throw new AssertionError("sign-up failed: " + answer.get().getError().getErrorCode());
        return answer.get().getData();
    }

    /**
     * Runs the main looper until the condition holds (requests finish on background threads). The clock
     * moves 20 ms a round: a shown window holds messages back until it does.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }

    /** Like waitFor, with a frame more each round, so layout and animations run on (dialogs, timers). */
    protected static void until(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /** The fragment in the main frame. */
    protected static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main);
    }

    /** The first view of the type in the tree under root, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Sends one API call and returns its answer once it arrives. */
    protected static <T> ApiResult<T> await(Class<T> type, Consumer<ResultCallback<T>> call) throws Exception {
        AtomicReference<ApiResult<T>> answer = new AtomicReference<>();
        call.accept(answer::set);
        until(() -> answer.get() != null);
        return answer.get();
    }

    /** The data of a call that must succeed. */
    protected static <T> T data(Class<T> type, Consumer<ResultCallback<T>> call) throws Exception {
        ApiResult<T> r = await(type, call);
        if (r.getError() != null) throw new AssertionError("request failed: " + r.getError().getErrorCode());
        return r.getData();
    }

    /** What the sign-up and log-in screens do before home opens: the daily data, then the fetch day. */
    protected static void fetchDailyData() throws Exception {
        data(DailyDataOutput.class, cb -> SidekickApi.getInstance().getDailyData(cb));
        SidekickUtils.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong(RuntimeEnvironment.getApplication().getString(R.string.sp_last_fetched_day), System.currentTimeMillis()).apply();
    }
}
