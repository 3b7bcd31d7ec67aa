// Stand-in for Google Play services' com.google.android.gms.maps.model.BitmapDescriptor: a marker image, here
// the default marker tinted with a hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) { this.hue = hue; }
}
