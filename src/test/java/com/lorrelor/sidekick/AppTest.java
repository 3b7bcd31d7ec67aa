package com.lorrelor.sidekick;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.session.SessionManager;

import backend.BackendServer;

import is.sidekick.app.sidekickendpoint.model.UserCreateInput;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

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
     * Each test starts as a new process would: no user or token in the app's singletons (they outlive
     * a test here). Animation frames don't move the clock: the intro's endless auto-scroll would never
     * let the looper idle.
     */
    @Before
    public void freshStart() {
        SessionManager.getInstance().setCurrentUser(null, false);
        SidekickApi.getInstance().setAuthToken(null);
        ShadowChoreographer.setPaused(true);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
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

    /** Runs the main looper until the condition holds (requests finish on background threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }
}
