/*
 * Changes the alpha of the whole activity window through its layout params, either at once or with
 * a 240 ms ValueAnimator running from the window's current alpha to the target.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dims the activity window behind a popup or bottom dialog, and restores it.
 */
public class UIUtil {

    private static final float DARK_ALPHA = 0.5f;
    private static final long DURATION = 240L;

    /**
     * 变暗：窗口透明度降到 0.5，animate 为 true 时渐变。
     */
    public static void darken(Activity activity, boolean animate) {
        setWindowAlpha(activity, DARK_ALPHA, animate);
    }

    /**
     * 恢复：窗口透明度回到 1。
     */
    public static void brighten(Activity activity, boolean animate) {
        setWindowAlpha(activity, 1f, animate);
    }

    private static void setWindowAlpha(Activity activity, float to, boolean animate) {
        // A missing activity or window makes the call do nothing.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        final Window window = activity.getWindow();
        // Animating from the window's present alpha, not a fixed value, means a brighten started
        // partway through still runs smoothly to 1.
        float from = window.getAttributes().alpha;
        // When the window is already at the target, no animator is started.
        if (!animate || from == to) {
            applyAlpha(window, to);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> applyAlpha(window, (float) a.getAnimatedValue()));
        animator.start();
    }

    private static void applyAlpha(Window window, float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        // The alpha only takes effect once the params are written back with setAttributes.
        window.setAttributes(lp);
    }
}
