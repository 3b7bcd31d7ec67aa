/*
 * Drives a GPS-tracked run through Robolectric from start to finish. Simulated fixes reach the
 * app, and the tracking screen and the ongoing notification show distance and time. The finished
 * run's score, its GPX track, a badge push and the results map are then checked against the fake
 * backend. trackingService must be called before Start so that the app's bind reaches a real
 * service instance. fix places each point due north of a fixed start and then lets 5000 of frames
 * pass. One test pauses mid-run to check that time and distance while paused are left out; the
 * other pauses before the first fix and checks the notification's clock.
 */
package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.mission.ui.MissionResultsFragment;
import com.lorrelor.sidekick.mission.ui.MissionTrackingFragment;
import com.lorrelor.sidekick.profile.TrackResultsFragment;
import com.lorrelor.sidekick.services.MyGcmListenerService;
import com.lorrelor.sidekick.services.TrackingService;
import com.lorrelor.sidekick.smartfren.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import backend.Store;

/** A GPS-tracked run (type 202): MissionTrackingFragment with TrackingService, then its results. */
public class TrackingTest extends MissionScreens {

    /** Robolectric binds a service only to an instance it has been handed: the app's own TrackingService. */
    static TrackingService trackingService() {
        Application app = RuntimeEnvironment.getApplication();
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();
        // Robolectric's bindService hands back the binder registered for this component, so the
        // app binds to this exact instance rather than to none.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TrackingService.class),
                service.onBind(new Intent(app, TrackingService.class)));
        return service;
    }

    /** A GPS fix north of the start by the given metres (about 111 km a degree), accurate to 5 m. */
    static void fix(double north) {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        // Converts metres to degrees of latitude. For example, fix(100) gives 64.1 + 100 / 111195
        // ≈ 64.1008993 while the longitude stays fixed, so successive fixes lie on one meridian.
        l.setLatitude(64.1 + north / 111_195.0);
        l.setLongitude(-21.9);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        // The fix is stamped with the current simulated clock, so fixes taken 5 s apart carry
        // times 5 s apart.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(l);
        // Every fix is followed by 5000 of frames. The pause assertion below counts this toward
        // its 20 s, so each fix also moves the test clock on.
        frames(5_000);
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void runIsTrackedPausedFromTheNotificationAndFinished() throws Exception {
        MainActivity main = home();
        showWindow(main);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openCategory(main, R.id.button_dashboard_move);
        tap(main, "Run / walk");
        TrackingService service = trackingService();

        // Start asks for the location permission; the user grants it
        tap(main, "Start");
        // Start must ask for fine location first; the tracking screen opens only after the grant
        // is reported back through onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        until(() -> current(main) instanceof MissionTrackingFragment);
        assertTrue(dialog().isShowing()); // locating

        // The run's time is measured from just before the first fix, because the run is still
        // locating until that fix arrives.
        long start = SystemClock.elapsedRealtime();
        fix(0);
        assertTrue(!dialog().isShowing());
        fix(100);
        fix(200);
        // Two steps of 100.25 m make 200.5 m, which is shown in kilometres as 0.201.
        until(() -> text(main, R.id.textview_tracking_distance).equals("0.201")); // 100.25 m a step here

        // Pause from the notification's button; a fix while paused counts for nothing
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the id it was posted under. Its first action is Pause
        // while the run is going and Resume while it is paused.
        Notification notification = shadowOf(notifications).getNotification(2);
        assertEquals(app.getString(R.string.pause), notification.actions[0].title.toString());
        long paused = SystemClock.elapsedRealtime();
        notification.actions[0].actionIntent.send();
        until(() -> text(main, R.id.button_tracking_stop).equals(app.getString(R.string.resume)));
        // This fix is 1000 m past the last one but arrives while paused, so it must not add to the
        // distance.
        fix(1_200);
        frames(15_000);
        assertEquals(app.getString(R.string.resume), shadowOf(notifications).getNotification(2).actions[0].title.toString());
        // The pause spans fix(1_200)'s 5000 of frames plus the 15000 of frames after it, which is
        // why pause is at least 20000 below.
        long pause = SystemClock.elapsedRealtime() - paused;
        play();
        until(() -> text(main, R.id.button_tracking_stop).equals(app.getString(R.string.pause)));
        fix(1_300);
        fix(1_400);
        // After the resume, one more 100.25 m step is counted: 3 × 100.25 = 300.75 m, shown as
        // 0.301.
        until(() -> text(main, R.id.textview_tracking_distance).equals("0.301"));

        // This is the running time in milliseconds; it is compared with the score's seconds value,
        // so it is divided by 1000 there.
        long running = SystemClock.elapsedRealtime() - start - pause;
        tap(main, "Finish");
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1
                && serverScores().get(0).gpx != null && !text(main, R.id.textview_mission_results_distance).isEmpty());
        Store.Score run = serverScores().get(0);
        // The running time only (the pause left out), and 300 m (not the 1 km walked while paused)
        assertEquals(running / 1000.0, run.values.get(1), 2.0);
        assertTrue(pause >= 20_000);
        // values.get(1) is the time in seconds, and times values.get(0) it gives the distance in
        // metres, so values.get(0) is a speed. 300.75 m passes within the tolerance of 1.
        assertEquals(300.8, run.values.get(0) * run.values.get(1), 1.0);
        String gpx = new String(run.gpx, StandardCharsets.UTF_8);
        // Counts occurrences of the tag: a track with the tag twice splits into three pieces. The
        // two segments are the parts before and after the pause.
        assertEquals(2, gpx.split("<trkseg>").length - 1);
        assertEquals("301 m", text(main, R.id.textview_mission_results_distance));

        // The first run earns a badge; its push, arriving while the results show, opens the badge
        Store.Badge badge = backend.store().badges.values().iterator().next();
        // Delivers a push the way the listener service receives one, with extras naming the type
        // and the badge just earned by this run.
        Robolectric.buildService(MyGcmListenerService.class, new Intent()
                .putExtra("type", "2").putExtra("badgeId", String.valueOf(badge.id))).create().startCommand(0, 1);
        until(() -> dialog().findViewById(R.id.textview_badge_title) != null);
        assertEquals("First steps", ((TextView) dialog().findViewById(R.id.textview_badge_title)).getText().toString());
        dialog().findViewById(R.id.button_badge_dismiss).performClick();

        // The track on a map
        main.findViewById(R.id.button_mission_results_map).performClick();
        until(() -> current(main) instanceof TrackResultsFragment);
        SupportMapFragment mapFragment = (SupportMapFragment) current(main).getChildFragmentManager().findFragmentById(R.id.framelayout_map);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        // The map arrives through a callback, so it is held in an AtomicReference for the polling
        // lambda to read.
        mapFragment.getMapAsync(map::set);
        until(() -> map.get() != null && map.get().markers.size() == 2);
        // Two segments are drawn as two polylines.
        assertEquals(2, map.get().polylines.size());
    }

    @Test
    public void pauseWhileLocatingLeavesTheRunTimeWhole() throws Exception {
        MainActivity main = home();
        showWindow(main);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openCategory(main, R.id.button_dashboard_move);
        tap(main, "Run / walk");
        trackingService();
        tap(main, "Start");
        until(() -> current(main) instanceof MissionTrackingFragment);

        // Paused from the notification before the first fix, and resumed 15 s later
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Pauses before any fix has arrived, while the screen is still locating.
        shadowOf(notifications).getNotification(2).actions[0].actionIntent.send();
        until(() -> text(main, R.id.button_tracking_stop).equals(app.getString(R.string.resume)));
        frames(15_000);
        play();
        until(() -> text(main, R.id.button_tracking_stop).equals(app.getString(R.string.pause)));

        // The clock starts after the resume, so the 15 s paused beforehand must not show in the
        // notification's time.
        long start = SystemClock.elapsedRealtime();
        fix(0);
        fix(100);
        fix(200);
        until(() -> text(main, R.id.textview_tracking_distance).equals("0.201"));
        long running = SystemClock.elapsedRealtime() - start;
        // The notification's time is the whole run; the pause before it took nothing off
        String shown = shadowOf(shadowOf(notifications).getNotification(2)).getContentText().toString();
        // Takes the mm:ss after the last " - " in the notification text. For example, "… - 1:05"
        // splits into "1" and "05", which gives 65 s to compare within 2 s.
        String[] time = shown.substring(shown.lastIndexOf(" - ") + 3).split(":");
        assertEquals(running / 1000.0, Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]), 2.0);
    }
}
