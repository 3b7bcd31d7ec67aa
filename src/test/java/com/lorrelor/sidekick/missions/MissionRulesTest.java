/*
 * Calls the mission logic directly rather than through screens. It covers daily goals read from
 * preferences by MissionNavigator, graph bars from ScoreGraphs, and TrackingService's timing and
 * formatting. score builds a mission-31 ScoreOutput at a given time, and weekday places that time
 * at noon of a chosen week, so bars fall into known weeks and days. The tracking test binds the
 * service, registers a reply Messenger and feeds three GPS fixes as frames pass. It then reads the
 * bundle of the finish reply.
 */
package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;

import com.google.api.client.util.DateTime;
import com.lorrelor.sidekick.feed2.MissionNavigator;
import com.lorrelor.sidekick.feed2.ScoreGraphs;
import com.lorrelor.sidekick.services.TrackingService;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.GraphAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.ScoreOutput;

/** The rules the missions rest on: daily goals, graph bucketing, tracking arithmetic. */
public class MissionRulesTest extends MissionScreens {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Values go into a mutable ArrayList, so the check that buildGraphPoints leaves them as they
     * were is a real test. Every score is for mission 31.
     */
    static ScoreOutput score(long date, Double... values) {
        return new ScoreOutput().set("date", new DateTime(date)).set("values", new ArrayList<>(Arrays.asList(values)))
                .set("missionIds", Collections.singletonList(31L));
    }

