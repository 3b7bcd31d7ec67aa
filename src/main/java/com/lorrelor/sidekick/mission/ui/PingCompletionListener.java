package com.lorrelor.sidekick.mission.ui;

import android.media.MediaPlayer;

/**
 * Releases the one-shot player of the completion ping once it has played.
 */
class PingCompletionListener implements MediaPlayer.OnCompletionListener {

    PingCompletionListener(PlaylistFragment owner) {
        // The player needs nothing from the fragment.
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
