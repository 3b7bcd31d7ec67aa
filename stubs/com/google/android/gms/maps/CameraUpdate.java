// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate: a camera move (the stand-in's map
// has no camera to move).
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
