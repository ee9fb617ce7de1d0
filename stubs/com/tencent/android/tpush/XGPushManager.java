package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the XG push SDK's XGPushManager (com.tencent.xinge), which no registry here serves.
 * Registering and binding an account happen on this device only: the token is made once and kept in
 * preferences with the bound account. onActivityStarted reports the push notification whose click
 * opened the activity (see XGPushBaseReceiver), or null.
 */
public class XGPushManager {

    static final String EXTRA_CLICKED = "xg_push_clicked";

    private static final String PREFS = "xg_push";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT = "account";

    /**
     * 注册推送，成功时回调设备 token
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = getToken(context);
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    /**
     * 绑定账号，成功时回调设备 token
     */
    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        prefs(context).edit().putString(KEY_ACCOUNT, account).apply();
        String token = getToken(context);
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    /**
     * 打开这个 Activity 的推送通知点击；不是由通知打开时返回 null。每次点击只报告一次。
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.getBooleanExtra(EXTRA_CLICKED, false)) {
            return null;
        }
        intent.removeExtra(EXTRA_CLICKED);
        return new XGPushClickedResult(intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT));
    }

    private static String getToken(Context context) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
