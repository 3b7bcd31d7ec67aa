/*
 * Settings button of the GPS-disabled dialog: it opens the system location settings with request
 * code 1, so that on return onActivityResult calls startLocating and checks GPS again.
 */
package com.lorrelor.sidekick.mission.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements DialogInterface.OnClickListener {
    final MissionTrackingFragment owner;

    LocationSettingsListener(MissionTrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
        owner.startActivityForResult(intent, 1);
    }
}
