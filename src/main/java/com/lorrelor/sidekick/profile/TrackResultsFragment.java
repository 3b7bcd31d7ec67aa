/*
 * Shows one tracking result: time, distance, either average speed or pace, and a map of the route
 * when the GPX track parses and validates. onCreate unpacks the arguments from newInstance and
 * parses the GPX text into gps. onViewCreated formats the figures and, for a valid track, adds a
 * SupportMapFragment whose MapReadyCallback, possibly through MapLayoutListener, ends in
 * drawTrack. The category picks both the theme used for inflation and the color of the ColorLabel
 * posted on each resume.
 */
package com.lorrelor.sidekick.profile;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.models.GPS;
import com.lorrelor.sidekick.services.TrackingService;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.GpxParser;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Single tracking result fragment class.
 */
public class TrackResultsFragment extends ThemedFragment {

    /**
     * Selects the inflation theme and the label color.
     */
    private int category;
    /**
     * The value 1202 forces the speed display regardless of the preference.
     */
    private int customId;
    /**
     * Seconds, as the hh:mm:ss conversion in onViewCreated assumes.
     */
    private double time;
    /**
     * Metres, shown as m or km and divided by time to give metres per second.
     */
    private double distance;
    /**
     * Stays null if parsing fails, and onViewCreated then adds no map.
     */
    private GPS gps;

    /**
     * Static bridge that lets the map callbacks in this package reach the private drawTrack.
     */
    static void drawTrackOf(TrackResultsFragment fragment, com.google.android.gms.maps.GoogleMap map) {
        fragment.drawTrack(map);
    }

    public static TrackResultsFragment newInstance(String gpx, int category,
            int customId, double distance, double time) {
        TrackResultsFragment fragment = new TrackResultsFragment();
        Bundle args = new Bundle();
        args.putInt("bundle.category", category);
        args.putInt("bundle.custom_id", customId);
        args.putString("bundle.gpx", gpx);
        args.putDouble("bundle.time", time);
        args.putDouble("bundle.distance", distance);
        fragment.setArguments(args);
        return fragment;
    }

    public TrackResultsFragment() {
        // Required empty constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getArguments().getInt("bundle.category");
        customId = getArguments().getInt("bundle.custom_id");
        String gpxContent = getArguments().getString("bundle.gpx");
        time = getArguments().getDouble("bundle.time");
        distance = getArguments().getDouble("bundle.distance");

        try {
            gps = GpxParser.parseGpx(gpxContent);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(getString(R.string.track), AppUtils.getPrimaryColor(getContext(), category)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return createThemedInflater(category).inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.linearlayout_mission_results_tracking).setVisibility(View.VISIBLE);

        TextView timeview = (TextView) view.findViewById(R.id.textview_mission_results_time);
        TextView distanceview = (TextView) view.findViewById(R.id.textview_mission_results_distance);
        TextView speedview = (TextView) view.findViewById(R.id.textview_mission_results_speed);
        TextView speedheader = (TextView) view.findViewById(R.id.textview_mission_results_speed_header);

        // calculate formatted data
        double distanceval = distance;
        int timeval = (int) time;
        // Metres per second; since this is double division, a zero time gives Infinity or NaN
        // instead of throwing.
        double speedval = distance / time;

        // convert total time in seconds to hh:mm:ss
        int hh = timeval / 3600;
        // 3725 s gives hh 1, mm 2, ss 5 and shows 01:02:05; under an hour the hours part is left
        // out, so 125 s shows 02:05.
        int mm = (timeval / 60) % 60;
        int ss = timeval % 60;

        StringBuilder timeBuilder = new StringBuilder();
        if (hh > 0) {
            timeBuilder.append(String.format("%02d:", hh));
        }
        timeBuilder.append(String.format("%02d:%02d", mm, ss));

        // show everything
        timeview.setText(timeBuilder.toString());
        // Whole metres first, replaced by kilometres with one decimal above 1000 m: 1534 m shows
        // 1.5 km, while exactly 1000 stays 1000 m.
        distanceview.setText(String.format("%.0f m", distanceval));

        if (distanceval > 1000) {
            distanceview.setText(String.format("%.1f km", (distanceval / 1000)));
        }

        SharedPreferences preferences = SidekickUtils.getDefaultPreferences(getContext());
        boolean showSpeed = preferences.getBoolean(getString(R.string.sp_usr_tracking_speed), false);
        // Speed is shown when the preference is on or customId is 1202; otherwise pace is shown.
        if (showSpeed || customId == 1202) {
            // show average speed
            speedheader.setText(R.string.average_speed);
            // m/s times 3.6 gives km/h, so 2.5 m/s shows 9.0 km/h.
            speedview.setText(String.format("%.1f km/h", (speedval * 3.6)));
        } else {
            // show average pace
            speedheader.setText(R.string.average_pace);
            double pace = TrackingService.toPace(speedval);
            int pp = (int) pace;
            // The fractional part becomes truncated seconds, so a pace of 5.75 shows 05:45.
            int ps = (int) ((pace - pp) * 60);
            speedview.setText(String.format("%02d:%02d", pp, ps));
        }

        // The map is added only for a parsed and validated track, so drawTrack can use gps without
        // a null check.
        if (gps != null && gps.validate()) {
            // get google map
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.framelayout_map, mapFragment).commit();
            // The map arrives later through MapReadyCallback, which decides whether to draw now or
            // after layout.
            mapFragment.getMapAsync(new MapReadyCallback(this, view));
        }
    }

    /**
     * Draws each segment as its own polyline in one color and adds every point to the bounds. It
     * then places a hue-120 (green) marker on the first point and a hue-0 (red) marker on the
     * last.
     */
    private void drawTrack(com.google.android.gms.maps.GoogleMap aVoid) {
        ArrayList<ArrayList<LatLng>> points = gps.getPoints();
        com.google.android.gms.maps.model.LatLngBounds.Builder llbb = LatLngBounds.builder();

        // track
        for (ArrayList<LatLng> line : points) {
            aVoid.addPolyline(new PolylineOptions().addAll(line).color(ContextCompat.getColor(getContext(), R.color.move_primary)));

            for (LatLng point : line) {
                llbb.include(point);
            }
        }

        // markers
        aVoid.addMarker(new MarkerOptions().position(gps.getFirstPoint()).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(120.0F)));
        aVoid.addMarker(new MarkerOptions().position(gps.getLastPoint()).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(0.0F)));

        // move the camera so the whole track fits
        aVoid.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(llbb.build(), getResources().getDimensionPixelSize(R.dimen.default_margin)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_map_tracking));
    }
}
