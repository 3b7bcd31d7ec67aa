/*
 * One-shot layout listener, used when the map container had no height yet. On the first global
 * layout it unregisters itself, then draws the track on the given map through
 * TrackResultsFragment.drawTrackOf.
 */
package com.lorrelor.sidekick.profile;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;

// Draws the track once the map view has been laid out.
class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    MapLayoutListener(MapReadyCallback callback, GoogleMap googleMap)
    {
        parent = callback;
        map = googleMap;
    }

    @Override
    public void onGlobalLayout()
    {
        // removeOnGlobalLayoutListener exists from API 16; older versions only offer
        // removeGlobalOnLayoutListener.
        if(Build.VERSION.SDK_INT >= 16)
            parent.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        else
            parent.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        TrackResultsFragment.drawTrackOf(parent.fragment, map);
    }

    final GoogleMap map;
    final MapReadyCallback parent;
}
