/*
 * Schedules, stores, re-arms and shows local notifications through AlarmManager, keeping a
 * per-user JSON map of pending notifications in SharedPreferences. scheduleNotification first
 * stores the data under its notification id, then sets an RTC alarm whose broadcast intent carries
 * the Gson-serialized data back to onReceive. rescheduleAll replays the stored map (BootReceiver
 * calls it), and cancelNotification cancels the alarm and drops the entry. When an alarm fires,
 * its entry is removed and the data is either posted on the EventBus while the app is in the
 * foreground or shown as a system notification. The store file is chosen by the current session
 * user id, so every read and write targets that user's map.
 */
package com.lorrelor.sidekick.receivers;

import de.greenrobot.event.EventBus;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.events.NotificationEvent;
import com.lorrelor.sidekick.models.NotificationData;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This broadcast receiver shows notification trigger by AlarmManager.
 */
public class NotificationReceiver extends BroadcastReceiver {
    /**
     * onReceive is called when an alarm is triggered.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the stored map is touched, so a version-0 store loses its old value before
        // removeStoredNotification below rewrites the same key.
        migrateLegacyStorage(context);

        Bundle b = intent.getExtras();
        Object o = b.get("bundle.notification_data");
        // Only a String extra under this key is handled; any other payload, or a missing one,
        // makes the receiver do nothing.
        if (o != null && o instanceof String) {
            String publicData = (String) o;
            NotificationData notificationData = new Gson().fromJson(publicData, NotificationData.class);
            // The alarm has fired, so its entry is dropped before any delivery path is chosen;
            // rescheduleAll will not re-arm it even when delivery is skipped below.
            removeStoredNotification(context, notificationData.getNotificationId());

            if (SidekickApplication.isInForeground()) {
                // App is in foreground. Sent as an event instead.
                EventBus.getDefault().post(new NotificationEvent(notificationData));
            } else if (!PreferenceManager.getDefaultSharedPreferences(context)
                    .contains(context.getString(R.string.sp_user_output))) {
                // User isn't even set up. Don't need to to any
                return;
            } else {
                showNotification(context, notificationData);
            }
        }
    }

    /**
     * A version of 0, which is also the default when the key is absent, removes the old stored map
     * and records version 1. Later calls read 1 and skip this, so each user store is migrated at
     * most once.
     */
    private void migrateLegacyStorage(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // remove old preference
        if (preferences.getInt(context.getString(R.string.sp_usr_notifications_version), 0) == 0) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(context.getString(R.string.sp_usr_notifications));
            editor.putInt(context.getString(R.string.sp_usr_notifications_version), 1);
            editor.apply();
        }
    }

    /**
     * Schedule alarm for notification.
     */
    public static void scheduleNotification(Context context, NotificationData data) {
        // Store calendar
        storeNotification(context, data);
        // Start scheduler
        scheduleAlarm(context, data);
    }

    /**
     * Data whose time has already passed is only removed from the store and never fires; for
     * example, a date one minute in the past is discarded. Otherwise the notification id is the
     * PendingIntent request code. A later schedule with the same id therefore matches the same
     * PendingIntent: FLAG_UPDATE_CURRENT swaps in the new extras and set replaces the earlier
     * alarm.
     */
    private static void scheduleAlarm(Context context, NotificationData data) {
        // Too late, the notification time has expired.
        if (data.getDate() < System.currentTimeMillis()) {
            removeStoredNotification(context, data.getNotificationId());
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(data.getDate());

            AlarmManager am = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            Intent intent = new Intent(context, NotificationReceiver.class);
            intent.putExtra("bundle.notification_data", new Gson().toJson(data));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context, data.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // RTC does not wake the device, so an alarm that comes due while the device sleeps is
            // delivered when it next wakes.
            am.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Reschedule added notification on boot.
     */
    public static void rescheduleAll(Context context) {
        // loadNotifications returns an empty object when nothing is stored or the stored text
        // fails to parse, and then the loop runs zero times.
        JSONObject list = loadNotifications(context);
        Iterator<String> iterator = list.keys();
        Gson gson = new Gson();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                // Each value is a JSON string of NotificationData. scheduleAlarm may remove
                // expired entries, but removeStoredNotification loads its own fresh copy of the
                // map, so the object being iterated here is not changed.
                NotificationData data = gson.fromJson(list.getString(key), NotificationData.class);
                scheduleAlarm(context, data);
            } catch (JSONException e) {
                // A value that cannot be read as a string is skipped, and the remaining entries
                // are still scheduled.
                e.printStackTrace();
            }
        }
    }

    private void showNotification(Context context, NotificationData data) {
        SharedPreferences sp = SidekickUtils.getDefaultPreferences(context);
        // Notifications are shown unless the user has explicitly turned this preference off; it
        // defaults to true when never set.
        if (sp.getBoolean(context.getString(R.string.sp_usr_notifications_enabled), true)) {
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int defaultNotif = Notification.DEFAULT_ALL;
            // Quiet hours run from 22:00 through 08:59 because the check is hour <= 8. For
            // example, at 08:30 only lights are used, while at 09:00 sound and vibration return
            // with DEFAULT_ALL.
            if ((hour >= 22 || hour <= 8)) {
                // Disable sound and vibration
                defaultNotif = Notification.DEFAULT_LIGHTS;
            }

            Intent notificationIntent = new Intent(context, MainActivity.class);
            notificationIntent.putExtra("extra_notification", new Gson().toJson(data));
            // CLEAR_TOP with SINGLE_TOP lets an existing MainActivity receive this intent through
            // onNewIntent instead of a new instance being stacked.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The notification id is the request code, so these extras replace only those of an
            // earlier content intent with the same id.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    data.getNotificationId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // notify with the same id replaces an already shown notification for that id, and
            // auto-cancel removes it once tapped.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(SidekickUtils.getDrawableId(context, data.getTitleIcon()))
                    .setContentTitle(data.getTitle())
                    .setContentText(data.getContent())
                    .setWhen(data.getDate())
                    .setColor(ContextCompat.getColor(context, R.color.black))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            SidekickUtils.getDrawableId(context, data.getLargeIcon())))
                    .setDefaults(defaultNotif)
                    .setContentIntent(pendingIntent)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setAutoCancel(true);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(data.getNotificationId(), builder.build());
        }
    }

    /**
     * Cancel alarm for notification.
     */
    public static void cancelNotification(Context context, int notificationId) {
        AlarmManager am = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // To be cancelled, this PendingIntent must match the one built in scheduleAlarm: the same
        // request code and target component. Extras are not part of that match, so a bare intent
        // is enough.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(context, NotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pendingIntent);

        // The alarm is cancelled before the entry is removed, so rescheduleAll cannot re-arm this
        // id afterwards.
        removeStoredNotification(context, notificationId);
    }

    /**
     * The whole map lives under one string key as a JSON object of id to serialized data. It falls
     * back to an empty object when the key is missing or the text is malformed.
     */
    private static JSONObject loadNotifications(Context context) {
        String defaultValue = "{}";
        String insecurePublicData = getPreferences(context).getString(
                context.getString(R.string.sp_usr_notifications), defaultValue);
        JSONObject list = new JSONObject();
        try {
            list = new JSONObject(insecurePublicData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Read-modify-write of the whole map: storing an id that is already present overwrites its
     * earlier data.
     */
    private static void storeNotification(Context context, NotificationData data) {
        SharedPreferences sp = getPreferences(context);
        JSONObject list = loadNotifications(context);
        try {
            Gson gson = new Gson();
            list.put(String.valueOf(data.getNotificationId()), gson.toJson(data));
            sp.edit().putString(context.getString(R.string.sp_usr_notifications), list.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing an id that is absent leaves the map unchanged, but the map is still written back.
     */
    private static void removeStoredNotification(Context context, int notificationId) {
        SharedPreferences sp = getPreferences(context);
        JSONObject list = loadNotifications(context);
        list.remove(String.valueOf(notificationId));
        sp.edit().putString(context.getString(R.string.sp_usr_notifications), list.toString()).apply();
    }

    /**
     * The file name embeds the session user id; for example, user 42 uses "42_notifications".
     * Switching the current user therefore changes which map every method here sees.
     */
    private static SharedPreferences getPreferences(Context context) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        return context.getSharedPreferences(String.format("%d_%s",
                userId, "notifications"), Context.MODE_PRIVATE);
    }
}
