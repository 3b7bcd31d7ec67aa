package com.lorrelor.sidekick.mission.ui;

import android.view.View;

/**
 * Pause button of a timed or audio run: pauses and shows the play-button dialog.
 */
class PauseClickListener implements View.OnClickListener {
    final PlaylistFragment owner;

    PauseClickListener(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pauseMission();
    }
}
