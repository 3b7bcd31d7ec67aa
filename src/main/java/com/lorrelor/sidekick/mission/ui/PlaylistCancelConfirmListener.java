package com.lorrelor.sidekick.mission.ui;

import android.content.DialogInterface;

import com.lorrelor.sidekick.database.ScoreStore;

/**
 * "Yes" in the cancel dialog: drops the locally stored score and its finish alarm, then leaves
 * the run without a result.
 */
class PlaylistCancelConfirmListener implements DialogInterface.OnClickListener {
    final PlaylistFragment owner;

    PlaylistCancelConfirmListener(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.localScore != null) {
            ScoreStore.deleteScore(owner.localScore.getLocalId());
            // The alarm was set for start + duration; a resumed score's duration is its stored one.
            if (!owner.isUntimed()) {
                owner.rescheduleNotification(owner.localScore.getStartDate() + owner.playlist.getWorkDuration() * 1000L);
            }
        }
        // Set before leaving so onPause does not pause the run again.
        owner.finished = true;
        owner.listener.setEnabled(false);
    }
}
