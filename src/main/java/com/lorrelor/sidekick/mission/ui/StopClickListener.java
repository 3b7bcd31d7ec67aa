/*
 * Stop button handler: it only sends code 16 to the service, and the screen's pause state is set
 * by the message handler, not here.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    final MissionTrackingFragment owner;

    StopClickListener(MissionTrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Toggle pause / resume
        owner.trackingService.send(16);
    }
}
