package com.lorrelor.sidekick.mission.ui;

import android.media.MediaPlayer;

/**
 * Releases the one-shot player of the completion ping once it has played.
 */
class PingCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlaylistFragment owner;

    PingCompletionListener(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
