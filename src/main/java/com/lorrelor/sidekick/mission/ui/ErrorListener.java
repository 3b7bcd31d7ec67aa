package com.lorrelor.sidekick.mission.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

/**
 * The audio stream failed: the player is no longer used and the user is told; the run stays open
 * so it can be cancelled.
 */
class ErrorListener implements MediaPlayer.OnErrorListener {
    final PlaylistFragment owner;

    ErrorListener(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        owner.mediaPrepared = false;
        owner.volumeProgressBar.setVisibility(View.GONE);
        if (owner.isAdded()) {
            SidekickUtils.showErrorDialog(owner.getActivity(), owner.getString(R.string.error_general), null);
        }
        // Handled, so the completion listener is not called.
        return true;
    }
}
