/*
 * Success consumer that forwards each value to setData; an exception thrown by setData propagates
 * out of accept.
 */
package com.talrator.app.huideduo.android.sdk.baseApi;

import io.reactivex.functions.Consumer;

/**
 * 接收一次请求的返回，交给 setData 处理；出错时由同时传入的 BaseErrorObserver 处理。
 */
public abstract class BaseObserver<T> implements Consumer<T> {

    @Override
    public void accept(T t) throws Exception {
        setData(t);
    }

    public abstract void setData(T t);
}
