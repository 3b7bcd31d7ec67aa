/*
 * Runs the live screen for a tracked mission: it loads the mission, checks GPS, prepares a local
 * score, shows a map, and connects a ServiceClient to TrackingService whose messages come back
 * through TrackingMessageHandler. The small listener classes in the package hold a reference to
 * this fragment and read or call its package-private members, such as trackingService, timer,
 * stopButton, map and cancelTracking. Stats polling is driven by the chronometer: a tick listener
 * added in onResume sends a request on each tick and is removed in onPause. The localScore
 * prepared here is what the handler fills in and saves when tracking completes.
 */
package com.lorrelor.sidekick.mission.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.callbacks.ActionMarker;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.services.ServiceClient;
import com.lorrelor.sidekick.services.TrackingService;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Score;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fields without modifiers are package-private so the listener and handler classes can read and
 * write them directly; started and mapCentered are written by the handler from service messages.
 */
public class MissionTrackingFragment extends ThemedFragment implements ActionMarker {
    /**
     * Null until startTrackingService runs at the end of onViewCreated.
     */
    ServiceClient trackingService;
    /**
     * Score row for this mission and user. It is loaded or created only by startLocating once GPS
     * is on, so it stays null while GPS is off.
     */
    LocalScore localScore;
    Mission mission;

    /**
     * Copies the service's started flag from the last state message; setPausedState restarts the
     * timer on resume only when this is true.
     */
    boolean started;
    /**
     * Set once the handler has moved the camera to the first reported location, so later stats
     * messages leave the camera alone.
     */
    boolean mapCentered = false;
    /**
     * True shows speed in km/h and false shows pace. It comes from preferences, is forced on for
     * custom id 1202, and is flipped by the menu toggle.
     */
    boolean speedMode;
    /**
     * Waiting dialog from startLocating; the handler dismisses it once a state or stats message
     * reports tracking as started.
     */
    AlertDialog locatingDialog;
    Button stopButton;
    Chronometer timer;
    /**
     * Null until MapReadyCallback delivers the map.
     */
    GoogleMap map;

    /**
     * Read from the arguments; only values above 0 are copied onto the score.
     */
    private long happyHourId;
    private int accentColor;
    /**
     * Created on the first non-empty route and reused after that.
     */
    private Polyline routeLine;
    private TextView distanceText;
    private TextView avgSpeedLabel;
    private TextView avgSpeedText;
    private TextView speedLabel;
    private TextView speedText;
    /**
     * Kept so a repeated pause does not open a second dialog, and so the dialog can be dismissed
     * on resume or in onDestroy.
     */
    private Dialog pauseDialog;

    /**
     * Stores both ids under the keys that onCreate reads back.
     */
    public static MissionTrackingFragment newInstance(long id, long happyHourId) {

        MissionTrackingFragment missionTrackingFragment = new MissionTrackingFragment();
        Bundle args = new Bundle();
        args.putLong("bundle.mission_id", id);
        args.putLong("bundle.happy_hour_id", happyHourId);
        missionTrackingFragment.setArguments(args);
        return missionTrackingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        happyHourId = getArguments().getLong("bundle.happy_hour_id");
        long missionId = getArguments().getLong("bundle.mission_id");
        // onCreate assumes this lookup returns a mission, since the next line and later methods
        // dereference it directly.
        mission = MissionDao.getById(missionId);
        accentColor = AppUtils.getPrimaryColor(getContext(), mission.getCategoryId().intValue());
    }