    /** Noon of the given weekday (Calendar.MONDAY ...) of this week, or weeks back. */
    static long weekday(int day, int weeksBack) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        // Weeks start on Monday, so the chosen day lands in the current Monday-to-Sunday week. On
        // a Sunday, for example, MONDAY resolves six days back. Seconds and milliseconds keep the
        // current time's values.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, day);
        c.add(Calendar.WEEK_OF_YEAR, -weeksBack);
        return c.getTimeInMillis();
    }

    @Test
    public void dailyGoalsComeFromTheDailyDataWithFallbacks() {
        Context context = context();
        String key = context.getString(R.string.sp_daily_goal);
        SidekickUtils.getDefaultPreferences(context).edit().remove(key).commit();
        // With no daily-goal JSON stored, the four category ids get fixed values of 45, 100, 25
        // and 10.
        assertEquals(45, MissionNavigator.getDailyGoalValue(context, 101));
        assertEquals(100, MissionNavigator.getDailyGoalValue(context, 102));
        assertEquals(25, MissionNavigator.getDailyGoalValue(context, 103));
        assertEquals(10, MissionNavigator.getDailyGoalValue(context, 104));
        SidekickUtils.getDefaultPreferences(context).edit().putString(key, "{\"foodGoal\":0,\"moveGoal\":120,\"mindGoal\":-5}").commit();
        // With the JSON present, a zero or negative goal gives 30 rather than the values above,
        // while the positive 120 is returned as given for 102.
        assertEquals(30, MissionNavigator.getDailyGoalValue(context, 101));
        assertEquals(120, MissionNavigator.getDailyGoalValue(context, 102));
        assertEquals(30, MissionNavigator.getDailyGoalValue(context, 103));
    }

    /** Timed missions sum seconds per week; the scores' own lists are left as they were. */
    @Test
    public void timedScoresAreSummedPerWeek() {
        Mission breathe = new Mission().setId(31L).setCategoryId(103).setTypeId(201).setCustomId(1501);
        ScoreOutput monday = score(weekday(Calendar.MONDAY, 0), 60.0);
        // The input is not in date order. Last week's Tuesday gives the first bar, 300 s. This
        // week's Monday 60 s plus Wednesday 120 s give the second bar, 180 s, labelled as this
        // week.
        List<ScoreOutput> scores = Arrays.asList(score(weekday(Calendar.TUESDAY, 1), 300.0), monday,
                score(weekday(Calendar.WEDNESDAY, 0), 120.0));
        ArrayList<ArrayList<GraphAdapter.GraphPoint>> bars = ScoreGraphs.buildGraphPoints(context(), breathe, false, scores);
        assertEquals(2, bars.size());
        assertEquals(300f, bars.get(0).get(0).value, 0f);
        assertEquals(180f, bars.get(1).get(0).value, 0f);
        assertEquals(context().getString(R.string.this_week), bars.get(1).get(0).legend);
        assertEquals(Arrays.asList(60.0), monday.getValues());

        // A workout of several exercises counts workouts; its time is the sum of all parts
        bars = ScoreGraphs.buildGraphPoints(context(), breathe, true,
                Arrays.asList(score(weekday(Calendar.MONDAY, 0), 30.0, 30.0), score(weekday(Calendar.TUESDAY, 0), 40.0)));
        // With the flag true each score counts as one workout, so two scores give 2 in the week's
        // bar. The popup time sums every part: 30 + 30 + 40 = 100 s, shown as 00:01:40.
        assertEquals(1, bars.size());
        assertEquals(2f, bars.get(0).get(0).value, 0f);
        assertTrue(bars.get(0).get(0).popupText.toString().startsWith("00:01:40"));
    }

    /** A reflection shows the latest level of each local day, here in UTC+2 with levels an hour apart. */
    @Test
    public void reflectionKeepsTheLatestLevelOfTheDay() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            Mission stress = new Mission().setId(35L).setCategoryId(103).setTypeId(210).setCustomId(1511);
            // Noon minus three hours is 09:00 local, 07:00 UTC. The 10:00 level 8.0 is listed
            // before the 09:00 level 3.0, so taking the list's last entry would give 3 instead of
            // the asserted 8.
            long nine = weekday(Calendar.MONDAY, 1) - 3 * 3_600_000L;
            ArrayList<ArrayList<GraphAdapter.GraphPoint>> bars = ScoreGraphs.buildGraphPoints(context(), stress, false,
                    Arrays.asList(score(nine + 3_600_000L, 8.0), score(nine, 3.0)));
            assertEquals(1, bars.size());
            assertEquals(8f, bars.get(0).get(0).value, 0f);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Distance adds up between fixes; a run finished while paused leaves the pause out once. */
    @Test
    public void trackingLeavesPausesOutOfTheTime() throws Exception {
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();
        LocationManager locations = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<Message> replies = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message is copied because the looper recycles the original once
                // handleMessage returns, and that clears its what and its data.
                Message copy = Message.obtain(msg);
                replies.add(copy);
            }
        });
        Messenger to = new Messenger(service.onBind(new Intent(context(), TrackingService.class)));
        // The register message carries the client Messenger as replyTo, and the replies read below
        // arrive on it.
        Message register = Message.obtain(null, 1);
        register.replyTo = client;
        to.send(register);
        frames(100);
        for (int i = 0; i < 3; i++) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            // Taking about 111 195 m per degree of latitude, each step is 100 m, so the three
            // fixes span about 200 m northward.
            l.setLatitude(64.1 + i * 100 / 111_195.0);
            l.setLongitude(-21.9);
            l.setAccuracy(5);
            // Each fix carries the current wall clock and elapsed-realtime clock. With 5 000
            // frames after each of the three fixes, the run lasts 15 s from the first fix to the
            // pause.
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(l);
            frames(5_000);
        }
        // Running 15 s from the first fix, then paused 20 s, then finished while paused
        to.send(Message.obtain(null, 14));
        frames(20_000);
        to.send(Message.obtain(null, 13));
        frames(100);
        Bundle done = null;
        // The last reply with what 13 holds the finish result. If none arrived, done stays null
        // and the assertions throw.
        for (Message m : replies) if (m.what == 13) done = m.getData();
        assertEquals(15_000, done.getLong("bundle.elapsed_time"), 200);
        // The expected speed is 200.5 m over 15 s, and the 0.1 m/s tolerance accepts distances
        // from about 199 to 202 m.
        assertEquals(200.5 / 15, done.getDouble("bundle.average_speed"), 0.1);
        // Splitting on "<trkseg>" yields one more piece than there are occurrences, so this
        // asserts exactly one track segment.
        assertEquals(1, done.getString("bundle.gpx").split("<trkseg>").length - 1);

        // 2.5 gives 6.67, which matches 1000 / 2.5 / 60, and 0.05 gives 0. 850 shows as "0.850"
        // and 12 345 as "12.3". 3 725 000 ms is 3 725 s and shows as 62:05, with minutes not
        // carried into hours.
        assertEquals(6.67, TrackingService.toPace(2.5), 0.01);
        assertEquals(0, TrackingService.toPace(0.05), 0);
        assertEquals("0.850", TrackingService.formatDistance(850));
        assertEquals("12.3", TrackingService.formatDistance(12_345));
        assertEquals("62:05", TrackingService.formatDuration(3_725_000));
    }
}
