/*
 * Robolectric tests that sign up a fresh user against the test backend, then change one thing the
 * session depends on and check what the app does next. The changed thing is one of four: the
 * stored token expiry in the default preferences, the refresh token held by SidekickApi, the
 * emulated network, or the backend's session table. The probe is either a daily-data request or
 * opening MainActivity and waiting until it finishes. Where a session ends, the tests expect no
 * token in SidekickApi, SessionManager reporting logged out, and IntroActivity started from home.
 */
package com.lorrelor.sidekick.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.login.IntroActivity;
import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.settings.SettingsFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.AppTest;

import is.sidekick.app.sidekickendpoint.model.AuthToken;
import is.sidekick.app.sidekickendpoint.model.DailyDataOutput;
import is.sidekick.app.sidekickendpoint.model.Score;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Staying logged in (token refresh, the session's end) and logging out. */
public class SessionTest extends AppTest {

    /**
     * The default preferences hold the token's expiry and the stored user output, so tests read
     * and overwrite them here directly.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Preference keys are string resources, so each key is looked up on the application rather
     * than written out.
     */
    private static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The daily data, an auth-required request, as the app asks for it. */
    private static ApiResult<DailyDataOutput> dailyData() throws Exception {
        // Null means no answer yet, which is what the wait polls for; the atomic reference carries
        // the callback's value across threads.
        AtomicReference<ApiResult<DailyDataOutput>> answer = new AtomicReference<>();
        SidekickApi.getInstance().getDailyData(answer::set);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /** Lets the stored token run to a minute before its end. */
    private static void expireSoon() {
        // Expiry is in epoch milliseconds; now plus 60 000 is close enough to the end that the
        // next auth-required request refreshes first, as the first test checks.
        prefs().edit().putLong(key(R.string.sp_auth_expires), System.currentTimeMillis() + 60_000).apply();
    }

    @Test
    public void tokenCloseToItsEndIsRefreshedBeforeTheRequest() throws Exception {
        UserLoginOutput me = signUp("kim@example.org", "pw1", "Kim");
        // Read before the expiry is forced, so a refreshed token can be told apart from the old
        // one.
        String old = SidekickApi.getInstance().getAuthToken().getAccessToken();
        expireSoon();

        ApiResult<DailyDataOutput> result = dailyData();

        assertNull(result.getError());
        String fresh = SidekickApi.getInstance().getAuthToken().getAccessToken();
        assertNotEquals(old, fresh);
        // The new access token must be a live backend session of the same user, not just a
        // different string.
        assertEquals((long) me.getUser().getId(), backend.store().sessions.get(fresh).userId);
        // The stored expiry moves from a minute ahead to more than 30 minutes ahead (now plus 1
        // 800 000 ms), so the refresh result was saved.
        assertTrue(prefs().getLong(key(R.string.sp_auth_expires), 0) > System.currentTimeMillis() + 30 * 60_000);
    }

    @Test
    public void refusedRefreshDropsTheTokenAndTheNextRequestLogsOut() throws Exception {
        signUp("lou@example.org", "pw1", "Lou");
        AuthToken token = SidekickApi.getInstance().getAuthToken();
        // Only the refresh token is swapped, for one the backend will not accept, so the refresh
        // is refused.
        SidekickApi.getInstance().setAuthToken(token.clone().set("refreshToken", "not-a-refresh-token"));
        expireSoon();

        // home's dashboard request waits for the refresh; the server refuses it (code 28), the token
        // goes, and the request home makes on that error finds no token and ends the session
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home finishing is the sign that the session ended.
        waitFor(main::isFinishing);

        assertNull(SidekickApi.getInstance().getAuthToken());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals(IntroActivity.class.getName(), Screens.started(main));
    }

    @Test
    public void refreshWithoutNetworkKeepsTheTokenForTheNextRequest() throws Exception {
        signUp("mia@example.org", "pw1", "Mia");
        expireSoon();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Keeps the real network info to restore later; a null active network is what the app sees
        // as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline, the refresh cannot run and the request fails with code 999 instead of the token
        // being dropped.
        assertEquals(999, dailyData().getError().getErrorCode());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Back online, the same stored token refreshes and the request succeeds without a new
        // login.
        assertNull(dailyData().getError());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void sessionEndedOnTheServerLogsOut() throws Exception {
        signUp("max@example.org", "pw1", "Max");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing every backend session after home is open leaves the phone holding a token the
        // server no longer knows.
        backend.store().sessions.clear();

        AtomicReference<ApiResult<DailyDataOutput>> answer = new AtomicReference<>();
        SidekickApi.getInstance().getDailyData(answer::set);
        // The request's callback is never expected to run; home finishing is what the test waits
        // for.
        waitFor(main::isFinishing);

        // code 1: every waiting request is dropped and the intro comes back
        assertNull(answer.get());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertNull(SidekickApi.getInstance().getAuthToken());
        assertEquals(IntroActivity.class.getName(), Screens.started(main));
    }

    @Test
    public void signOutInSettingsEndsTheSessionAndOpensTheIntro() throws Exception {
        UserLoginOutput me = signUp("ned@example.org", "pw1", "Ned");
        String token = SidekickApi.getInstance().getAuthToken().getAccessToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a cached answer and a GPS score under way, as the tracking screen stores it
        File cache = AppUtils.getCacheFile(main, "Sidekickendpoint$GetDailyData");
        // Fetching once fills the cache file that sign-out must delete.
        dailyData();
        assertTrue(cache.exists());
        Score score = new Score().setMissionIds(Collections.singletonList(21L)).setUserId(me.getUser().getId())
                .setValue(Arrays.asList(0d, 0d));
        ScoreStore.insertScore(new LocalScore(score, System.currentTimeMillis()));
        // Exactly one row before signing out, so the empty result afterwards comes from the
        // sign-out.
        assertEquals(1, ScoreStore.queryScores(null, me.getUser().getId()).size());

        // drawer → Settings (menu id 7) → sign out
        DrawerLayout drawer = main.findViewById(R.id.drawerlayout);
        // False opens the drawer without animating it.
        drawer.openDrawer(Gravity.LEFT, false);
        waitFor(() -> true);
        RecyclerView menu = main.findViewById(R.id.recyclerview_menu);
        menu.scrollToPosition(7);
        // A row's view holder is null until the row has been laid out after the scroll, hence the
        // wait before clicking.
        waitFor(() -> menu.findViewHolderForAdapterPosition(7) != null);
        menu.findViewHolderForAdapterPosition(7).itemView.performClick();
        drawer.closeDrawer(Gravity.LEFT, false);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main) instanceof SettingsFragment);
        main.findViewById(R.id.settings_sign_out).performClick();
        waitFor(() -> IntroActivity.class.getName().equals(Screens.started(main)));

        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertNull(SidekickApi.getInstance().getAuthToken());
        // Sign-out clears the stored user, the cached answer, the local scores and the backend
        // session of the old token, not only the in-memory state.
        assertFalse(prefs().contains(key(R.string.sp_user_output)));
        assertFalse(cache.exists());
        assertTrue(ScoreStore.queryScores(null, me.getUser().getId()).isEmpty());
        assertFalse(backend.store().sessions.containsKey(token));
        assertTrue(main.isFinishing());
    }
}
