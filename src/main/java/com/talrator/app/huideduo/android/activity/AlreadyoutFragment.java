/*
 * A fragment on BaseMVPFragment whose overrides give layout id 0 and no presenter, and leave the
 * load-view and UI setup hooks empty, so it adds no behaviour of its own to the base class.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.view.View;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

public class AlreadyoutFragment extends BaseMVPFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void getLoadView(LoadDataView mLoadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {

    }
}
