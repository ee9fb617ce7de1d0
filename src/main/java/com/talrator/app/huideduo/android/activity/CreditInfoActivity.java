/*
 * A screen that uses the activity_credit_info layout and an EbillPresenter but adds no behaviour
 * of its own. initData only runs the base setup, and every EbillContract view callback has an
 * empty body, so presenter results change nothing on screen. loadDataViewLayout returns null.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.ViewGroup;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.contract.EbillContract;
import com.talrator.app.huideduo.android.presenter.EbillPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

public class CreditInfoActivity extends BaseMVPActivity<EbillContract.IEbillPresenter, EbillContract.IEbillModel>
        implements EbillContract.IEbillView {
    @Override
    public BasePresenter initPresenter() {
        // The presenter is created here, so the mPresenter calls available to this view go through
        // EbillPresenter.
        return new EbillPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_info;
    }

    @Override
    protected void initData() {
        super.initData();


    }


    @Override
    protected void getLoadView(LoadDataView load) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public void updateEbillInfoSuccess() {

    }

    @Override
    public void updateEbillOrderListUi(String json) {

    }

    @Override
    public void updateCreditInfoUi(String json) {

    }

    @Override
    public void updateCreditListUi(String json) {

    }
}
