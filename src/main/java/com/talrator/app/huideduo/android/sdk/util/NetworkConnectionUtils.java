/*
 * Reads the active network from ConnectivityManager; a missing manager or no active network makes
 * both checks return false.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态
 */
public class NetworkConnectionUtils {

    /**
     * 当前网络是否已连接（可以收发数据）
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Connected means a link is established and data can flow; isAvailable below is looser and
        // can be true while a connection is still being set up.
        return info != null && info.isConnected();
    }

    /**
     * 是否有可用的网络
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // Uses the application context for the service lookup, so an activity context passed in is
        // not held.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
