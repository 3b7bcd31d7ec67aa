package com.lorrelor.sidekick.mission.ui;

import android.view.View;

/**
 * Play button of the pause dialog: undoes what pauseMission stopped and closes the dialog.
 */
class PlaylistPauseDialogListener implements View.OnClickListener {
    final PlaylistFragment owner;

    PlaylistPauseDialogListener(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.paused = false;
        if (owner.pauseDialog != null) {
            owner.pauseDialog.dismiss();
        }

        // The countdown view runs for rests, timed and untimed missions; an audio mission's time
        // comes from the player through the tick runnable.
        if (owner.resting || !owner.isAudioMission()) {
            owner.countdownView.resume();
        }
        // Only rests and timed missions have a running circle countdown.
        if (owner.resting || (!owner.isUntimed() && !owner.isAudioMission())) {
            owner.progressCircle.resumeCountdown();
        }
        if (!owner.resting) {
            if (owner.mediaPlayer != null && owner.mediaPrepared) {
                owner.mediaPlayer.start();
            }
            if (owner.videoView != null && owner.videoView.getVisibility() == View.VISIBLE) {
                owner.videoView.play();
            }
        }
        if (owner.isAudioMission()) {
            owner.startTicking();
        }
    }
}