    private MapReadyCallback mapCallback = new MapReadyCallback(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = createThemedInflater(102).inflate(R.layout.fragment_mission_tracking, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences prefs = SidekickUtils.getDefaultPreferences(getContext());
        // Speed mode is on when the stored preference is true or when the mission's custom id is
        // 1202, whatever the preference says.
        speedMode = prefs.getBoolean(getString(R.string.sp_usr_tracking_speed), false) || mission.getCustomId().intValue() == 1202;
        timer = (Chronometer) view.findViewById(R.id.chronometer_tracking_time);
        timer.setTypeface(SidekickApplication.getTypeface());
        speedText = (TextView) view.findViewById(R.id.textview_tracking_speed);
        speedLabel = (TextView) view.findViewById(R.id.textview_tracking_speed_text);
        avgSpeedText = (TextView) view.findViewById(R.id.textview_tracking_avg_speed);
        avgSpeedLabel = (TextView) view.findViewById(R.id.textview_tracking_avg_speed_text);
        distanceText = (TextView) view.findViewById(R.id.textview_tracking_distance);

        // Labels are set before any stats arrive, so the units match speedMode from the start.
        updateLabels();
        // Runs before the service is connected at the end of this method, so the locating or GPS
        // dialog is already up when the connection is made.
        startLocating();

        // The map fragment is added only on first creation; on a restore the child fragment
        // manager recreates its children itself, and adding here would stack a second map.
        if (savedInstanceState == null) {
            GoogleMapOptions options = new GoogleMapOptions();
            // Fixed start camera at zoom 9, replaced by a zoom-15 view of the first reported
            // location once the handler has one.
            options.camera(new CameraPosition(new LatLng(64.1333, -21.9333), 9f, 0, 0));
            SupportMapFragment fragment = SupportMapFragment.newInstance(options);
            getChildFragmentManager().beginTransaction().add(R.id.framelayout_tracking_map, fragment).commit();
            fragment.getMapAsync(mapCallback);
        }

        Button cancelButton = (Button) view.findViewById(R.id.button_tracking_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        stopButton = (Button) view.findViewById(R.id.button_tracking_stop);
        stopButton.setOnClickListener(new StopClickListener(this));
        Button finishButton = (Button) view.findViewById(R.id.button_tracking_finish);
        finishButton.setOnClickListener(new FinishClickListener(this));

        // Manually theme the buttons
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_pressed},  // pressed
                new int[] { } // default
        };
        // Colors pair with states by index: white while pressed, accent otherwise. ColorStateList
        // takes the first matching set and the empty set matches every state, so the default entry
        // must stay last or pressed would never show.
        int[] colors = new int[] {
                Color.WHITE,
                accentColor
        };
        ColorStateList buttonTextColors = new ColorStateList(states, colors);
        cancelButton.setTextColor(buttonTextColors);
        stopButton.setTextColor(buttonTextColors);
        // The finish button keeps white text in every state.
        finishButton.setTextColor(Color.WHITE);

        // Tint the button backgrounds with the accent color
        cancelButton.getBackground().mutate().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        // As on the line above, mutate() gives each background its own drawable state, so the
        // color filter does not spread to other views sharing the same background resource.
        stopButton.getBackground().mutate().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        finishButton.getBackground().mutate().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);

