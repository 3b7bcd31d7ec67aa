/*
 * Turns the notification's pause/resume broadcast into a pause or resume call on the tracking
 * service.
 */
package com.lorrelor.sidekick.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StopReceiver extends BroadcastReceiver {
    final TrackingService owner;

    StopReceiver(TrackingService owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra holds the pause state at the time the notification was built; a missing extra
        // counts as running, so the receiver pauses.
        boolean paused = intent.getBooleanExtra("extra.notification_state", false);
        if (paused) {
            owner.resume();
        } else {
            owner.pause();
        }
    }
}
