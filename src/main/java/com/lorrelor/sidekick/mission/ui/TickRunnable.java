package com.lorrelor.sidekick.mission.ui;

import com.lorrelor.sidekick.util.AppUtils;

/**
 * Audio mission tick: while the timer is not stopped, shows the player's progress in the circle
 * and the time left in the countdown view, then posts itself again.
 */
class TickRunnable implements Runnable {
    final PlaylistFragment owner;

    TickRunnable(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.timerStopped) {
            return;
        }
        if (owner.mediaPlayer != null && owner.mediaPrepared) {
            int duration = owner.mediaPlayer.getDuration();
            int position = owner.mediaPlayer.getCurrentPosition();
            if (duration > 0) {
                owner.progressCircle.setProgressAnimated((float) position / duration,
                        AppUtils.getPrimaryColor(owner.getContext(), owner.mission.getCategoryId()), false);
                // Only updates the fields; no timer of the view runs for audio.
                owner.countdownView.startTimer(duration - position, false);
            }
        }
        owner.handler.postDelayed(this, 250);
    }
}
