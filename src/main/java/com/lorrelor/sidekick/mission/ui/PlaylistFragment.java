/*
 * Runs a playlist of missions as one fragment, stepping through them round after round and
 * alternating a work phase (setupCountdown) with a rest phase (showRest); onMissionFinished
 * decides which phase comes next. The mission index, the rest flag and the pause flag survive
 * recreation through the saved state bundle, and onViewCreated rebuilds the screen from them. A
 * stored LocalScore lets a run that already started resume from its start date. The final mission
 * updates that score or inserts a new one, then hands over to the results screen. Pausing,
 * cancelling and stopping all go through pauseMission and stopTicking, so timers, video and audio
 * halt together.
 */
package com.lorrelor.sidekick.mission.ui;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.callbacks.ActionMarker;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.models.NotificationData;
import com.lorrelor.sidekick.receivers.NotificationReceiver;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.CountdownView;
import com.lorrelor.sidekick.widgets.FontButton;
import com.lorrelor.sidekick.widgets.MyVideoView;
import com.lorrelor.sidekick.widgets.ProgressCircle;
import com.google.api.client.util.DateTime;

import de.greenrobot.event.EventBus;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Playlist;
import is.sidekick.app.sidekickendpoint.model.Score;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Most run state lives in fields, so the lifecycle methods, the timer paths and the listener
 * objects built with this fragment all share one view of the run.
 */
public class PlaylistFragment extends ThemedFragment implements ActionMarker {

    /**
     * Only onDestroy cancels this id; finish notifications scheduled here use an id taken from
     * their fire time in seconds instead.
     */
    private static final int NOTIF_ID_FINISH = 5;

    private FrameLayout videoContainer;

    CountdownView countdownView;

    private ImageView countdownImage;

    MyVideoView videoView;

    private LinearLayout restLayout;

    ProgressCircle progressCircle;

    ProgressBar volumeProgressBar;

    private LinearLayout nextUpContainer;

    private ImageView nextUpImage;

    private TextView nextUpText;

    private TextView restNextUpText;

    Playlist playlist;

    /**
     * Counts missions across all rounds without wrapping, from 0 up to missions × rounds − 1;
     * every lookup wraps it with % mission count. It is saved and restored through the instance
     * state.
     */
    private int currentMissionIndex;

    /**
     * Always the mission at currentMissionIndex modulo the mission count; its category and type
     * decide the timing mode, the buttons and the colors.
     */
    Mission mission;

    /**
     * True during the rest between two missions; onMissionFinished reads it to go from rest back
     * to work.
     */
    boolean resting;

    /**
     * -1 when the argument is absent; only values above zero are written to scores or preferences.
     */
    private long happyHourId;

    boolean vibrationEnabled;

    /**
     * Score row for this mission and user; when present, timed runs resume from its start date and
     * the final mission updates it rather than inserting a new one.
     */
    LocalScore localScore;

    NotificationManager notificationManager;

    /**
     * Restored from saved state so onViewCreated can reopen the pause dialog after recreation.
     */
    boolean paused;

    ImageView volumeImage;

    /**
     * Cleared by startTicking and set by stopTicking.
     */
    boolean timerStopped;

    /**
     * Created in onCreate at volume 100 on the notification stream and released in onDestroy.
     */
    ToneGenerator toneGenerator;

    /**
     * pauseMission pauses mediaPlayer only while this is true, because pausing a MediaPlayer
     * before it is prepared is an invalid-state call.
     */
    boolean mediaPrepared;

    boolean timerStarted;

    /**
     * Kept so a second pause dialog is not stacked on a showing one, and so onDestroy can dismiss
     * it.
     */
    Dialog pauseDialog;

    /**
     * Created only for audio missions in setupCountdown; released and nulled in onDestroy.
     */
    MediaPlayer mediaPlayer;

    private AlertDialog cancelDialog;

    /**
     * Set once the final mission is recorded or the close menu item is chosen; it stops
     * onViewCreated, onStart and onPause from restarting, refinishing or pausing the run.
     */
    boolean finished;

