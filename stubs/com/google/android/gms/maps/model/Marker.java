// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker: a marker placed on a map.
package com.google.android.gms.maps.model;

public final class Marker {
    public final LatLng position;
    public final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }
}
