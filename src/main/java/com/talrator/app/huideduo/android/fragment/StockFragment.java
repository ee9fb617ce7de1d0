/*
 * Fragment that inflates fragment_stock and binds its XRecyclerView but sets nothing up, so the
 * list has no adapter or layout manager.
 */
package com.talrator.app.huideduo.android.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseFragment;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

public class StockFragment  extends BaseFragment {
    @BindView(R.id.recycle)
    XRecyclerView recycle;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock;
    }

    @Override
    public void getLoadView(LoadDataView loadView) {

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

    }
}
