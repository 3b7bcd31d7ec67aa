/*
 * Finish button handler: it sends code 13 to the tracking service and halts the chronometer so the
 * shown time stops counting.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MissionTrackingFragment owner;

    FinishClickListener(MissionTrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.trackingService.send(13);
        owner.timer.stop();
    }
}
