package com.lorrelor.sidekick.mission.ui;

import android.view.View;

/**
 * Finish button of an untimed run: ends the current mission, as a countdown reaching zero would.
 */
class PlaylistFinishClickListener implements View.OnClickListener {
    final PlaylistFragment owner;

    PlaylistFinishClickListener(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finishMission();
    }
}
