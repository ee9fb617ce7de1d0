/*
 * Asks NotificationManagerCompat whether this app's notifications are enabled; the compat class
 * also covers older API levels.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限状态
 */
public class NotifyState {

    /**
     * 本应用的通知是否已开启
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
