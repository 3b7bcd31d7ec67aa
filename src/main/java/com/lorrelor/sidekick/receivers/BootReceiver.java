package com.lorrelor.sidekick.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This broadcast receiver rescheduled notification on DEVICE BOOT.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // AlarmManager alarms are cleared on reboot, so every stored notification is re-armed.
        NotificationReceiver.rescheduleAll(context);
    }
}
