/*
 * Play button of the pause dialog: it simulates a tap on the stop button, so resuming goes the
 * same way as pausing.
 */
package com.lorrelor.sidekick.mission.ui;

import android.view.View;

class PauseDialogListener implements View.OnClickListener {
    final MissionTrackingFragment owner;

    PauseDialogListener(MissionTrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.stopButton.performClick();
    }
}
