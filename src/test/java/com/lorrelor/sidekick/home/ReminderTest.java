/*
 * Checks the reminder for a timed food mission. Starting "No added sugar" from the dashboard
 * schedules an alarm one day (86,400,000 ms) after the run's start. Firing that alarm posts a
 * notification while the app is stopped, or shows the finished question on home while it is open.
 * startSugarFreeRun clicks through food, the mission list, the mission detail and start, then
 * reads the run back from ScoreStore under mission id 13. dayPasses moves the stored start back so
 * the day is over when the test sends the alarm's PendingIntent by hand. Further tests cover
 * setting alarms again on boot, quieter defaults at night, and no notification when notifications
 * are turned off.
 */
package com.lorrelor.sidekick.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.dashboard.DefaultFragment;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.mission.ui.MissionDetailFragment;
import com.lorrelor.sidekick.mission.ui.PlaylistFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ReminderTest extends HomeSupport {

    private static View withText(View view, String text) {
        // Exact text match, depth first; it returns the TextView itself, not its row.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Food, then the "no added sugar" tile, then start: a run of one day begins. */
    private static LocalScore startSugarFreeRun(MainActivity activity, long userId) throws Exception {
        ((ViewGroup) activity.findViewById(R.id.button_dashboard_food)).getChildAt(0).performClick();
        frames(500);
        ListView list = activity.findViewById(R.id.listview_mission_list);
        // The mission list is filled asynchronously, so the test waits until it holds more than
        // three entries before searching it.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        // A ListView only has child views for visible rows, so it is scrolled half its height at a
        // time, at most 10 times, until the tile is laid out.
        for (int swipe = 0; withText(list, "No added sugar") == null && swipe < 10; swipe++) {
            list.scrollListBy(list.getHeight() / 2);
            frames(50);
        }
        ((View) withText(list, "No added sugar").getParent()).performClick();
        frames(300);
        assertSame(MissionDetailFragment.class, current(activity).getClass());
        activity.findViewById(R.id.button_mission_start).performClick();
        frames(300);
        assertSame(PlaylistFragment.class, current(activity).getClass());
        // The run is read back from the store by mission id 13 and the user, and the first score
        // returned is taken.
        return ScoreStore.queryScores(13L, userId).get(0);
    }

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The day of the run has passed: it started a day and a minute ago. */
    private static void dayPasses(LocalScore run) {
        // 86,400,000 ms is 24 hours and 60,000 ms one minute, so the start lies just over a day
        // back.
        run.setStartDate(System.currentTimeMillis() - 86400000L - 60000L);
        // The new start is written back to the store; changing the object alone would leave the
        // stored run as it was.
        ScoreStore.updateScore(run);
    }

    /** A time zone where it is now the given hour. */
    private static TimeZone zoneAt(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The hour difference is wrapped into 0..23 and then into -11..12: for hour 23 at 14 UTC
        // the offset is 9, giving GMT+09:00; for hour 9 at 20 UTC it is 13, which becomes -11,
        // giving GMT-11:00.
        int offset = ((hour - utcHour) % 24 + 24) % 24;
        if (offset > 12) offset -= 24;
        // %+03d always writes a sign and two digits, as in GMT+09:00 or GMT-05:00.
        return TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", offset));
    }

    @Test
    public void timedFoodMissionRemindsWhileTheAppIsAway() throws Exception {
        UserLoginOutput mia = signUp("mia@example.org", "secret1", "Mia");
        fetchDailyData();
        MainActivity activity = openHome();
        LocalScore run = startSugarFreeRun(activity, mia.getUser().getId());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        // The trigger is the run's start plus exactly one day.
        assertEquals(run.getStartDate() + 86400000L, alarm.getTriggerAtMs());

        // With home paused and stopped, the fired alarm has to end in a notification.
        main.pause().stop();
        dayPasses(run);
        // The alarm never fires on its own under the test; sending its PendingIntent runs what the
        // alarm would run.
        alarm.operation.send();
        frames(100);
        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(text(R.string.notification_title_mission), shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals(text(R.string.notification_content_mission, "No added sugar"), shadowOf(shown.get(0)).getContentText().toString());

        // Its tap brings the app back home, which asks whether the run was kept
        shown.get(0).contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The tap's intent reaches the existing activity through newIntent before restart and
        // resume, as when the app comes back from the background.
        main.newIntent(tap).restart().resume();
        frames(300);
        assertSame(DefaultFragment.class, current(activity).getClass());
        until(() -> activity.findViewById(R.id.textview_mission_finished) != null);
        assertEquals(text(R.string.mission_finished, "No added sugar"),
                ((TextView) activity.findViewById(R.id.textview_mission_finished)).getText().toString());
    }

    @Test
    public void reminderWhileTheAppIsOpenAsksOnHomeWithoutANotification() throws Exception {
        UserLoginOutput ned = signUp("ned@example.org", "secret1", "Ned");
        fetchDailyData();
        MainActivity activity = openHome();
        LocalScore run = startSugarFreeRun(activity, ned.getUser().getId());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        // Back to home past the mission's screens
        for (int i = 0; i < 3; i++) {
            activity.onBackPressed();
            frames(300);
        }
        assertSame(DefaultFragment.class, current(activity).getClass());

        dayPasses(run);
        alarm.operation.send();
        until(() -> activity.findViewById(R.id.textview_mission_finished) != null);
        // While home is open the question is shown there instead, and no notification is posted.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void bootSetsTheStoredRemindersAgain() throws Exception {
        UserLoginOutput ola = signUp("ola@example.org", "secret1", "Ola");
        fetchDailyData();
        LocalScore run = startSugarFreeRun(openHome(), ola.getUser().getId());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();

        // A restart clears the phone's alarms; the app's boot receiver sets them again
        alarms().cancel(alarm.operation);
        // Cancelling by the same PendingIntent leaves no alarm scheduled, so any alarm found
        // afterwards must come from the boot broadcast.
        assertNull(shadowOf(alarms()).peekNextScheduledAlarm());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        frames(100);
        // The alarm set again has the same trigger time, worked out from the stored run.
        assertEquals(run.getStartDate() + 86400000L, shadowOf(alarms()).getNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void remindersAreQuietAtNightAndOffWhenNotificationsAreOff() throws Exception {
        UserLoginOutput pia = signUp("pia@example.org", "secret1", "Pia");
        fetchDailyData();
        startSugarFreeRun(openHome(), pia.getUser().getId());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        main.pause().stop();
        TimeZone zone = TimeZone.getDefault();
        try {
            // Pairs of local hour and expected Notification.defaults: at 23 and 8 only the lights
            // are used, while at 9 and 21 all defaults are used.
            int[][] hourAndDefaults = {{23, Notification.DEFAULT_LIGHTS}, {8, Notification.DEFAULT_LIGHTS},
                    {9, Notification.DEFAULT_ALL}, {21, Notification.DEFAULT_ALL}};
            for (int[] hd : hourAndDefaults) {
                // Changing the default zone moves the local hour without moving the clock.
                TimeZone.setDefault(zoneAt(hd[0]));
                alarm.operation.send();
                frames(50);
                List<Notification> shown = shadowOf(notifications()).getAllNotifications();
                // Each firing adds to the list, so the newest notification, the last one, is the
                // one checked.
                assertEquals("at " + hd[0], hd[1], shown.get(shown.size() - 1).defaults);
            }
        } finally {
            // Restored in finally so that a failed check does not leave later tests in a changed
            // zone.
            TimeZone.setDefault(zone);
        }

        SidekickUtils.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(text(R.string.sp_usr_notifications_enabled), false).apply();
        // Earlier notifications are cleared first, so an empty list can only mean this firing
        // posted nothing.
        notifications().cancelAll();
        alarm.operation.send();
        frames(50);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
