/*
 * Shows a message that is still being edited, using the same layout as the push message detail
 * screen. The title, content, recipient text and picture URLs all come from intent extras, so
 * nothing is requested from the server.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.PictureSelectorAdapter2;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;

/**
 * 消息预览：显示编辑中的消息（标题、内容、图片、发送对象），版式与消息详情相同
 */
public class PreviewMessageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // The layout is shared with the detail screen, so it must keep the ids tv_title,
        // tv_content, tv_send_user and mRcy that initData looks up.
        return R.layout.activity_pushmessage_details;
    }

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setText("消息预览");

        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("infocontent"));
        ((TextView) findViewById(R.id.tv_send_user)).setText(getIntent().getStringExtra("sendUser"));

        // A missing "picList" extra gives null. It is swapped for an empty list below, so the
        // adapter always receives a non-null list.
        ArrayList<String> picList = getIntent().getStringArrayListExtra("picList");
        RecyclerView mRcy = findViewById(R.id.mRcy);
        // Pictures are laid out two per row.
        mRcy.setLayoutManager(new GridLayoutManager(this, 2));
        mRcy.setAdapter(new PictureSelectorAdapter2(this, picList == null ? new ArrayList<>() : picList));
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }
}
