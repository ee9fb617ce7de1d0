/*
 * Detects OPPO devices by manufacturer or brand, ignoring case; a match on either field alone
 * counts.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.os.Build;

/**
 * 手机厂商系统判断
 */
public class RomUtil {

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.BRAND);
    }
}
