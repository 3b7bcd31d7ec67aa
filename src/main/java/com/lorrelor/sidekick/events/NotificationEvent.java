/*
 * Immutable event wrapping one NotificationData value, fixed once at construction.
 */
package com.lorrelor.sidekick.events;

import com.lorrelor.sidekick.models.NotificationData;

public class NotificationEvent {
    public final NotificationData notification;

    public NotificationEvent(NotificationData data) {
        notification = data;
    }
}
