/*
 * Decides what starting a mission means from its type. Types 204 and 203 save a score from the
 * stepper values at once and show results. Type 202 opens location tracking once permission is
 * held, 206 and 209 open dedicated screens, and every other type runs as a one-mission playlist.
 * The listener reads the mission, steppers, checkbox and happy-hour id straight from the detail
 * fragment's fields.
 */
package com.lorrelor.sidekick.mission.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.Playlist;
import is.sidekick.app.sidekickendpoint.model.Score;

import java.util.ArrayList;
import java.util.Collections;

class MissionStartClickListener implements View.OnClickListener {

    final MissionDetailFragment fragment;

    MissionStartClickListener(MissionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mission.getTypeId().equals(204) || fragment.mission.getTypeId().equals(203)) {
            if (fragment.mission.getTypeId().equals(203)) {
                // Type 203 refuses to log when both steppers are at 0; type 204 may log a zero.
                if (fragment.detailStepper.getValue() == 0 && fragment.extraStepper.getValue() == 0) {
                    SidekickUtils.showErrorDialog(fragment.getActivity(), fragment.getString(R.string.error_mission_logging_empty), null);
                    return;
                }
            }
            Score score = new Score();
            // The -1 default, like any other value at or below 0, leaves the score without a
            // happy-hour link.
            if (fragment.happyHourId > 0) {
                score.setHappyHourMissionId(fragment.happyHourId);
            }
            score.setMissionIds(Collections.singletonList(fragment.mission.getId()));
            score.setUserId(SessionManager.getInstance().getCurrentUser().getId());
            score.setDate(new com.google.api.client.util.DateTime(System.currentTimeMillis()));
            ArrayList<Double> values = new ArrayList<>();
            // Values follow the detail layout: the main stepper comes first, then the extra
            // stepper only when the mission has more than one unit, the same test that showed it.
            values.add((double) fragment.detailStepper.getValue());
            if (fragment.mission.getUnit() != null && fragment.mission.getUnit().size() > 1) {
                values.add((double) fragment.extraStepper.getValue());
            }
            score.setValue(values);

            LocalScore localScore = new LocalScore(score, System.currentTimeMillis());
            // The score is stored locally before the results screen opens, and that screen
            // receives the same LocalScore.
            ScoreStore.insertScore(localScore);

            fragment.listener.showFragment(MissionResultsFragment.newInstance(fragment.mission.getId(), localScore));
        } else if (fragment.mission.getTypeId().equals(202)) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                fragment.listener.showFragment(MissionTrackingFragment.newInstance(fragment.mission.getId(), fragment.happyHourId));
            } else {
                // The answer arrives in MissionDetailFragment.onRequestPermissionsResult, which
                // opens tracking if access is granted.
                fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MissionDetailFragment.LOCATION_PERMISSION_REQUEST_CODE);
            }
        } else if (fragment.mission.getTypeId() == 206) {
            fragment.listener.showFragment(HungerMissionFragment.newInstance(fragment.mission, fragment.happyHourId));
        } else if (fragment.mission.getTypeId() == 209) {
            fragment.listener.showFragment(ZenFragment.newInstance(fragment.mission, fragment.happyHourId));
        } else {
            Playlist playlist = new Playlist();
            playlist.setMissionIds(Collections.singletonList(fragment.mission.getId()));
            playlist.setMissions(Collections.singletonList(fragment.mission));
            // With the stepper hidden or unlimited checked, no work duration is set on the
            // playlist.
            if (fragment.detailStepper.getVisibility() == View.VISIBLE && !fragment.unlimitedCheckBox.isChecked()) {
                // For example, a value of 2 in category 101 becomes 2 times 86400 = 172800; other
                // categories pass the value through unchanged.
                int duration = fragment.detailStepper.getValue();
                // Category 101 picks days; convert to seconds.
                playlist.setWorkDuration(fragment.mission.getCategoryId().equals(101) ?
                        duration * 60 * 60 * 24 : duration);
            }

            fragment.listener.showFragment(PlaylistFragment.newInstance(playlist, fragment.happyHourId));
        }
    }
}
