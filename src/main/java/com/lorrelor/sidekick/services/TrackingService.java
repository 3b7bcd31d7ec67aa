/*
 * Foreground service that records a run from fused location fixes. A fix joins the current segment
 * and adds distance only when GPS is on, its accuracy is under 20 m and tracking is not paused;
 * the first such fix starts the clock and the notification ticker. Pausing stores the current
 * segment, and resuming starts a new list; elapsed time excludes pauses. Clients send message
 * codes to handleMessage and get answers by broadcast; finishing builds GPX from all segments. The
 * notification is rebuilt each second and on pause or resume, and its button reaches pause and
 * resume through StopReceiver.
 */
package com.lorrelor.sidekick.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.GpxParser;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TrackingService extends AbstractService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Number of consecutive poor fixes after which code 11 is broadcast, once per run of poor
     * fixes.
     */
    private static final int ACCURATE_FIX_NOTIFY_COUNT = 10;

    /**
     * NotificationTicker posts itself on this handler, so its updates run on the thread that
     * created the service.
     */
    Handler handler = new Handler();

    /**
     * Stored segments; pause and finishing each add the current locations list.
     */
    private ArrayList<ArrayList<Location>> segments;
    /**
     * Current segment; resume replaces it with a new list, so the list already in segments stays
     * unchanged.
     */
    private ArrayList<Location> locations;
    /**
     * Every accepted fix across all segments as LatLng; only initialize resets it, and code 10
     * sends it.
     */
    private ArrayList<LatLng> points;

    /**
     * Remembers that updates were wanted, so onConnected can request them once the client
     * connects.
     */
    private boolean locationRequested;

    /**
     * elapsedRealtime of the first accepted fix; 0 means not started, which sendStatus reports and
     * getElapsedTime turns into 0.
     */
    private long startTime;
    /**
     * Total milliseconds of closed pauses; pauseStart marks the open one.
     */
    private long pausedDuration;
    private long pauseStart;

    private boolean paused;

    /**
     * Meters summed between consecutive fixes within a segment.
     */
    private double distance;

    private int poorFixCount;

    /**
     * Read by NotificationTicker; once true, the next tick returns without reposting itself.
     */
    boolean tickerStopped;

    private boolean connected;
    private GoogleApiClient apiClient;

    private LocationRequest locationRequest;

    /**
     * Static, so isRunning answers without an instance.
     */
    private static boolean running;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    private BroadcastReceiver stopReceiver = new StopReceiver(this);

    public static boolean isRunning() {
        return running;
    }

    @Override
    public void initialize() {
        running = true;
        this.segments = new ArrayList<>();
        this.locations = new ArrayList<>();
        this.points = new ArrayList<>();

        locationRequested = false;

        startTime = 0;
        pausedDuration = 0;

        distance = 0;

        this.poorFixCount = 0;

        connected = false;

        locationRequest = new LocationRequest();
        // A fix about every 4 s, no faster than every 3.5 s, at high accuracy.
        locationRequest.setInterval(4000L);
        locationRequest.setFastestInterval(3500L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();
        // connect is asynchronous, so the call below only sets the flag while connected is false,
        // and onConnected makes the real request.
        apiClient.connect();

        requestLocationUpdates();

        registerReceiver(stopReceiver, new IntentFilter("intent.stop"));

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2 is the same id that updateNotification replaces and cancel removes.
        startForeground(2, buildNotification());
    }

    @Override
    public void onDestroy() {
        running = false;

        unregisterReceiver(stopReceiver);

        if(notificationManager != null) {
            notificationManager.cancel(2);
        }

        super.onDestroy();
    }

    private Notification buildNotification() {
        Mission mission = null;
        long happyId = -1;

        // Takes the first of the current user's scores with exactly one mission id whose mission
        // passes the check below; scores with zero or several missions are skipped.
        ArrayList<LocalScore> scores = ScoreStore.queryScores(null, SessionManager.getInstance().getCurrentUserId());
        for(LocalScore score: scores) {
            if(score.getScore().getMissionIds().size() != 1) {
                continue;
            }

            Mission candidate = MissionDao.getById(score.getScore().getMissionIds().get(0));

            // Only a running mission of the activity category gets tracked in the notification
            if(candidate.getTypeId() == 202 &&
                    candidate.getCategoryId() == 102) {
                mission = candidate;
                // -1 stands for no happy-hour mission id.
                happyId = score.getScore().getHappyHourMissionId() != null ? score.getScore().getHappyHourMissionId() : -1;
                break;
            }
        }

        // The extra carries the pause state at build time; FLAG_UPDATE_CURRENT replaces the extra
        // of the existing PendingIntent on each rebuild.
        Intent intent = new Intent("intent.stop");
        intent.putExtra("extra.notification_state", paused);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Action action = new NotificationCompat.Action.Builder(paused ? R.drawable.ic_notif_play : R.drawable.ic_notif_pause,
                getString(paused ? R.string.resume : R.string.pause), pendingIntent).build();

        // The builder is reused across rebuilds, so only the action and text change.
        if(notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder
                    .setSmallIcon(R.drawable.ic_notif)
                    .setContentTitle(getString(R.string.app_name))
                    .setOngoing(true);
        }

        // Clearing earlier actions keeps a single pause/resume button instead of adding one per
        // rebuild.
        if(notificationBuilder.mActions != null) {
            notificationBuilder.mActions.clear();
        }

        notificationBuilder.addAction(action);

        // Without a matching mission, text and content intent are not set, so values from an
        // earlier build stay on the reused builder.
        if(mission != null) {
            String description = getString(R.string.km, formatDistance(distance));
            String title = mission.getName();
            String duration = formatDuration(getElapsedTime());

            // For example, 1534 m and 125000 ms give formatDistance "1.5" inside the km string and
            // formatDuration "02:05".
            String text = String.format("%s - %s - %s", title, description, duration);
            notificationBuilder.setContentText(text);

            Intent missionIntent = new Intent(this, MainActivity.class);
            missionIntent.putExtra("extra.tracking_id", mission.getId());
            missionIntent.putExtra("extra.tracking_happy_id", happyId);
            missionIntent.setAction("missionTracking");
            PendingIntent missionPendingIntent = PendingIntent.getActivity(this, 0, missionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(missionPendingIntent);
        }

        return notificationBuilder.build();
    }

    final void updateNotification() {
        notificationManager.notify(2, buildNotification());
    }

    @Override
    public void release() {
        // getGpx is called for its side effect of removing updates and disconnecting; its result
        // is dropped.
        stopNotificationTicker();
        notificationManager.cancel(2);
        getGpx();
        stopForeground(true);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // Code 12 answers with started, paused and the current stats.
            case 12:
                sendStatus();
                break;

            // Code 10 includes the last fix and all points only once a fix exists; the stats are
            // always sent.
            case 10: {
                Bundle bundle = new Bundle();
                if(locations != null && locations.size() > 0) {
                    bundle.putParcelable("bundle.location", locations.get(locations.size() - 1));
                    bundle.putParcelableArrayList("bundle.points", points);
                }

                putStats(bundle);

                broadcast(10, bundle);
                break;
            }

            case 13: {
                // While running, the current segment is stored here; while paused, pause has
                // already stored it.
                if(!paused) {
                    segments.add(locations);
                } else {
                    // Closes the open pause, so elapsed time ends at the moment of finishing.
                    pausedDuration += SystemClock.elapsedRealtime() - pauseStart;
                    // The open pause is now counted in pausedDuration, so the run no longer counts as paused.
                    paused = false;
                }

                // getGpx removes location updates before building, so no fix changes the segments
                // during the build.
                String gpx = getGpx();

                Bundle bundle = new Bundle();
                bundle.putString("bundle.gpx", gpx);
                bundle.putDouble("bundle.average_speed", getAverageSpeed());
                bundle.putLong("bundle.elapsed_time", getElapsedTime());
                broadcast(13, bundle);

                // Teardown comes after the result broadcast: ticker, foreground state,
                // notification, then the service itself.
                stopNotificationTicker();
                stopForeground(true);
                notificationManager.cancel(2);
                stopSelf();

                break;
            }

            case 14:
                pause();
                break;

            case 15:
                resume();
                break;

            // Code 17 tears down like 13 but builds and broadcasts no result.
            case 17:
                stopNotificationTicker();
                stopForeground(true);
                notificationManager.cancel(2);
                stopSelf();
                break;

            // Code 16 toggles between pause and resume.
            case 16:
                if(paused) {
                    resume();
                } else {
                    pause();
                }
        }
    }

    private void putStats(Bundle bundle) {
        bundle.putDouble("bundle.distance", distance);
        bundle.putLong("bundle.elapsed_time", getElapsedTime());
        // Speed over roughly the last 7 seconds, in m/s.
        bundle.putDouble("bundle.speed", getRecentSpeed(7));
        bundle.putDouble("bundle.average_speed", getAverageSpeed());
    }

    private void sendStatus() {
        Bundle b = new Bundle();

        // started turns true once the first accurate fix sets startTime.
        b.putBoolean("bundle.started", startTime != 0);
        b.putBoolean("bundle.paused", paused);

        putStats(b);

        broadcast(12, b);
    }

    final void pause() {
        if(!paused) {
            paused = true;
            pauseStart = SystemClock.elapsedRealtime();
            // Stores the current segment; fixes while paused join no list, and resume swaps in a
            // new one.
            segments.add(locations);
            broadcast(14);
        }

        // Runs even when already paused, so the button always matches the current state.
        updateNotification();
    }

    final void resume() {
        if(paused) {
            paused = false;
            // Before the first accurate fix, startTime is 0 and time is not counted yet, so the
            // pause is not added.
            if(startTime != 0) {
                pausedDuration += SystemClock.elapsedRealtime() - pauseStart;
            }

            Bundle b = new Bundle();
            b.putLong("bundle.elapsed_time", getElapsedTime());
            broadcast(15, b);

            // A fresh list starts a new segment; the old one is already in segments from pause.
            locations = new ArrayList<>();
        }

        updateNotification();
    }

    public void requestLocationUpdates() {
        locationRequested = true;
        // Before connection, only the flag is set, and onConnected repeats this call.
        if(connected) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }

    private void startNotificationTicker() {
        tickerStopped = false;
        NotificationTicker ticker = new NotificationTicker(this);
        // Started only from the first accurate fix; each run updates the notification and posts
        // itself again after 1 s.
        handler.post(ticker);
    }

    private void stopNotificationTicker() {
        tickerStopped = true;
    }

    public String getGpx() {
        // When apiClient.isConnected() holds, updates are removed first so no further fixes join the track.
        if(apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            apiClient.disconnect();
        }

        return buildGpx();
    }

    public long getElapsedTime() {
        long elapsedTime = 0;
        if(startTime != 0) {
            // Example: start 10000, now 70000, closed pauses 5000, paused since 65000 gives 70000
            // − 10000 − 5000 − 5000 = 50000 ms.
            elapsedTime = SystemClock.elapsedRealtime() - startTime - pausedDuration;
            if(paused) {
                elapsedTime -= SystemClock.elapsedRealtime() - pauseStart;
            }
        }
        return elapsedTime;
    }

    public double getAverageSpeed() {
        long seconds = getElapsedTime() / 1000;
        // Meters per second over whole seconds; under 1 s gives 0, and 1000 m in 250 s gives 4.0.
        return seconds <= 0 ? 0 : distance / seconds;
    }

    public double getRecentSpeed(int sec) {
        int interval = sec * 1000;
        // Uses only the current segment, so fixes from before the last resume are ignored.
        ArrayList<Location> localLocations = new ArrayList<>(locations);

        if(localLocations.size() <= 1) {
            return 0;
        }

        Location last = localLocations.get(localLocations.size() - 2);
        // Location.getTime is wall-clock milliseconds, compared with currentTimeMillis; if the
        // second-newest fix is older than the window, speed is 0.
        if(System.currentTimeMillis() - last.getTime() > interval) {
            return 0;
        }

        double speed = 0;
        double distance = 0;
        double duration = 0;
        long timeDifference = 0;

        // Walks pairs from newest to oldest, summing distance and fix-time gaps, until the older
        // fix of a pair is at least the window old.
        for(int i = 0; duration < interval && i < localLocations.size() - 1; i++) {
            Location prev = localLocations.get(localLocations.size() - i - 2);
            Location next = localLocations.get(localLocations.size() - i - 1);

            distance += prev.distanceTo(next);
            duration = System.currentTimeMillis() - prev.getTime();

            timeDifference += next.getTime() - prev.getTime();
        }

        if(timeDifference == 0) {
            return 0;
        }

        if(distance == 0) {
            return 0;
        }

        // timeDifference / 1000 is long division, so the gap counts in whole seconds; 12 m over
        // 4000 ms gives 3.0 m/s.
        speed = distance / (timeDifference / 1000);

        // Values over 100 m/s, including infinity from a gap under one second, are reported as 0.
        if(speed > 100) {
            speed = 0;
        }

        return speed;
    }

    public String buildGpx() {
        StringBuilder gpx = new StringBuilder();

        // Returns null when no segment was stored or the first one has no fixes.
        if (segments == null || segments.size() == 0 || segments.get(0).size() == 0) {
            return null;
        }

        gpx.append("<gpx xmlns=\"http://www.topografix.com/GPX/1/1\" "
                + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                + "xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\" "
                + "version=\"1.1\" " + "creator=\"ActivityTracker\">");
        // The track name is the first fix's time in the default time zone.
        String trackName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(segments.get(0).get(0).getTime()));
        gpx.append(String.format("<trk><name>%s</name>", trackName));

        // Each stored segment, even an empty one, becomes its own trkseg.
        for (int i = 0; i < segments.size(); i++) {
            gpx.append("<trkseg>");
            ArrayList<Location> segment = segments.get(i);

            for (int j = 0; j < segment.size(); j++) {
                Location l = segment.get(j);
                // Locale.US keeps a dot as decimal separator; latitude and longitude get six
                // decimals, elevation two.
                gpx.append(String.format(Locale.US, "<trkpt lat=\"%.06f\" lon=\"%.06f\"><ele>%.02f</ele><time>%s</time></trkpt>", l.getLatitude(),
                        l.getLongitude(), l.getAltitude(),
                        GpxParser.isoOffsetDateFormat.format(new Date(l.getTime()))));
            }

            gpx.append("</trkseg>");
        }

        gpx.append("</trk>").append("</gpx>");

        return gpx.toString();
    }

    public static double toPace(double speed) {
        if (speed < 0.1) {
            return 0;
        }
        // m/s to minutes per km: 2.5 m/s gives 1000 / 2.5 = 400 s, or 6.67 min; results of 100 or
        // more, like speeds under 0.1, return 0.
        double result = (1 / speed) * 1000 / 60;
        if (result >= 100) {
            return 0;
        }
        return result;
    }

    @Override
    public void onConnected(Bundle bundle) {
        connected = true;
        if(locationRequested) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects; onConnected then requests updates again, since locationRequested stays true.
        apiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationManager locMan = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Fixes count only while the GPS provider is on; others change nothing, not even the
        // poor-fix counter.
        if (locMan.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (location.getAccuracy() >= 20) {
                poorFixCount++;
                // Equality means the broadcast fires once per run of poor fixes, until a good fix
                // resets the count.
                if (poorFixCount == ACCURATE_FIX_NOTIFY_COUNT) {
                    broadcast(11);
                }
            } else {
                poorFixCount = 0;
                // While paused a fix neither joins the track nor adds distance.
                if (paused) return;

                locations.add(location);
                points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                // Distance is only added between fixes of the same segment, so the gap across a
                // pause adds nothing.
                if (locations.size() > 1) {
                    distance += location.distanceTo(locations.get(locations.size() - 2));
                }

                // The first accepted fix starts the clock, informs clients and starts the ticker.
                if (startTime == 0) {
                    startTime = SystemClock.elapsedRealtime();
                    sendStatus();

                    startNotificationTicker();
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    public static String formatDistance(double distance) {
        // Meters to km: 850 gives "0.850" and 1534 gives "1.5", with the default locale's decimal
        // separator.
        distance /= 1000;
        return distance < 1d ? String.format("%.3f", distance) : String.format("%.1f", distance);
    }

    public static String formatDuration(long durationMillis) {
        // Minutes do not roll into hours: 3725000 ms gives "62:05".
        long sec = durationMillis / 1000;
        return String.format("%02d:%02d", sec / 60, sec % 60);
    }
}
