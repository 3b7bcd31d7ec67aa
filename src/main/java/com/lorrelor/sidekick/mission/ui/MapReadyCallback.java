/*
 * Receives the map once it is ready, stores it on the fragment, and turns on the my-location layer
 * only when fine location permission is granted. Until this runs the fragment's map field is null,
 * and the message handler skips map work.
 */
package com.lorrelor.sidekick.mission.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyCallback implements OnMapReadyCallback {
    final MissionTrackingFragment owner;

    MapReadyCallback(MissionTrackingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        owner.map = map;
        boolean locationPermissionGranted = ContextCompat.checkSelfPermission(owner.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        owner.map.setMyLocationEnabled(locationPermissionGranted);
    }
}
