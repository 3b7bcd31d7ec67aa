/*
 * Cancel button of the non-cancelable locating dialog, and the user's only way out of it; it
 * abandons the session through cancelTracking.
 */
package com.lorrelor.sidekick.mission.ui;

import android.content.DialogInterface;

class LocatingCancelListener implements DialogInterface.OnClickListener {
    final MissionTrackingFragment owner;

    LocatingCancelListener(MissionTrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.cancelTracking();
    }
}
