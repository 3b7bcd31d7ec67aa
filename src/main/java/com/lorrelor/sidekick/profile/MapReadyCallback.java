/*
 * Receives the GoogleMap once it is ready. If the container view already has a height the track is
 * drawn at once; otherwise drawing waits for a MapLayoutListener after layout. Nothing happens if
 * the fragment is detached.
 */
package com.lorrelor.sidekick.profile;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class MapReadyCallback implements OnMapReadyCallback
{

    MapReadyCallback(TrackResultsFragment trackresultsfragment, View view1)
    {
        fragment = trackresultsfragment;
        view = view1;
    }

    @Override
    public void onMapReady(GoogleMap map)
    {
        if(!fragment.isAdded())
            return;
        if(view.getHeight() == 0)
            view.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this, map));
        else
            TrackResultsFragment.drawTrackOf(fragment, map);
    }

    final TrackResultsFragment fragment;
    final View view;
}
