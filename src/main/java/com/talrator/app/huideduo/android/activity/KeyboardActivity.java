/*
 * Shows the merchant's electronic scales on a keyboard-management screen. The only content is one
 * ElectronicScaleFragment placed in the fl_keyboard container. The toolbar's left button closes
 * the screen.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.ViewGroup;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.fragment.ElectronicScaleFragment;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

/**
 * 键盘管理：列出商户的电子秤（ElectronicScaleFragment），每台的“编辑键盘”打开它的按键列表
 * （DeviceKeyListActivity）。
 */
public class KeyboardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keyboard;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // No separate loading-state container is supplied, so the base class gets null here.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        // After a configuration change the FragmentManager restores the fragment it already holds,
        // so adding only when the container is empty prevents a second copy being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_keyboard) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_keyboard, new ElectronicScaleFragment()).commit();
        }
    }
}
