package com.tencent.android.tpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for the XG push SDK's XGPushBaseReceiver (com.tencent.xinge), which no registry here serves.
 * No push service runs here: a message arrives as a broadcast with ACTION_PUSH_MESSAGE and the extras
 * EXTRA_TITLE, EXTRA_CONTENT and EXTRA_CUSTOM_CONTENT. The receiver shows it as a notification whose
 * click opens the app's launcher activity (XGPushManager.onActivityStarted then reports the click),
 * and calls onNotificationShowedResult.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    private static final String CHANNEL_ID = "xg_push";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            return;
        }
        XGPushShowedResult message = new XGPushShowedResult(intent.getStringExtra(EXTRA_TITLE),
                intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        showNotification(context, message);
        onNotificationShowedResult(context, message);
    }

    /**
     * 通知已展示
     */
    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt);

    private static void showNotification(Context context, XGPushShowedResult message) {
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (open == null || manager == null) {
            return;
        }
        open.putExtra(XGPushManager.EXTRA_CLICKED, true)
                .putExtra(EXTRA_CUSTOM_CONTENT, message.getCustomContent());
        int id = (int) System.currentTimeMillis();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, open, flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon;
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build());
    }
}
