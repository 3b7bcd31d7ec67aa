package com.lorrelor.sidekick;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.session.SessionManager;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.Callable;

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
