// Stand-in for Google Play services' com.google.android.gms.maps.model.Polyline: a line drawn on a map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    public void setColor(int color) {
    }

    public void setPoints(List<LatLng> points) {
    }
}
