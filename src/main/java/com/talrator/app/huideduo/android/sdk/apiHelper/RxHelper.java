/*
 * Used with compose, the transformer makes subscription work run on the io scheduler and delivers
 * every emission and error on the Android main thread.
 */
package com.talrator.app.huideduo.android.sdk.apiHelper;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，结果回到主线程。
 */
public class RxHelper {

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
