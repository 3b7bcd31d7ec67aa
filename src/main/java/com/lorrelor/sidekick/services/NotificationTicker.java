/*
 * Refreshes the tracking notification and reposts itself every second on the service's handler
 * until the service sets tickerStopped.
 */
package com.lorrelor.sidekick.services;

class NotificationTicker implements Runnable {
    final TrackingService owner;

    NotificationTicker(TrackingService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.tickerStopped) {
            return;
        }
        // Reposting comes before the update, so the ticker keeps its one-second rhythm.
        owner.handler.postDelayed(this, 1000);
        owner.updateNotification();
    }
}
