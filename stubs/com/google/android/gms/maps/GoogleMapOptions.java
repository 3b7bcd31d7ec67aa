// Stand-in for Google Play services' com.google.android.gms.maps.GoogleMapOptions: the map's starting camera
// (the stand-in's map has no camera to set).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {
    public GoogleMapOptions camera(CameraPosition camera) { return this; }
}
