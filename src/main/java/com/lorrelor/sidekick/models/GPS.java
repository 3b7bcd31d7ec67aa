/*
 * Holds a named GPS track as a list of location segments and turns it into map coordinates.
 * getPoints copies each segment into a fresh list of LatLng values, and getMergedPoints flattens
 * those lists into one. The first-point and last-point helpers build on these. Each derived method
 * depends on validate, so an unset or empty track gives an empty list or null rather than an index
 * error.
 */
package com.lorrelor.sidekick.models;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class GPS
{
    private String mName;

    /**
     * Each inner list is a separate segment of GPS locations.
     */
    private ArrayList<ArrayList<Location>> mLocations;

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public ArrayList<ArrayList<Location>> getLocations()
    {
        return mLocations;
    }

    public void setLocations(ArrayList<ArrayList<Location>> locations)
    {
        mLocations = locations;
    }

    /**
     * Segment boundaries are kept. A track with two segments of 3 and 2 locations gives two lists
     * of 3 and 2 points. Returns an empty list when validate fails.
     */
    public ArrayList<ArrayList<LatLng>> getPoints()
    {
        ArrayList<ArrayList<LatLng>> finalLegs = new ArrayList<>();

        if(validate())
        {
            for(int i = 0; i < mLocations.size(); i++)
            {
                ArrayList<Location> locationLegs = mLocations.get(i);
                ArrayList<LatLng> pointLegs = new ArrayList<>();

                for(int j = 0; j < locationLegs.size(); j++)
                {
                    Location location = locationLegs.get(j);
                    pointLegs.add(new LatLng(location.getLatitude(), location.getLongitude()));
                }

                finalLegs.add(pointLegs);
            }
        }


        return finalLegs;
    }


    public LatLng getFirstPoint()
    {
        LatLng point = null;

        if(validate())
        {
            Location location = mLocations.get(0).get(0);
            point = new LatLng(location.getLatitude(), location.getLongitude());
        }

        return point;
    }

    public LatLng getLastPoint()
    {
        LatLng point = null;

        if(validate())
        {
            // Reads from the merged list, so the result is the last point of the last non-empty
            // segment, even when trailing segments are empty.
            ArrayList<LatLng> points = getMergedPoints();
            point = points.get(points.size() - 1);
        }

        return point;
    }

    public ArrayList<LatLng> getMergedPoints()
    {
        ArrayList<LatLng> finalPoints = new ArrayList<>();

        for(ArrayList<LatLng> leg : getPoints())
        {
            finalPoints.addAll(leg);
        }

        return finalPoints;
    }

    /**
     * Checks only the first segment; later segments may still be empty.
     */
    public boolean validate()
    {
        return mLocations != null && mLocations.size() > 0 && mLocations.get(0).size() > 0;
    }
}