    /**
     * Replaced with a new Handler on each startTicking; stopTicking clears whichever one is
     * current.
     */
    Handler handler;

    private View.OnClickListener pauseClickListener = new PauseClickListener(this);

    private View.OnClickListener cancelClickListener = new PlaylistCancelClickListener(this);

    /**
     * Packs the playlist as JSON and the happy-hour id into the arguments, which onCreate reads
     * back; pass a non-positive id when there is no happy hour.
     */
    public static PlaylistFragment newInstance(Playlist playlist, long happyHourId) {
        PlaylistFragment fragment = new PlaylistFragment();
        Bundle args = new Bundle();
        args.putString("bundle.playlist", SidekickUtils.toJson(playlist));
        args.putLong("bundle.happy_hour_id", happyHourId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores position, rest state and pause state; without saved state the run starts at
        // mission 0, working and unpaused.
        if (savedInstanceState != null) {
            currentMissionIndex = savedInstanceState.getInt("saved_state.current_mission");
            resting = savedInstanceState.getBoolean("saved_state.resting");
            paused = savedInstanceState.getBoolean("saved_state.pause");
        }

        notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        happyHourId = getArguments().getLong("bundle.happy_hour_id", -1);
        playlist = SidekickUtils.fromJson(getArguments().getString("bundle.playlist"), Playlist.class);

        toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
        // The index keeps counting across rounds, so wrap it to the mission list
        mission = playlist.getMissions().get(currentMissionIndex % playlist.getMissions().size());

        // Category 101 runs get a close menu item (see onOptionsItemSelected) instead of a pause
        // button.
        if (mission.getCategoryId() == 101) {
            setHasOptionsMenu(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mission_countdown, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int missionColor = AppUtils.getPrimaryColor(getContext(), mission.getCategoryId());

        videoContainer = (FrameLayout) view.findViewById(R.id.framelayout_videoview_container);
        countdownImage = (ImageView) view.findViewById(R.id.imageview_countdown);
        restLayout = (LinearLayout) view.findViewById(R.id.linearlayout_rest);
        restNextUpText = (TextView) view.findViewById(R.id.textview_rest_next_up);
        nextUpContainer = (LinearLayout) view.findViewById(R.id.linearlayout_next_up_container);
        nextUpText = (TextView) view.findViewById(R.id.textview_next_up);
        nextUpImage = (ImageView) view.findViewById(R.id.imageview_next_up);
        FontButton cancelButton = (FontButton) view.findViewById(R.id.button_countdown_first);
        FontButton pauseButton = (FontButton) view.findViewById(R.id.button_countdown_second);
        countdownView = (CountdownView) view.findViewById(R.id.countdown_view);
        progressCircle = (ProgressCircle) view.findViewById(R.id.progresscircle_countdown);

        LinearLayout volumeContainer = (LinearLayout) view.findViewById(R.id.linearlayout_mission_countdown_volume_container);
        volumeImage = (ImageView) view.findViewById(R.id.imageview_volume);
        volumeProgressBar = (ProgressBar) view.findViewById(R.id.progressbar_countdown_volume);
        // Volume controls appear only for audio missions (type 207); the seek bar ranges over the
        // music stream's volume steps and starts at its current volume.
        volumeContainer.setVisibility(isAudioMission() ? View.VISIBLE : View.GONE);

        if (isAudioMission()) {
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar_mission_countdown);
            SidekickUtils.tintSeekBar(seekBar, missionColor);

            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            seekBar.setOnSeekBarChangeListener(new VolumeChangeListener(this, audioManager));

            countdownView.startTimer(0, false);
        }

        boolean showPauseButton = mission.getCategoryId() != 101;
        pauseButton.setVisibility(showPauseButton ? View.VISIBLE : View.GONE);

        if (!showPauseButton) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.default_margin);
            cancelButton.setLayoutParams(params);
        }

        // For category 101 runs with a happy hour, the id is appended to the JSON array stored
        // under sp_usr_hhids, starting from an empty array. The id is put without checking for an
        // existing entry, and a stored value that fails to parse leaves the preference unchanged.
        if (mission.getCategoryId() == 101 && happyHourId > 0) {
            SharedPreferences prefs = SidekickUtils.getDefaultPreferences(getContext());
            String idsArr = prefs.getString(SidekickApplication.getInstance().getString(R.string.sp_usr_hhids), "[]");

            try {
                JSONArray idsJsonArr = new JSONArray(idsArr);
                idsJsonArr.put(happyHourId);
                prefs.edit()
                        .putString(SidekickApplication.getInstance().getString(R.string.sp_usr_hhids), idsJsonArr.toString())
                        .apply();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Only the first stored score for this mission and the current user is used.
        ArrayList<LocalScore> scores = ScoreStore.queryScores(mission.getId(), SessionManager.getInstance().getCurrentUserId());

        localScore = null;
        if (scores.size() > 0) {
            localScore = scores.get(0);
            // The score's first value is the work duration in seconds, and it overrides the
            // playlist's own. Example: a value of 600 with a start date 700 s ago leaves −100, so
            // the run finishes at once; a start 250 s ago leaves 350 s.
            int timeLimit = localScore.getScore().getValue().get(0).intValue();
            playlist.setWorkDuration(timeLimit);
            timeLimit -= (int) ((System.currentTimeMillis() - localScore.getStartDate()) / 1000);
            // This runs before the buttons and countdown are set up; when it is the final mission
            // it sets finished, so the start step below is skipped.
            if (timeLimit <= 0) {
                finishMission();
            }

            // Attaches the current happy-hour id to a resumed score that has none, and stores the
            // change.
            if ((localScore.getScore().getHappyHourMissionId() == null || localScore.getScore().getHappyHourMissionId() <= 0) &&
                    happyHourId > 0) {
                localScore.getScore().setHappyHourMissionId(happyHourId);
                ScoreStore.updateScore(localScore);
            }
        } else if (mission.getCategoryId() == 101) {
            // A category 101 run with no stored score starts one now. Its single value is the work
            // duration, and a finish notification is scheduled for now plus that many seconds (300
            // gives now + 300000 ms).
            long currentTime = System.currentTimeMillis();
            Score score = new Score();
            score.setMissionIds(playlist.getMissionIds());
            score.setUserId(SessionManager.getInstance().getCurrentUser().getId());
            score.setValue(Collections.singletonList((double) playlist.getWorkDuration().intValue()));
            if (happyHourId > 0) {
                score.setHappyHourMissionId(happyHourId);
            }
            localScore = new LocalScore(score, currentTime);
            ScoreStore.insertScore(localScore);
            scheduleFinishNotification(currentTime + playlist.getWorkDuration() * 1000L);
        }

        // Buttons show white text while pressed and the mission color otherwise.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };

        int[] colors = new int[]{
                Color.WHITE,
                missionColor
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        // Set up the buttons
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(cancelClickListener);

        // Timed and audio missions get a Pause button; untimed non-audio missions get an inverse
        // Finish button instead, and their progress circle is not drawn.
        if (!isUntimed() || isAudioMission()) {
            pauseButton.setTextColor(colorStateList);
            pauseButton.setBackgroundResource(R.drawable.mission_button);
            pauseButton.setText(R.string.pause);
            pauseButton.setOnClickListener(pauseClickListener);
        } else {
            progressCircle.setShouldDraw(false);
            pauseButton.setTextColor(Color.WHITE);
            pauseButton.setBackgroundResource(R.drawable.mission_button_inverse);
            pauseButton.setText(R.string.finish);
            pauseButton.setOnClickListener(new PlaylistFinishClickListener(this));
        }

        // mutate() gives each button its own drawable state, so the color filter does not tint
        // other users of the same background drawable.
        Drawable cancelBackground = cancelButton.getBackground().mutate();
        cancelBackground.setColorFilter(missionColor, PorterDuff.Mode.SRC_ATOP);

        Drawable nextBackground = pauseButton.getBackground().mutate();
        nextBackground.setColorFilter(missionColor, PorterDuff.Mode.SRC_ATOP);

        cancelButton.setTextColor(colorStateList);

        // Playlists with more than one mission id leave item_height above and below the circle;
        // single missions leave only default_margin.
        int verticalPadding = getResources().getDimensionPixelSize(playlist.getMissionIds().size() > 1 ? R.dimen.item_height : R.dimen.default_margin);
        ViewGroup.MarginLayoutParams progressCircleLayoutParams = (ViewGroup.MarginLayoutParams) progressCircle.getLayoutParams();
        progressCircleLayoutParams.bottomMargin = verticalPadding;
        progressCircleLayoutParams.topMargin = verticalPadding;
        progressCircle.setLayoutParams(progressCircleLayoutParams);

        // Start
        if (finished) {
            // A run that finished while resuming the score above shows nothing further here.
            return;
        }
        // Recreation resumes in the phase it was saved in. A saved pause is reapplied only after
        // that phase is set up, because the setup starts the circle countdown and would undo an
        // earlier pause.
        if (!resting) {
            setupCountdown();
        } else {
            showRest();
        }

        if (paused) {
            pauseMission();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the position and flags are saved; the playlist and happy-hour id come back from the
        // arguments, and elapsed time comes from the stored score.
        outState.putInt("saved_state.current_mission", currentMissionIndex);
        outState.putBoolean("saved_state.resting", resting);
        outState.putBoolean("saved_state.pause", paused);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isEditable() {
        // Category 101 runs disable the host listener instead of asking to cancel; every path
        // returns true.
        if (mission.getCategoryId() == 101) {
            listener.setEnabled(false);
        } else {
            showCancelDialog();
        }

        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.close, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();

        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_countdown));

        // Audio missions are driven by the tick handler. Others rely on the countdown callback,
        // which onStop removes and this re-attaches.
        if (isAudioMission()) {
            startTicking();
        } else {
            // Type 1 is the countdown set in setupCountdown. If it already reached zero while
            // stopped, finish now rather than wait for a callback that will not come. A run that
            // onViewCreated already finished is not finished again.
            if (!finished && countdownView.getTime() <= 0 && countdownView.getType() == 1) {
                finishMission();
            } else {
                countdownView.setOnCountdownFinishedListener(new CountdownFinishedListener(this));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops ticks and detaches the countdown callback, so no mission change happens while the
        // fragment is stopped; onStart catches a countdown that ran out meanwhile.
        stopTicking();
        countdownView.setOnCountdownFinishedListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is added only for the kinds shouldKeepScreenOn selects, and onPause clears it
        // again.
        if (shouldKeepScreenOn()) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Reposts the title and color on each resume, so subscribers get the current mission after
        // a return.
        postMissionInfo();
    }

    private void postMissionInfo() {
        // Playlists with more than one mission id are titled as a workout; single ones use the
        // mission name.
        String missionName = playlist.getMissionIds().size() > 1 ? getString(R.string.workout) : mission.getName();
        EventBus.getDefault().post(new ColorLabel(missionName, AppUtils.getPrimaryColor(getContext(), mission.getCategoryId())));
    }

    @Override
    public void onPause() {
        // Cleared every time, whether or not onResume added it.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Only the screen-on kinds pause automatically when the fragment leaves the foreground; a
        // finished run is left alone.
        if (shouldKeepScreenOn() && !finished) {
            pauseMission();
        }

        super.onPause();
    }

    private boolean shouldKeepScreenOn() {
        // True for every category 102 mission, and for category 103 missions that are neither
        // audio (type 207) nor untimed; false for all other categories.
        return (mission.getCategoryId() == 102 || (mission.getCategoryId() == 103 && mission.getTypeId() != 207)) &&
                (mission.getCategoryId() != 103 || !isUntimed());
    }

    final void startTicking() {
        timerStopped = false;
        // A fresh Handler for each start, with the TickRunnable posted to it once here.
        handler = new Handler();
        handler.post(new TickRunnable(this));
    }

    private void stopTicking() {
        timerStopped = true;
        if (handler != null) {
            // Removes every pending callback and message of the current handler, including a
            // queued tick.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        // Releases in one place what setup created: the dialog, both timers, the tone generator,
        // the id-5 notification and any media player.
        if (pauseDialog != null && pauseDialog.isShowing()) {
            pauseDialog.dismiss();
        }
        countdownView.cancelTimer();
        progressCircle.cancelCountdown();
        toneGenerator.release();
        notificationManager.cancel(NOTIF_ID_FINISH);

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();
    }

    private void setupCountdown() {
        resting = false;
        timerStarted = false;
        int primaryColor = AppUtils.getPrimaryColor(getContext(), mission.getCategoryId());

        restLayout.setVisibility(View.GONE);
        restNextUpText.setVisibility(View.INVISIBLE);

        postMissionInfo();

        // Untimed non-audio missions use countdown type 2, with the current elapsedRealtime as its
        // time value.
        if (isUntimed() && !isAudioMission()) {
            countdownView.setType(2);
            countdownView.setTime(SystemClock.elapsedRealtime());
        } else if (isAudioMission()) {
            progressCircle.setProgress(0, primaryColor);
            // Audio missions stream the mission's audio URL on the music stream. The player posts
            // its callbacks to this thread's looper, so setting the listeners right after
            // prepareAsync still comes before them.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(getActivity(), Uri.parse(mission.getAudioUrl()));
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new PreparedListener(this));
                mediaPlayer.setOnErrorListener(new ErrorListener(this));
                mediaPlayer.setOnCompletionListener(new CompletionListener(this));

            } catch (IOException e) {
                e.printStackTrace();
                // As for a stream that fails while playing: the user is told and the run stays
                // open to be cancelled.
                volumeProgressBar.setVisibility(View.GONE);
                SidekickUtils.showErrorDialog(getActivity(), getString(R.string.error_general), null);
            }
        } else {
            progressCircle.setProgress(0, primaryColor);
            progressCircle.setBackgroundPaintColor(Color.WHITE);
            // Work duration is in seconds. Example: 300 s with a score started 120 s ago gives
            // 300000 − 120000 = 180000 ms left, while the circle keeps the full 300000 ms total
            // measured from the start date.
            long timeLeft = playlist.getWorkDuration() * 1000;
            if (localScore != null) { // Score already started: continue from its start date
                progressCircle.setTotalTime(timeLeft, localScore.getStartDate());
                long time = timeLeft - (System.currentTimeMillis() - localScore.getStartDate());
                timeLeft = time;
            } else {
                progressCircle.setTime(timeLeft);
            }

            progressCircle.startCountdown();
            countdownView.setType(1);
            countdownView.setTime(timeLeft);
        }

        // The animation is looked up by name among raw resources; a missing name or resource gives
        // 0, which falls back to the mission image.
        int videoId = mission.getAnimationName() != null ?
                getResources().getIdentifier(mission.getAnimationName(), "raw", getActivity().getPackageName()) : 0;

        if (videoId > 0) {
            videoView = null;
            videoContainer.removeAllViews();

            // A new video view replaces any earlier one each time work starts.
            videoView = new MyVideoView(getActivity());

            videoContainer.addView(videoView);

            videoView.setVideoURI(Uri.parse("android.resource://" +
                    getActivity().getPackageName() +
                    "/" + videoId));
            countdownImage.setVisibility(View.GONE);
        } else {
            videoView = null;
            videoContainer.removeAllViews();

            countdownImage.setImageResource(getMissionImageResource(mission));
        }

        // The next-up strip names the mission after this one, wrapping at the end of each round.
        // Example: 3 missions at index 5 give next index 6 % 3 = 0.
        nextUpContainer.setVisibility(!isFinalMission() ? View.VISIBLE : View.GONE);

        if (!isFinalMission()) {
            int missionCount = playlist.getMissions().size();
            int nextMissionIndex = (currentMissionIndex + 1) % missionCount;
            Mission nextMission = playlist.getMissions().get(nextMissionIndex);
            nextUpText.setText(nextMission.getName());
            nextUpImage.setImageResource(getMissionImageResource(nextMission));
        }

        // The rest label is shown only when the playlist has rounds.
        boolean showRestFinalText = playlist.getRounds() != null;
        restNextUpText.setVisibility(showRestFinalText ? View.VISIBLE : View.GONE);
    }

    private int getMissionImageResource(Mission mission) {
        // Prefers the image's _md variant and falls back to the plain name when that id is 0.
        int id = SidekickUtils.getDrawableId(getContext(), mission.getImageName() + "_md");
        return id == 0 ? SidekickUtils.getDrawableId(getContext(), mission.getImageName()) : id;
    }

    /**
     * By the time this runs, onMissionFinished has already advanced mission, so the rest screen
     * names and shows the upcoming mission.
     */
    private void showRest() {
        resting = true;

        restLayout.setVisibility(View.VISIBLE);
        restNextUpText.setVisibility(View.VISIBLE);
        restNextUpText.setText(mission.getName());
        nextUpContainer.setVisibility(View.GONE);

        // Rest lasts restDuration seconds on both the countdown and the circle, with the circle
        // drawn in white.
        countdownView.setTime(playlist.getRestDuration() * 1000);
        progressCircle.setTime(playlist.getRestDuration() * 1000);
        progressCircle.setCircleColors(Color.WHITE);
        progressCircle.setBackgroundPaintColor(ProgressCircle.lightWhite);
        progressCircle.startCountdown();

        countdownImage.setImageResource(getMissionImageResource(mission));
        countdownImage.setVisibility(View.VISIBLE);

        // Rest shows the still image, so any video view is dropped.
        videoView = null;
        videoContainer.removeAllViews();
    }

    private void playCompletionFeedback() {
        SharedPreferences prefs = SidekickUtils.getDefaultPreferences(getContext());
        // Both kinds of feedback default to on when unset, and they are read fresh from
        // preferences on each call.
        boolean vibrationEnabled = prefs.getBoolean(SidekickApplication.getInstance().getString(R.string.sp_usr_vibration), true);
        boolean soundEnabled = prefs.getBoolean(SidekickApplication.getInstance().getString(R.string.sp_usr_sound), true);

        if (vibrationEnabled) {
            ((Vibrator) SidekickApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
        }

        if (soundEnabled) {
            // Plays the ping once; the player gets its own completion listener.
            MediaPlayer finishMedia = MediaPlayer.create(getContext(), R.raw.ping);
            finishMedia.setOnCompletionListener(new PingCompletionListener(this));
            finishMedia.start();
        }
    }

    private boolean isFinalMission() {
        // With no rounds every mission counts as final, so the first finished mission ends the
        // run. With rounds, the last index is missions × rounds − 1, so 3 missions over 2 rounds
        // end after index 5.
        return playlist.getRounds() == null || currentMissionIndex >= playlist.getMissions().size() * playlist.getRounds() - 1;
    }

    private void scheduleFinishNotification(long time) {
        // The notification id is the fire time in whole seconds, cast to int;
        // rescheduleNotification derives its id the same way, so it matches only when given the
        // same time.
        int missionId = (int) (time / 1000);
        NotificationData data = new NotificationData(
                NotificationData.TYPE_FOOD,
                getString(R.string.notification_title_mission),
                getString(R.string.notification_content_mission, mission.getName()),
                "ic_notif",
                "button_food_small",
                missionId,
                time
        );

        NotificationReceiver.scheduleNotification(getContext(), data);
    }

    final void rescheduleNotification(long time) {
        int missionId = (int) (time / 1000);
        // Only cancels; nothing new is scheduled here.
        NotificationReceiver.cancelNotification(getActivity(), missionId);
    }

    /**
     * Ends the current phase with −1.0 as the score; that value is recorded only for audio
     * missions.
     */
    final void finishMission() {
        onMissionFinished(-1.0);
    }

    void onMissionFinished(double missionScore) {
        // Rest is over, so work resumes on the mission that was selected when the rest began.
        if (resting) {
            playCompletionFeedback();
            setupCountdown();
        } else if (!isFinalMission()) {
            playCompletionFeedback();
            // Advances without wrapping, picks the mission by modulo, then starts the rest.
            currentMissionIndex++;
            mission = playlist.getMissions().get(currentMissionIndex % playlist.getMissions().size());

            showRest();
        } else {
            // Final mission: stop the timer and the video, record the score, then show the
            // results; no completion feedback is played on this path.
            countdownView.cancelTimer();

            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }

            // A resumed or pre-created score only gets its finish date.
            if (localScore != null) {
                localScore.getScore().setDate(new DateTime(System.currentTimeMillis()));
                ScoreStore.updateScore(localScore);
            } else {
                Score score = new Score();
                if (happyHourId > 0) {
                    score.setHappyHourMissionId(happyHourId);
                }

                List<Long> missionIds = playlist.getMissionIds();
                // With rounds, the ids repeat once per round: ids [4, 9] over 3 rounds become [4,
                // 9, 4, 9, 4, 9].
                if (playlist.getRounds() != null) {
                    missionIds = new ArrayList<>();
                    for (int i = 0; i < playlist.getRounds(); i++) {
                        missionIds.addAll(playlist.getMissionIds());
                    }
                }

                score.setMissionIds(missionIds);
                score.setUserId(SessionManager.getInstance().getCurrentUserId());
                score.setDate(new DateTime(System.currentTimeMillis()));

                // Audio stores the score passed in; untimed stores the countdown view's time in
                // whole seconds; timed stores the work duration once per mission id, so the six
                // ids above get six equal values.
                if (isAudioMission()) {
                    score.setValue(Collections.singletonList(missionScore));
                } else if (isUntimed()) {
                    score.setValue(Collections.singletonList((double) (countdownView.getTime() / 1000)));
                } else {
                    List<Double> times = new ArrayList<>();
                    for (int i = 0; i < missionIds.size(); i++) {
                        times.add(1.0 * playlist.getWorkDuration());
                    }

                    score.setValue(times);
                }

                // A score created at the end takes the end time as its start date.
                this.localScore = new LocalScore(score, System.currentTimeMillis());

                ScoreStore.insertScore(this.localScore);
            }

            // Set before showing the results, so later lifecycle calls leave the run alone.
            finished = true;
            listener.showFragment(MissionResultsFragment.newInstance(mission.getId(), localScore));
        }
    }

    final void pauseMission() {
        paused = true;
        // Pausing halts every running source: the video if shown, the tick handler, the countdown,
        // the circle, and the player once it is prepared.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.pause();
        }

        stopTicking();
        countdownView.pause();
        progressCircle.pauseCountdown();

        if (mediaPlayer != null && mediaPrepared) {
            mediaPlayer.pause();
        }

        // Shows the play-button dialog only if none is already on screen.
        if (pauseDialog == null || !pauseDialog.isShowing()) {
            pauseDialog = SidekickUtils.showPlayButtonDialog(getActivity(), new PlaylistPauseDialogListener(this));
        }
    }

    final void showCancelDialog() {
        // Only runs that offer a Pause button are paused behind the confirmation, so the cancel
        // dialog then opens over the pause dialog, and No leaves the run paused.
        if (shouldConfirmCancel()) {
            pauseMission();
        }

        cancelDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.cancel)
                .setMessage(R.string.confirm_cancel)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, new PlaylistCancelConfirmListener(this))
                .create();
        cancelDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        // Close marks the run finished and re-enables the host listener that isEditable disabled
        // for category 101 runs.
        if (item.getItemId() == R.id.menu_close) {
            finished = true;
            listener.setEnabled(true);
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * A playlist without a work duration is untimed.
     */
    final boolean isUntimed() {
        return playlist.getWorkDuration() == null;
    }

    final boolean isAudioMission() {
        return mission.getTypeId() == 207;
    }

    /**
     * Matches exactly the runs that get a working Pause button in onViewCreated: timed or audio,
     * and not category 101.
     */
    private boolean shouldConfirmCancel() {
        return (!isUntimed() || isAudioMission()) && mission.getCategoryId() != 101;
    }
}
