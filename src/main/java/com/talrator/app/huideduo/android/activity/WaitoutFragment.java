/*
 * A fragment whose hooks return layout id 0 and a null presenter, and whose getLoadView and initUI
 * do nothing, so it sets up no layout, presenter or views of its own.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.view.View;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

public class WaitoutFragment extends BaseMVPFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void getLoadView(LoadDataView loadView) {

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

    }
}
