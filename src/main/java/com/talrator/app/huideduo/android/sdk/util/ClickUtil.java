/*
 * Debounces taps using one static timestamp shared by all callers.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.os.SystemClock;

/**
 * 防止重复点击：在上一次点击之后 500 毫秒内的点击为快速点击（时钟未走动时不算）。
 */
public class ClickUtil {

    private static final long MIN_DELAY_TIME = 500;
    /**
     * Starts at -500, so the first call, with elapsedRealtime at or above 0, is never fast.
     */
    private static long lastClickTime = -MIN_DELAY_TIME;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // E.g. with the last click at 1000, a click at 1300 is fast (300 < 500) and one at 1500 is
        // not; every call updates lastClickTime, fast ones included.
        boolean fast = now > lastClickTime && now - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = now;
        return fast;
    }
}
