/*
 * Turns each chronometer tick into a stats request (code 10) to the tracking service. The fragment
 * attaches it in onResume and detaches it in onPause.
 */
package com.lorrelor.sidekick.mission.ui;

import android.widget.Chronometer;

class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    final MissionTrackingFragment owner;

    ChronometerTickListener(MissionTrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Request the current stats
        owner.trackingService.send(10);
    }
}
