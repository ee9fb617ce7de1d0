/*
 * Fragment counterpart of the MVP base activity. After BaseFragment's onCreate registers on
 * EventBus, it creates the optional presenter and attaches the presenter's model and this
 * fragment. It detaches them again in onDestroy.
 */
package com.talrator.app.huideduo.android.sdk.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

/**
 * MVP Fragment 基类：创建时绑定 Presenter 与 Model，销毁时解绑；initPresenter 可返回 null。
 */
public abstract class BaseMVPFragment<P extends BasePresenter, M extends IBaseModel> extends BaseFragment
        implements IBaseView {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, yet still before onViewCreated, so the presenter is
        // bound before initData.
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(mPresenter.getModel(), this);
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown, including EventBus unregistration, happens before the presenter is
        // detached.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }

    public abstract BasePresenter initPresenter();

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
