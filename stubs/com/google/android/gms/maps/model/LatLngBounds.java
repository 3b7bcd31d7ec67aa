// Stand-in for Google Play services' com.google.android.gms.maps.model.LatLngBounds: a box around points (the
// stand-in's map has no camera to fit to it).
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    LatLngBounds() {
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        public Builder include(LatLng point) { return this; }

        public LatLngBounds build() { return new LatLngBounds(); }
    }
}
