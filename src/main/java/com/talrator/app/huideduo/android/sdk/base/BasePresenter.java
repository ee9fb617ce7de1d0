/*
 * Holds the model, view and subscription manager shared by a presenter's request methods.
 * Subclasses must check mIModel and mIView, which are null before attachMV and after detachMV.
 */
package com.talrator.app.huideduo.android.sdk.base;

import com.google.gson.Gson;

/**
 * Presenter 父类：M 为 Model，V 为 View。页面创建时由 MVP 基类调用 attachMV，销毁时调用 detachMV。
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> {

    protected M mIModel;
    protected V mIView;
    protected RxManager mRxManager = new RxManager();
    private Gson mGson;

    public void attachMV(M model, V view) {
        mIModel = model;
        mIView = view;
        onStart();
    }

    public void detachMV() {
        // Cancels outstanding requests before the view and model are dropped.
        mRxManager.unSubscribe();
        mIView = null;
        mIModel = null;
    }

    public Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    public abstract void onStart();

    public abstract M getModel();
}
