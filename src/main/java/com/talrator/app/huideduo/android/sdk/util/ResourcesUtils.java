/*
 * Looks up drawables and colors through the application context from AppUtils, so AppUtils.init
 * must run first, and theme attributes resolve against the application theme.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 按资源 id 取应用的图片和颜色
 */
public class ResourcesUtils {

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppUtils.getContext(), resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppUtils.getContext(), resId);
    }
}
