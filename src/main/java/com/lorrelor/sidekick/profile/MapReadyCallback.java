package com.lorrelor.sidekick.profile;

import android.view.View;

import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.e;

class MapReadyCallback implements e
{

    MapReadyCallback(TrackResultsFragment trackresultsfragment, View view1)
    {
        fragment = trackresultsfragment;
        view = view1;
    }

    @Override
    public void a(c_2 map)
    {
        // A map that arrives after the fragment has detached is ignored.
        if(!fragment.isAdded())
            return;
        // A height of 0 means the view has not been laid out yet, so drawing waits for the first
        // layout pass.
        if(view.getHeight() == 0)
            view.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this, map));
        else
            TrackResultsFragment.drawTrackOf(fragment, map);
    }

    final TrackResultsFragment fragment;
    final View view;
}
