/*
 * Shows a short toast through the application context AppUtils holds; call it from the main
 * thread.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.widget.Toast;

/**
 * 短时提示。
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
