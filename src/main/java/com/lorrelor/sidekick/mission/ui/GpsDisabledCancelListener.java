/*
 * Cancel button of the GPS-disabled dialog: instead of opening settings, the user abandons the
 * session through the fragment's cancelTracking.
 */
package com.lorrelor.sidekick.mission.ui;

import android.content.DialogInterface;

class GpsDisabledCancelListener implements DialogInterface.OnClickListener {
    final MissionTrackingFragment owner;

    GpsDisabledCancelListener(MissionTrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.cancelTracking();
    }
}
