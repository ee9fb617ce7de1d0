/*
 * Supplies the fragment_recharge layout to BaseFragment; its load-view and UI setup hooks are
 * empty, so the screen shows only that layout's static content.
 */
package com.talrator.app.huideduo.android.fragment;

import android.os.Bundle;
import android.view.View;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseFragment;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

/**
 * 充值页面
 */
public class RechargeFeagment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void getLoadView(LoadDataView mLoadDataView) {

    }

    /**
     * Left empty: no views are bound or filled, and no data is loaded.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {

    }
}
