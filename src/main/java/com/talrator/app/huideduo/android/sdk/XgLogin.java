/*
 * Chains two asynchronous steps, registerPush and then bindAccount from its success callback.
 * Failures are only logged, and a failed registration skips binding entirely.
 */
package com.talrator.app.huideduo.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talrator.app.huideduo.android.sdk.util.SP;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

/**
 * 信鸽推送登录：注册推送，成功后把推送 token 存为 push_id，再把登录账号（SP 里的 phone）绑定到推送，
 * 绑定成功记 xgLoginState，下次进入首页时重新绑定。
 * 登录流程在调用 xglogin 之后才保存手机号（BindPhoneActivity），所以绑定放到主线程的下一轮消息里再读账号。
 */
public class XgLogin {
    private static final String TAG = "XgLogin";

    public static void xglogin(Context context) {
        // The callbacks hold only the application context, never the caller's activity.
        final Context appContext = context.getApplicationContext();
        XGPushManager.registerPush(appContext, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d(TAG, "注册成功，token：" + data);
                SP.put("push_id", String.valueOf(data));
                // The binding runs on the main thread, whichever thread delivered onSuccess.
                new Handler(Looper.getMainLooper()).post(() -> bindAccount(appContext));
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e(TAG, "注册失败，错误码：" + errCode + "，错误信息：" + msg);
            }
        });
    }

    private static void bindAccount(Context context) {
        String account = SP.get("phone", "") + "";
        // With no saved phone, binding is skipped and xgLoginState is left as it was, not set to
        // false.
        if (account.isEmpty()) {
            return;
        }
        XGPushManager.bindAccount(context, account, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                SP.put("xgLoginState", true);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e(TAG, "绑定账号失败，错误码：" + errCode + "，错误信息：" + msg);
                // Stored as false on failure, so the flag reflects the last bind attempt that
                // reached a callback.
                SP.put("xgLoginState", false);
            }
        });
    }
}
