/*
 * System notification listener callbacks for posted and removed notifications. Each callback calls
 * the superclass first, then builds a one-line text with the notification's package name, tag and
 * group key.
 */
package com.bravivan.miaowu.app.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public final class NotificationListener extends NotificationListenerService {
    public final String TAG = "NotificationListener";

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        super.onNotificationPosted(statusBarNotification);
        // A null notification gives null for each of the three parts, and string concatenation
        // writes each one as the word null.
        String message = "Notification posted " + (statusBarNotification == null ? null : statusBarNotification.getPackageName()) + "    " + (statusBarNotification == null ? null : statusBarNotification.getTag()) + "   " + (statusBarNotification == null ? null : statusBarNotification.getGroupKey());
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        super.onNotificationRemoved(statusBarNotification);
        String message = "Notification removed " + (statusBarNotification == null ? null : statusBarNotification.getPackageName()) + "    " + (statusBarNotification == null ? null : statusBarNotification.getTag()) + "   " + (statusBarNotification == null ? null : statusBarNotification.getGroupKey());
    }
}
