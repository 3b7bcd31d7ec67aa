package com.lorrelor.sidekick.mission.ui;

import android.media.MediaPlayer;
import android.view.View;

/**
 * The audio stream is ready: the loading indicator goes and playback starts, unless the run is
 * paused (the play button starts it then).
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PlaylistFragment owner;

    PreparedListener(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.mediaPrepared = true;
        owner.volumeProgressBar.setVisibility(View.GONE);
        if (!owner.paused) {
            mp.start();
        }
    }
}
