/*
 * Drives the home screen against the test backend to check score upload and the daily data sync.
 * keep puts scores into ScoreStore, and openHome or a pause and resume of main sets the home
 * screen working on them. scoresAtBackend then counts what reached the backend store. Timing is
 * steered through preference timestamps: the tests back-date the last send or the last fetch
 * instead of waiting. Preferences, ScoreStore and the backend store are the shared state each test
 * reads once the screen has acted.
 */
package com.lorrelor.sidekick.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.database.HappyHourMissionDao;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.RecommendationDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.mission.ui.MissionResultsFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import backend.Store;

import com.google.api.client.util.DateTime;

import is.sidekick.app.sidekickendpoint.model.Score;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

public class ScoreAndSyncTest extends HomeSupport {

    /**
     * Counts the backend's stored scores for the user over all missions. It holds the store
     * object's monitor while counting, so it never runs alongside other code that locks the same
     * store.
     */
    private static long scoresAtBackend(long userId) {
        synchronized (backend.store()) {
            return backend.store().scores.values().stream().filter(s -> s.userId == userId).count();
        }
    }

    /**
     * Stores a score with one mission id and one value locally and returns it. Only a finished
     * score gets a date, set to its start. An unfinished one has just the start carried by
     * LocalScore, and that is how the timed-mission test leaves a run open.
     */
    private static LocalScore keep(long userId, long missionId, double value, long start, boolean finished) {
        Score score = new Score().setMissionIds(Collections.singletonList(missionId)).setValue(Collections.singletonList(value))
                .setUserId(userId);
        if (finished) score.setDate(new DateTime(start));
        LocalScore local = new LocalScore(score, start);
        ScoreStore.insertScore(local);
        return local;
    }

    private static SharedPreferences userPrefs() {
        return SidekickUtils.getDefaultPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void scoresDoneOfflineAreSentWhenHomeOpens() throws Exception {
        UserLoginOutput ivy = signUp("ivy@example.org", "secret1", "Ivy");
        long me = ivy.getUser().getId();
        fetchDailyData();
        keep(me, 11, 1.0, System.currentTimeMillis() - 60000, true);
        keep(me, 42, 70.5, System.currentTimeMillis() - 30000, true);

        // Two finished scores, a minute and half a minute old, go up on opening. The local store
        // must then be empty, so sent scores are removed rather than kept.
        openHome();
        until(() -> scoresAtBackend(me) == 2);
        until(() -> ScoreStore.queryScores(null, me).isEmpty());

        // Within 15 minutes of a send the next finished score waits; after that it goes
        keep(me, 11, 1.0, System.currentTimeMillis(), true);
        // A resume inside the 15-minute window leaves the new score local, and the backend still
        // holds two scores 500 frames later.
        main.pause().resume();
        frames(500);
        assertEquals(2, scoresAtBackend(me));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Moving the last-send time 16 minutes back (960 000 ms) puts it past the window, so the
        // next resume sends the third score.
        prefs.edit().putLong(text(R.string.sp_send_scores), System.currentTimeMillis() - 16 * 60 * 1000).apply();
        main.pause().resume();
        until(() -> scoresAtBackend(me) == 3);
    }

    @Test
    public void timedFoodMissionPastItsTimeAsksWhetherItWasDone() throws Exception {
        UserLoginOutput jay = signUp("jay@example.org", "secret1", "Jay");
        long me = jay.getUser().getId();
        fetchDailyData();
        // A one-minute "no added sugar" run started two minutes ago
        LocalScore first = keep(me, 13, 60.0, System.currentTimeMillis() - 120000, false);
        // The value 60 is the run's length in seconds and the run started 120 s ago, so it is
        // already overdue when home opens.
        MainActivity activity = openHome();

        until(() -> activity.findViewById(R.id.textview_mission_finished) != null);
        assertEquals(text(R.string.mission_finished, "No added sugar"),
                ((TextView) activity.findViewById(R.id.textview_mission_finished)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.imageview_dropdown)).getDrawable());
        // Answering no discards the run. No local score for mission 13 remains, and the prompt
        // view is gone from the layout.
        activity.findViewById(R.id.button_mission_finished_no).performClick();
        frames(1000);
        assertTrue(ScoreStore.queryScores(13L, me).isEmpty());
        assertEquals(null, activity.findViewById(R.id.textview_mission_finished));

        // Asked again for the next run; yes finishes it and shows its results
        keep(me, 13, 60.0, System.currentTimeMillis() - 120000, false);
        main.pause().resume();
        until(() -> activity.findViewById(R.id.button_mission_finished_yes) != null);
        activity.findViewById(R.id.button_mission_finished_yes).performClick();
        frames(500);
        assertSame(MissionResultsFragment.class, current(activity).getClass());
    }

