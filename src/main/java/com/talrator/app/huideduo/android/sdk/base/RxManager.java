/*
 * register collects each subscription and unSubscribe disposes them all. clear, unlike dispose,
 * leaves the container usable, so requests registered after unSubscribe still work.
 */
package com.talrator.app.huideduo.android.sdk.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 保存一个 Presenter 发出的请求，页面销毁时一并取消。
 */
public class RxManager {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void register(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void unSubscribe() {
        mDisposables.clear();
    }
}