        // Connecting last means every view field and listener the handler touches already exists
        // when messages start arriving.
        startTrackingService();
    }

    /**
     * Only the unit labels change here; the numbers switch format on the next updateStats call.
     */
    private void updateLabels() {
        speedLabel.setText(speedMode ? R.string.speed_kmh : R.string.pace);
        avgSpeedLabel.setText(speedMode ? R.string.speed_avg : R.string.pace_avg);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_mission_tracking, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The toggle item is handled only for custom id 1201; for any other mission, or with no
        // mission loaded, it is left as the menu resource declares it.
        if (mission == null || mission.getCustomId().intValue() != 1201) {
            return;
        }

        MenuItem toggleItem = menu.findItem(R.id.menu_toggle_tracking);
        toggleItem.setVisible(mission.getCustomId().intValue() == 1201);
        // Re-reads the preference so the title offers the other mode: show pace while in speed
        // mode, show speed otherwise.
        speedMode = SidekickUtils.getDefaultPreferences(getContext()).getBoolean(getString(R.string.sp_usr_tracking_speed), false);
        toggleItem.setTitle(getString(speedMode ? R.string.show_pace : R.string.show_speed));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_toggle_tracking) {
            SharedPreferences prefs = SidekickUtils.getDefaultPreferences(getContext());
            // Flips the stored preference rather than the field, then writes it back with apply,
            // which persists asynchronously.
            speedMode = !prefs.getBoolean(getString(R.string.sp_usr_tracking_speed), false);
            prefs.edit().putBoolean(getString(R.string.sp_usr_tracking_speed), speedMode).apply();
            updateLabels();

            // Request state from the service
            getActivity().invalidateOptionsMenu();
            // A fresh state request makes the handler redraw the numbers in the new unit without
            // waiting for the next tick.
            if (trackingService != null) {
                trackingService.send(12);
            }

            return true;
        }

        // The close item passes true to listener.setEnabled and leaves the service and local score
        // alone, unlike cancelTracking, which passes false.
        if (item.getItemId() == R.id.menu_close) {
            listener.setEnabled(true);
            return true;
        }

        return false;
    }


    /**
     * Called by the handler for state, pause and resume messages, so it can run after the fragment
     * is detached; the isAdded check stops it from touching the activity then.
     */
    void setPausedState(boolean pause) {
        if (!isAdded()) {
            return;
        }

        // Show / hide dialog
        if (pause) {
            // A new pause dialog opens only when none is showing, so repeated pause messages leave
            // one dialog.
            if (pauseDialog == null || !pauseDialog.isShowing()) {
                pauseDialog = SidekickUtils.showPlayButtonDialog(getActivity(), new PauseDialogListener(this));
            }
        } else {
            if (pauseDialog != null && pauseDialog.isShowing()) {
                pauseDialog.dismiss();
            }
        }

        if (pause) {
            timer.stop();
            stopButton.setText(R.string.resume);
        } else {
            // On resume the timer restarts only after the service has reported tracking as
            // started.
            if (started) {
                timer.start();
            }
            stopButton.setText(R.string.pause);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any custom id other than 1201 is reported as Bike.
        String name = mission.getCustomId().intValue() == 1201 ? "Run/Walk" : "Bike";
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_mission_tracking, name));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts a ColorLabel carrying the mission name on the default EventBus each time the
        // screen resumes.
        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(mission.getName(), AppUtils.getPrimaryColor(getContext(), 102)));
        // Request state from the service
        if (trackingService != null)
            trackingService.send(12);

        // Poll the service on every tick; the listener is removed again in onPause
        timer.setOnChronometerTickListener(new ChronometerTickListener(this));
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so that no tick sends a request while the fragment is not
        // resumed.
        timer.setOnChronometerTickListener(null);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Both dialogs are dismissed here so they do not outlive the fragment.
        if (pauseDialog != null && pauseDialog.isShowing()) {
            pauseDialog.dismiss();
        }

        if (locatingDialog != null && locatingDialog.isShowing()) {
            locatingDialog.dismiss();
        }

        if (trackingService != null) {
            // onDestroy calls suspend on the client, whereas cancelTracking sends code 17 and
            // disconnects.
            trackingService.suspend();
        }
        super.onDestroy();
    }

    private void startLocating() {
        // With GPS off, isGpsEnabled has already shown the settings dialog; nothing more happens
        // until onActivityResult calls this method again.
        if (!isGpsEnabled()) {
            return;
        }

        // Not cancelable, so back does not close it. It closes through its cancel button or when
        // the handler sees tracking started.
        locatingDialog = new AlertDialog.Builder(getActivity())
                .setNegativeButton(android.R.string.cancel, new LocatingCancelListener(this))
                .setCancelable(false)
                .setTitle(R.string.one_moment)
                .setMessage(R.string.locating)
                .create();
        locatingDialog.show();

        // The local score is loaded or created only on this path, that is, only once GPS is
        // enabled.
        getOrCreateLocalScore();
    }

    /**
     * Returns whether the GPS provider is on. When it is off, it also shows a non-cancelable
     * dialog offering settings or cancel.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE );
        boolean enabled = locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );

        if (!enabled) {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.error_gps)
                    .setPositiveButton(R.string.settings, new LocationSettingsListener(this))
                    .setNegativeButton(android.R.string.cancel, new GpsDisabledCancelListener(this))
                    .setCancelable(false)
                    .create();
            alertDialog.show();
        }

        return enabled;
    }

    private void startTrackingService() {
        // TrackingMessageHandler is built here during onViewCreated, so it binds to the main
        // thread's looper and its message handling can update views.
        trackingService = new ServiceClient(getActivity(), TrackingService.class, new TrackingMessageHandler(this));
        trackingService.connect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the location settings screen; GPS is checked again on return, whatever
        // the result code.
        if (requestCode == 1) {
            startLocating();
        }
    }

    void updateStats(Bundle bundle) {
        double speed = bundle.getDouble("bundle.speed");
        double pace = TrackingService.toPace(speed);
        double avgSpeed = bundle.getDouble("bundle.average_speed");
        double avgPace = TrackingService.toPace(avgSpeed);

        if (speedMode) {
            // Multiplying by 3.6 turns metres per second into km/h, so 2.5 shows as 9.0.
            speedText.setText(String.format("%.1f", speed * 3.6));
            avgSpeedText.setText(String.format("%.1f", avgSpeed * 3.6));

        } else {
            // Pace is split into whole minutes and the fraction times 60 as truncated seconds:
            // 5.75 shows as 05:45, and 5.99 shows as 05:59.
            int paceInt = (int) pace;
            int sec = (int) ((pace - paceInt) * 60);
            speedText.setText(String.format("%02d:%02d", paceInt, sec));

            int avgPaceInt = (int) avgPace;
            int avgSec = (int) ((avgPace - avgPaceInt) * 60);
            avgSpeedText.setText(String.format("%02d:%02d", avgPaceInt, avgSec));
        }

        double distance = bundle.getDouble("bundle.distance");
        String distanceString = TrackingService.formatDistance(distance);
        distanceText.setText(distanceString);
    }

    void drawRoute(List<LatLng> points) {
        // A null or empty point list leaves the existing line untouched.
        if (points == null || points.size() == 0) {
            return;
        }

        // map must be non-null here; the handler checks it before calling. One polyline is added
        // on first use, and setPoints then replaces its whole point list, so every call must pass
        // the full route.
        if (routeLine == null) {
            PolylineOptions options = new PolylineOptions();
            routeLine = map.addPolyline(options);
            routeLine.setColor(ContextCompat.getColor(getContext(), R.color.move_primary));
        }

        routeLine.setPoints(points);
    }

    /**
     * Abandons the session: removes the local score row, sends code 17, then disconnects, so the
     * message goes out while still connected, and finally passes false to listener.setEnabled.
     */
    final void cancelTracking() {
        if (localScore != null) {
            ScoreStore.deleteScore(localScore.getLocalId());
        }

        if (trackingService != null) {
            trackingService.send(17);
            trackingService.disconnect();
        }

        listener.setEnabled(false);
    }

    /**
     * Returns the cached score, or else the first stored score for this mission and current user,
     * or else a new score with value [0, 0] stamped with the current time and inserted into the
     * store.
     */
    private LocalScore getOrCreateLocalScore() {
        if (localScore != null) {
            return localScore;
        }

        // Check if we have a previous local score
        ArrayList<LocalScore> scores = ScoreStore.queryScores(mission.getId(), SessionManager.getInstance().getCurrentUserId());
        // When several scores match, the first one returned by the query is reused.
        if (scores.size() > 0) {
            localScore = scores.get(0);
        } else {
            // Prepare the score data
            Score score = new Score();
            score.setMissionIds(Collections.singletonList(mission.getId()));
            score.setUserId(SessionManager.getInstance().getCurrentUser().getId());
            score.setValue(Arrays.asList(0d, 0d));
            localScore = new LocalScore(score, System.currentTimeMillis());

            ScoreStore.insertScore(localScore);
        }

        // The happy hour id is filled in only when the score has none and one above 0 was passed,
        // so an id already on a reused score is kept.
        if (localScore.getScore().getHappyHourMissionId() == null && happyHourId > 0) {
            localScore.getScore().setHappyHourMissionId(happyHourId);
        }

        return localScore;
    }
}
