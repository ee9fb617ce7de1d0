/*
 * Supplies only its layout resource to BaseFragment, and leaves the loading-view and UI setup
 * hooks empty, so it shows the fragment_scansettl layout exactly as inflated.
 */
package com.talrator.app.huideduo.android.fragment;

import android.os.Bundle;
import android.view.View;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseFragment;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

public class ScanSettlFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_scansettl;
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

    }


}
