/*
 * Applies the tracking service's messages to the fragment, switching on msg.what, on the thread
 * whose looper it was created on. State messages (12) resync the timer, pause state and stats.
 * Stats messages (10) update the numbers, center the map once and redraw the route. Code 13 turns
 * a finished session into a saved score and opens the results, 14 and 15 pause and resume, and 11
 * shows a toast. The fragment's started, mapCentered and localScore fields are read or written
 * here.
 */
package com.lorrelor.sidekick.mission.ui;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import is.sidekick.app.sidekickendpoint.model.Score;
import is.sidekick.app.sidekickendpoint.model.Text;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

class TrackingMessageHandler extends Handler {
    final MissionTrackingFragment owner;

    TrackingMessageHandler(MissionTrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data;
        switch (msg.what) {
            // Current state of the service
            case 12:
                data = msg.getData();
                owner.updateStats(data);
                boolean paused = data.getBoolean("bundle.paused");
                // started is stored before anything reads it, since setPausedState below uses it
                // to decide whether to restart the timer.
                owner.started = data.getBoolean("bundle.started");

                // Set the time from the received data
                if (owner.started) {
                    long time = data.getLong("bundle.elapsed_time");
                    // Rebasing by the service's elapsed time makes the chronometer show that
                    // duration: with 90,000 ms it reads 01:30, and it counts on from there only
                    // when not paused.
                    owner.timer.setBase(SystemClock.elapsedRealtime() - time);

                    if (owner.locatingDialog != null && owner.locatingDialog.isShowing()) {
                        // Cancel wait dialog, assume that GPS is working if in running state
                        owner.locatingDialog.dismiss();
                    }

                    if (!paused) {
                        owner.timer.start();
                    }
                }

                // Runs whether or not tracking has started, so the pause dialog and button text
                // follow the service's paused flag.
                owner.setPausedState(paused);

                break;

            // Stats update
            case 10:
                // Stats messages are ignored until a state message has marked tracking as started.
                if (owner.started) {
                    if (owner.locatingDialog != null && owner.locatingDialog.isShowing()) {
                        // Cancel wait dialog, assume that GPS is working if in running state
                        owner.locatingDialog.dismiss();
                    }

                    data = msg.getData();
                    owner.updateStats(data);

                    // Without a map yet, only the numbers are updated. mapCentered stays false, so
                    // centering happens on a later message.
                    if (owner.map == null) {
                        break;
                    }

                    Location lastLocation = data.getParcelable("bundle.location");

                    // The camera jumps to zoom 15 on the first known location only; later updates
                    // leave it where it is.
                    if (!owner.mapCentered && lastLocation != null) {
                        owner.mapCentered = true;
                        owner.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 15));
                    }

                    ArrayList<LatLng> points = data.getParcelableArrayList("bundle.points");
                    owner.drawRoute(points);
                }
                break;

            // Tracking completed
            case 13:
                data = msg.getData();
                String gpxPath = data.getString("bundle.gpx");

                // A missing GPX path is treated as a failed session and handled like a cancel.
                if (gpxPath == null) {
                    owner.cancelTracking();
                    // cancelTracking() has already popped this screen; a second pop would hit the nulled listener.
                    break;
                }

                // Update score
                double avgSpeed = data.getDouble("bundle.average_speed");
                long elapsedTime = data.getLong("bundle.elapsed_time");
                // localScore must already exist here; startLocating creates it once GPS is on.
                Score score = owner.localScore.getScore();
                // s holds the GPX value set on the score after the file is written into the
                // app-private gpx directory under the local score id.
                Text s = new Text();

                // Store GPX
                SidekickUtils.writeFile(gpxPath, new File(owner.getContext().getDir("gpx", Context.MODE_PRIVATE), String.valueOf(owner.localScore.getLocalId())));
                s.setValue(gpxPath);
                score.setGpx(s);

                // The score value becomes [average speed, elapsed seconds]. The division is on
                // longs, so 125,900 ms is stored as 125.0.
                score.setValue(Arrays.asList(
                        avgSpeed,
                        (double) (elapsedTime / 1000)));
                score.setDate(new com.google.api.client.util.DateTime(System.currentTimeMillis()));
                // Saved before the results fragment is opened with the same local score.
                ScoreStore.updateScore(owner.localScore);
                owner.localScore.setScore(score);

                // Open score fragment
                owner.listener.showFragment(MissionResultsFragment.newInstance(owner.mission.getId(), owner.localScore));
                break;

            // Paused
            case 14:
                owner.setPausedState(true);
                break;

            // Resumed
            case 15:
                // setPausedState(false) restarts the timer when started, and the base is then
                // moved to the service's elapsed time so the paused span is not counted.
                long time = msg.getData().getLong("bundle.elapsed_time");
                owner.setPausedState(false);
                owner.timer.setBase(SystemClock.elapsedRealtime() - time);
                break;

            // No movement detected
            case 11:
                Toast.makeText(owner.getActivity(), owner.getString(R.string.error_gps_not_moving), Toast.LENGTH_LONG).show();
                break;
        }
    }
}
