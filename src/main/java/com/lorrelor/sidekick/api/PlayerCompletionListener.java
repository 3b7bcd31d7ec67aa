/*
 * On completion, releases the player held in api.mediaPlayer rather than the argument, and nulls
 * the field so the released instance is never reused.
 */
package com.lorrelor.sidekick.api;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    final SidekickApi api;

    PlayerCompletionListener(SidekickApi api) {
        this.api = api;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (api.mediaPlayer != null) {
            api.mediaPlayer.release();
            api.mediaPlayer = null;
        }
    }
}
