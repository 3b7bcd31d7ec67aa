package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.dashboard.DefaultFragment;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.mission.ui.MissionDetailFragment;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.mission.ui.MissionResultsFragment;
import com.lorrelor.sidekick.mission.ui.PlaylistFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.MyVideoView;
import com.lorrelor.sidekick.widgets.Stepper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

/** Timed, untimed and audio missions run by PlaylistFragment. */
public class PlaylistTest extends MissionScreens {

    static String shownTime(MainActivity main) {
        return ((TextView) main.findViewById(R.id.textview_countdown_minutes)).getText() + ":"
                + ((TextView) main.findViewById(R.id.textview_countdown_seconds)).getText();
    }

    /** Breathe for a minute (the stepper down from 5). A pause stops the clock, also across leaving the app. */
    @Test
    public void timedMissionCountsDownPausesAndFinishes() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_zen);
        tap(main, "Breathe");
        Stepper stepper = (Stepper) main.findViewById(R.id.stepper_details);
        for (int i = 0; i < 4; i++) stepper.getChildAt(0).performClick();
        assertEquals("01:00", ((TextView) stepper.getChildAt(1)).getText().toString());
        tap(main, "Start");
        assertTrue(current(main) instanceof PlaylistFragment);

        frames(24_500);
        assertEquals("00:35", shownTime(main));
        tap(main, main.getString(R.string.pause));
        frames(40_000);
        assertEquals("00:35", shownTime(main));
        play();
        frames(20_000);
        assertEquals("00:15", shownTime(main));

        // Leaving the app pauses the run; coming back after more than the time left must not end it
        controller.pause().stop();
        frames(30_000);
        controller.start().resume();
        frames(100);
        assertTrue(current(main) instanceof PlaylistFragment);
        assertEquals("00:15", shownTime(main));
        play();
        frames(16_000);
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        assertEquals(Arrays.asList(60.0), serverScores().get(0).values);
    }

    /** Cancel asks first; "yes" leaves the run without a score. */
    @Test
    public void cancelAsksAndLeavesWithoutScore() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_zen);
        tap(main, "Breathe");
        tap(main, "Start");
        frames(5_000);
        tap(main, main.getString(R.string.cancel));
        assertEquals(main.getString(R.string.confirm_cancel), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        yes();
        until(() -> current(main) instanceof MissionDetailFragment);
        assertTrue(ScoreStore.queryScores(null, SessionManager.getInstance().getCurrentUserId()).isEmpty());
        frames(60_000);
        assertTrue(serverScores().isEmpty());
    }

    /**
     * Unlimited (untimed) counts up until Finish, and the score is the time taken. Push-ups play
     * their video in place of the still image.
     */
    @Test
    public void untimedMissionCountsUpUntilFinish() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_move);
        tap(main, main.getString(R.string.exercises));
        pick(main, 0); // push-ups
        menu(main, R.id.menu_continue);
        main.findViewById(R.id.checkbox_mission_detail).performClick();
        tap(main, "Start");
        View video = ((ViewGroup) main.findViewById(R.id.framelayout_videoview_container)).getChildAt(0);
        assertTrue(video instanceof MyVideoView);
        Field uri = MyVideoView.class.getDeclaredField("videoUri");
        uri.setAccessible(true);
        assertEquals(Uri.parse("android.resource://" + main.getPackageName() + "/" + R.raw.push_ups), uri.get(video));
        assertEquals(View.GONE, main.findViewById(R.id.imageview_countdown).getVisibility());
        frames(75_000);
        assertEquals("01:15", shownTime(main));
        tap(main, main.getString(R.string.finish));
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        assertEquals(Arrays.asList(75.0), serverScores().get(0).values);
    }

    /**
     * A food goal runs for days: it is stored at the start with an alarm for its end. Reopened after
     * its time it goes straight to the results, once.
     */
    @Test
    public void foodGoalSetsFinishReminderAndEndsWhenReopenedLate() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_food);
        tap(main, "No added sugar");
        long start = System.currentTimeMillis();
        tap(main, "Start");
        assertTrue(current(main) instanceof PlaylistFragment);
        assertEquals(1, ScoreStore.queryScores(null, SessionManager.getInstance().getCurrentUserId()).size());
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        long end = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime;
        assertTrue(end >= start + 86_400_000L && end < start + 86_401_000L);

        menu(main, R.id.menu_close);
        assertTrue(current(main) instanceof DefaultFragment);
        // A day and a bit later (the wall clock can't move here, so the run's start moves back)
        LocalScore run = ScoreStore.queryScores(null, SessionManager.getInstance().getCurrentUserId()).get(0);
        run.setStartDate(run.getStartDate() - 86_500_000L);
        ScoreStore.updateScore(run);
        openCategory(main, R.id.button_dashboard_food);
        tap(main, "No added sugar");
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        assertEquals(Arrays.asList(86400.0), serverScores().get(0).values);
        int results = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MissionResultsFragment) results++;
        assertEquals(1, results);
    }

    /**
     * An audio mission plays its stream (ten seconds here) with a volume bar and pause; the score
     * is the played length.
     */
    @Test
    public void audioMissionPlaysWithVolumeAndPause() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_zen);
        tap(main, "Listen in");
        assertTrue(main.findViewById(R.id.imageview_mission_detail_headphones).isShown());
        tap(main, "Start");
        until(() -> !main.findViewById(R.id.progressbar_countdown_volume).isShown());

        SeekBar volume = (SeekBar) main.findViewById(R.id.seekbar_mission_countdown);
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        int level = volume.getProgress();
        volume.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(level + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1f, main.findViewById(R.id.imageview_volume).getAlpha(), 0.01f);
        while (volume.getProgress() > 0)
            volume.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0.5f, main.findViewById(R.id.imageview_volume).getAlpha(), 0.01f);

        frames(3_000);
        assertEquals("00:06", shownTime(main));
        tap(main, main.getString(R.string.pause));
        frames(5_000);
        assertEquals("00:06", shownTime(main));
        play();
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        assertEquals(Arrays.asList(10.0), serverScores().get(0).values);
    }

    /** A stream that can't be opened is reported too; the run stays open to be cancelled. */
    @Test
    public void audioStreamThatCannotBeOpenedIsReported() throws Exception {
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://com.lorrelor.sidekick.smartfren/raw/ping")), new IOException("unreachable"));
        listenUntilTheErrorThenCancel(1_000);
    }

    /** A stream that fails while playing is reported; the run stays open to be cancelled. */
    @Test
    public void audioStreamFailureIsReported() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(10_000, 0);
            info.scheduleErrorAtOffset(1_000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return info;
        });
        listenUntilTheErrorThenCancel(2_000);
    }

    /** Starts the audio mission; after millis the error shows, the run stays open and cancelling sends no score. */
    private void listenUntilTheErrorThenCancel(long millis) throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_zen);
        tap(main, "Listen in");
        tap(main, "Start");
        frames(millis);
        assertEquals(main.getString(R.string.error_general), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().dismiss();
        assertTrue(current(main) instanceof PlaylistFragment);
        tap(main, main.getString(R.string.cancel));
        yes();
        until(() -> current(main) instanceof MissionDetailFragment);
        assertTrue(serverScores().isEmpty());
    }
}
