/*
 * Reads the context's display metrics and returns width and height in pixels, in a new map on each
 * call.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    /**
     * 屏幕宽高（像素），键为 "screenWidth" 和 "screenHeight"。
     */
    public static Map<String, Integer> getSreenSizeForWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Map<String, Integer> size = new HashMap<>();
        size.put("screenWidth", dm.widthPixels);
        size.put("screenHeight", dm.heightPixels);
        return size;
    }
}
