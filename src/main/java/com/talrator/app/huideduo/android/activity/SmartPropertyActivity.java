/*
 * A menu screen with two image buttons and a toolbar. One button opens
 * WaterandElectricityPaymentActivity, the other opens MyContractActivity, and the toolbar's left
 * button closes the screen. The layout comes from getLayoutId, and the click wiring is set up in
 * initData.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class SmartPropertyActivity extends BaseActivity {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.ele_water_btn)
    ImageView ele_water_btn;

    @BindView(R.id.ht_btn)
    ImageView htBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. initData dereferences these fields, so they must be bound
        // before it runs.
        ButterKnife.bind(this);

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_smartproperty;
    }



    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }


    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the title colour is changed here; the title text itself is not set in this class.
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());
        // Both intents use mContext from BaseActivity as their context.
        ele_water_btn.setOnClickListener(view -> startActivity(new Intent(mContext, WaterandElectricityPaymentActivity.class)));
        htBtn.setOnClickListener(view -> startActivity(new Intent(mContext,MyContractActivity.class)));
    }

}
