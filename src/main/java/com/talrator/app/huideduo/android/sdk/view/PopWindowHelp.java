/*
 * Keeps one process-wide instance holding a weak map from each popup to its anchor. getMyPopWindow
 * fills the map, and showPopBottom2 and showAsDropDown read it; the centre and bottom variants
 * anchor on the activity's decor view instead. Dimming calls UIUtil.darken before the popup shows
 * and sets a dismiss listener that calls UIUtil.brighten. Every show method returns early if the
 * popup is already showing, so the window is never darkened twice.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Makes the screens' popups and shows them. Each popup remembers the anchor view it was made for,
 * so the show methods need only the popup. The methods that take the activity dim its window
 * while the popup is open.
 */
public class PopWindowHelp {

    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * half-built instance.
     */
    private static volatile PopWindowHelp singleton;

    // 弹窗 -> 锚点；都是弱引用，页面关闭后不会被这里留住
    private final Map<PopupWindow, WeakReference<View>> anchors = new WeakHashMap<>();

    private PopWindowHelp() {
    }

    public static PopWindowHelp getSingleton() {
        if (singleton == null) {
            synchronized (PopWindowHelp.class) {
                if (singleton == null) {
                    singleton = new PopWindowHelp();
                }
            }
        }
        return singleton;
    }

    /**
     * 用 layoutId 创建一个弹窗，anchor 为它的锚点。
     */
    public MyPopupWindow getMyPopWindow(Activity activity, int layoutId, View anchor) {
        MyPopupWindow popupWindow = new MyPopupWindow(activity, layoutId);
        // WeakHashMap is not thread-safe, so every access to it locks the map.
        synchronized (anchors) {
            anchors.put(popupWindow, new WeakReference<>(anchor));
        }
        return popupWindow;
    }

    /**
     * 屏幕中间显示，背景变暗，关闭时恢复。
     */
    public void showPop(MyPopupWindow popupWindow, Activity activity) {
        showDimmed(popupWindow, activity, Gravity.CENTER);
    }

    /**
     * 从屏幕底部显示，背景变暗，关闭时恢复。
     */
    public void showPopBottom(MyPopupWindow popupWindow, Activity activity) {
        showDimmed(popupWindow, activity, Gravity.BOTTOM);
    }

    /**
     * 从底部显示（如车牌键盘），背景不变暗，页面可以继续看到输入框。
     */
    public void showPopBottom2(MyPopupWindow popupWindow) {
        View anchor = anchorOf(popupWindow);
        // Returns without showing if the popup was not made by getMyPopWindow or its anchor has
        // already been collected.
        if (anchor == null || popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 在锚点下方显示；dim 为 true 时背景变暗，关闭时恢复（false 时调用方自己处理）。
     */
    public void showAsDropDown(MyPopupWindow popupWindow, Activity activity, boolean dim) {
        View anchor = anchorOf(popupWindow);
        if (anchor == null || popupWindow.isShowing()) {
            return;
        }
        if (dim) {
            dimUntilDismissed(popupWindow, activity);
        }
        popupWindow.showAsDropDown(anchor);
    }

    private void showDimmed(MyPopupWindow popupWindow, Activity activity, int gravity) {
        if (popupWindow.isShowing()) {
            return;
        }
        dimUntilDismissed(popupWindow, activity);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    private void dimUntilDismissed(PopupWindow popupWindow, Activity activity) {
        UIUtil.darken(activity, true);
        // setOnDismissListener replaces any listener set earlier on this popup. A caller's own
        // dismiss listener is lost whenever dimming is used.
        popupWindow.setOnDismissListener(() -> UIUtil.brighten(activity, true));
    }

    private View anchorOf(PopupWindow popupWindow) {
        synchronized (anchors) {
            WeakReference<View> ref = anchors.get(popupWindow);
            return ref == null ? null : ref.get();
        }
    }
}
