package com.lorrelor.sidekick.mission.ui;

import android.media.MediaPlayer;

/**
 * The audio played to its end: the mission is finished with the played length in seconds as its
 * score.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    final PlaylistFragment owner;

    CompletionListener(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!owner.finished && owner.isAdded()) {
            owner.onMissionFinished(mp.getDuration() / 1000.0);
        }
    }
}
