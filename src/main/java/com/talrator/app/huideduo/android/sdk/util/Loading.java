/*
 * Keeps at most one progress dialog in a static field. show first dismisses any current dialog,
 * then opens a new one unless the activity is finishing. dismiss closes the dialog and clears the
 * field.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.app.Activity;
import android.content.Context;

import com.talrator.app.huideduo.android.sdk.view.TMProgressDialog;

/**
 * 请求中的加载框，同一时间只显示一个；请求结束时 dismiss。
 */
public class Loading {

    private static TMProgressDialog sDialog;

    public static void show(Context context) {
        show(context, "加载中...");
    }

    public static void show(Context context, String message) {
        // Dismissing first means repeated show calls never stack dialogs; a finishing activity is
        // therefore left with none.
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        sDialog = new TMProgressDialog(context);
        sDialog.setMessage(message);
        sDialog.setShowBackground(true);
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
