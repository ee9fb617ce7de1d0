/*
 * Shows one contract image full-screen, loaded with Glide from the "url" intent extra, with a
 * toolbar whose back button closes the screen. No load-state view is used.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class MyContractBigPicActivity extends BaseActivity {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.ivContractPic)
    ImageView ivContractPic;

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(view -> {
            finish();
        });
        tmToolBar.setBackground(getResources().getDrawable(R.mipmap.icon_blue_titlebackground));
        // Without a "url" extra the image view is left empty and nothing is loaded.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            Glide.with(mContext).load(url).into(ivContractPic);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contractbigpic;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // Returning null gives the base class no container for load-state views.
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView mLoadView) {

    }


}
