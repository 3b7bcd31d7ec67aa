// Stand-in for Google Play services' com.google.android.gms.maps.model.Polyline: a line drawn on a map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    public List<LatLng> points;
    public int color;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
        color = options.color;
    }

    public void setColor(int color) { this.color = color; }

    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
}
