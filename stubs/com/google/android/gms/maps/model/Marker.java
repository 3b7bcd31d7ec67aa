// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker: a marker placed on a map.
package com.google.android.gms.maps.model;

public final class Marker {
}
