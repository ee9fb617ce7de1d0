/*
 * Base activity that links an optional presenter to this view. The subclass supplies the presenter
 * through initPresenter. The presenter's own model and this activity are attached during onCreate
 * and detached in onDestroy. Subclasses also get toast and keyboard helpers.
 */
package com.talrator.app.huideduo.android.sdk.base.activity;

import android.os.Bundle;
import android.view.View;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

/**
 * MVP 页面基类：在 initData 之前创建 Presenter 并绑定 Model 与本页面，销毁时解绑。
 * initPresenter 可返回 null（不需要 Presenter 的页面）。
 */
public abstract class BaseMVPActivity<P extends BasePresenter, M extends IBaseModel> extends BaseActivity
        implements IBaseView {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cast to P is unchecked: erasure turns it into a cast to BasePresenter, so a
        // presenter of the wrong subtype fails later, where mPresenter is used as P.
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(mPresenter.getModel(), this);
        }
        // Attaching runs before super.onCreate, so the presenter is already bound when anything
        // triggered by the base onCreate calls into it.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching runs after the base teardown; mPresenter is not cleared, so it stays non-null
        // but detached.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }

    public abstract BasePresenter initPresenter();

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void hideKeyboard() {
        // Hides the keyboard only when some view holds focus, since the focused view supplies the
        // window token.
        View view = getCurrentFocus();
        if (view != null) {
            AppUtils.hideSoftInput(view);
        }
    }
}
