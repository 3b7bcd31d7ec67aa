/*
 * Copies the seek bar's position onto the music stream and keeps the speaker icon's opacity in
 * step with it.
 */
package com.lorrelor.sidekick.mission.ui;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * Volume seek bar of an audio mission: sets the music stream volume; the speaker icon dims at 0.
 */
class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    final PlaylistFragment owner;
    final AudioManager audioManager;

    VolumeChangeListener(PlaylistFragment owner, AudioManager audioManager) {
        this.owner = owner;
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags write the volume, so setting the bar's progress in code does not write
        // back to the stream.
        if (fromUser) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
        owner.volumeImage.setAlpha(progress > 0 ? 1f : 0.5f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