    @Test
    public void dailySyncFillsTheCatalogueAndSendsTimezoneLocaleAndPersonality() throws Exception {
        // The default time zone is JVM-wide, so it is saved here and restored in finally even if
        // an assertion fails. Asia/Jakarta is UTC+7 with no daylight saving, which gives the 7 ×
        // 3600 = 25 200 s offset checked below.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            UserLoginOutput kim = signUp("kim@example.org", "secret1", "Kim");
            // Two parts of the personality test done: extravert, intuitive
            userPrefs().edit().putInt(text(R.string.sp_usr_personality_unlock), 2)
                    .putInt(text(R.string.sp_usr_personality_test), 2).apply();

            openHome();
            // Mission 13 appearing in the local catalogue marks the sync as stored. The happy-hour
            // missions and today's recommendations must be filled by the same sync.
            until(() -> MissionDao.getById(13L) != null);
            assertEquals("No added sugar", MissionDao.getById(13L).getName());
            assertNotNull(HappyHourMissionDao.getRandomMission());
            assertFalse(RecommendationDao.getByWeekDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)).isEmpty());

            Store.User user = backend.store().users.get(kim.getUser().getId());
            // The two personality answers reach the backend as "EN". After the send the update
            // flag must be written as false; a default of true makes the check fail if the key was
            // never written.
            until(() -> "EN".equals(user.personality));
            assertEquals(7 * 3600, user.timezoneOffset);
            assertEquals(Locale.getDefault().getLanguage(), user.locale);
            until(() -> userPrefs().contains(text(R.string.sp_usr_personality_update)));
            assertFalse(userPrefs().getBoolean(text(R.string.sp_usr_personality_update), true));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dailyDataIsFetchedAgainAfter24HoursOrANewLanguage() throws Exception {
        signUp("lee@example.org", "secret1", "Lee");
        SharedPreferences global = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        String lastFetched = text(R.string.sp_last_fetched_day);
        String language = text(R.string.sp_language);
        openHome();
        // A fetch ends by noting the language it was made in
        until(() -> Locale.getDefault().getLanguage().equals(global.getString(language, null)));
        long fetched = userPrefs().getLong(lastFetched, 0);

        // Within a day nothing is fetched again
        main.pause().resume();
        frames(300);
        assertEquals(fetched, userPrefs().getLong(lastFetched, 0));

        // Unless the phone's language changed since
        global.edit().putString(language, "xx").apply();
        // Sleeping 2 ms makes sure the clock has moved, so a new fetch stamp can't equal the old
        // one by falling in the same millisecond.
        Thread.sleep(2);
        main.pause().resume();
        // This is checked straight after resume without waiting, so a language mismatch must
        // restamp the fetch time during the resume itself.
        assertNotEquals(fetched, userPrefs().getLong(lastFetched, 0));
        until(() -> Locale.getDefault().getLanguage().equals(global.getString(language, null)));

        // A day later it is fetched again
        userPrefs().edit().putLong(lastFetched, System.currentTimeMillis() - 25 * 3600 * 1000L).apply();
        // 25 hours back is past the one-day limit, so the new stamp must be no earlier than the
        // time read just before resume.
        long before = System.currentTimeMillis();
        main.pause().resume();
        assertTrue(userPrefs().getLong(lastFetched, 0) >= before);
    }
}
