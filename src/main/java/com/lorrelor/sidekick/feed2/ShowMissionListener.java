/*
 * A dialog click listener that opens the tracking screen for one stored mission through
 * MainScreenCallbacks, whichever button or dialog triggers it.
 */
package com.lorrelor.sidekick.feed2;

import android.content.DialogInterface;

import com.lorrelor.sidekick.callbacks.MainScreenCallbacks;
import com.lorrelor.sidekick.mission.ui.MissionTrackingFragment;

import is.sidekick.app.sidekickendpoint.model.Mission;

final class ShowMissionListener implements DialogInterface.OnClickListener {
    final MainScreenCallbacks callbacks;
    final Mission mission;
    final Long uniqueId;

    ShowMissionListener(MainScreenCallbacks callbacks, Mission mission, Long uniqueId) {
        this.callbacks = callbacks;
        this.mission = mission;
        this.uniqueId = uniqueId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The uniqueId is passed on unchanged, so openMission's -1 default reaches the tracking
        // fragment.
        callbacks.showFragment(MissionTrackingFragment.newInstance(mission.getId(), uniqueId));
    }
}
