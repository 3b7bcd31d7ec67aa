package com.lorrelor.sidekick.mission.ui;

import android.view.View;

/**
 * Cancel button of a playlist run: asks for confirmation first.
 */
class PlaylistCancelClickListener implements View.OnClickListener {
    final PlaylistFragment owner;

    PlaylistCancelClickListener(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showCancelDialog();
    }
}
