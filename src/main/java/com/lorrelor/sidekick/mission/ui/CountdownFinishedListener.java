package com.lorrelor.sidekick.mission.ui;

import android.media.ToneGenerator;

import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

/**
 * A finished countdown (mission or rest) moves the playlist on. While counting down, the last
 * three seconds beep once each, when sound is on.
 */
class CountdownFinishedListener implements com.lorrelor.sidekick.widgets.CountdownView.OnCountdownFinishedListener {
    final PlaylistFragment owner;
    final boolean soundEnabled;
    private long lastBeep = -1;

    CountdownFinishedListener(PlaylistFragment owner) {
        this.owner = owner;
        // Same setting and default as the completion ping.
        soundEnabled = SidekickUtils.getDefaultPreferences(owner.getContext())
                .getBoolean(owner.getString(R.string.sp_usr_sound), true);
    }

    @Override
    public void onCountdownFinished() {
        owner.finishMission();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left, rounded up: 2900 ms is second 3.
        long second = (millisUntilFinished + 999) / 1000;
        if (soundEnabled && second >= 1 && second <= 3 && second != lastBeep) {
            lastBeep = second;
            owner.toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }
}
