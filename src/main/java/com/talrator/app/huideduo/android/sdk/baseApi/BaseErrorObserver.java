/*
 * Shared RxJava error consumer that logs the throwable, closes any loading dialog and shows one
 * generic network-error toast, whatever the cause.
 */
package com.talrator.app.huideduo.android.sdk.baseApi;

import android.util.Log;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 请求失败（网络错误、返回无法解析、处理返回时出错）：关闭加载框并提示。
 */
public class BaseErrorObserver implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        Log.e("BaseErrorObserver", "request failed", throwable);
        // Loading.dismiss does nothing when no dialog exists, so this also works for requests that
        // never showed one.
        Loading.dismiss();
        // Needs AppUtils.init to have run, since the text comes from the global context.
        ToastUtils.showToast(AppUtils.getContext().getString(R.string.net_error_go));
    }
}
