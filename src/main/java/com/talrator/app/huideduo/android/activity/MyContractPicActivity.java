/*
 * Browses the contract's pictures in a cover-flow list and keeps a page-number field in step with
 * it. initData splits the "pic" extra on commas into mPicUrls, gives them to ListAdapter, and
 * wires three paths that move the shared index: the cover flow's selection callback, the two arrow
 * buttons, and typing in the number field. Typing schedules a delayed scroll through mHandler.
 * Three one-shot flags stop each programmatic text or scroll change from being handled again as
 * user input, and tapping a picture opens MyContractBigPicActivity with its url.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.ListAdapter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.RecyclerCoverFlow;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.text.MessageFormat;

public class MyContractPicActivity extends BaseMVPActivity implements ListAdapter.onItemClick{
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.mRcy)
    RecyclerCoverFlow mRcy;
    @BindView(R.id.tvNum)
    EditText tvNum;
    @BindView(R.id.ivArrowLeft)
    ImageView ivArrowLeft;
    @BindView(R.id.ivArrowRight)
    ImageView ivArrowRight;
    // Flags that suppress the feedback loop between the page number field and the cover flow
    private boolean ignoreArrowTextChange;
    private boolean ignoreSelectionTextChange;
    private boolean ignoreScrollSelection;

    /**
     * Zero-based position of the shown picture; the arrows and the input range check keep it
     * within 0..mPicUrls.length-1.
     */
    private int index = 0;

    String[] mPicUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycontract;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        // One entry per comma-separated part, so an extra of "a,b" gives two pages.
        mPicUrls = getIntent().getStringExtra("pic").split(",");

        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));

        tmToolBar.getBtnLeft().setOnClickListener(view -> this.finish());
        tvNum.setSelection(tvNum.length());

        ListAdapter mAdapter = new ListAdapter(this,mPicUrls);
        mRcy.setAdapter(mAdapter);

        // Mirrors the selected position into the field as a one-based number, so position 2 shows
        // "3". While scrolling, the flag makes afterTextChanged skip the resulting text change.
        // After a scroll started from typed input, ignoreScrollSelection skips one callback so the
        // field keeps what the user typed.
        mRcy.setOnItemSelectedListener((position, isScolling) -> {
            ignoreSelectionTextChange = isScolling;
            if (ignoreScrollSelection) {
                ignoreScrollSelection = false;
                return;
            }
            tvNum.setText(MessageFormat.format("{0}", position + 1));
            tvNum.setSelection(tvNum.length());
            index = position;
        });


        ivArrowLeft.setOnClickListener(view -> {
            // Already on the first picture, so index stays 0 and nothing scrolls.
            if(index == 0){
               return;
            }

            // Marks the text update that the coming scroll will cause as arrow-driven, so
            // afterTextChanged does not schedule a second scroll.
            ignoreArrowTextChange = true;

            index = index - 1;
            mRcy.smoothScrollToPosition(index);
        });

        ivArrowRight.setOnClickListener(view -> {
            // With 5 pictures, index 4 is the last one: 4 + 1 >= 5, so nothing happens.
            if((index + 1) >= mPicUrls.length){
                return;
            }

            ignoreArrowTextChange = true;

            index = index + 1;
            mRcy.smoothScrollToPosition(index);

        });

        tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The flags are checked in this order, and a single text change clears only the
                // first one found set.
                if (ignoreSelectionTextChange) {
                    ignoreSelectionTextChange = false;
                    return;
                }

                if (ignoreArrowTextChange) {
                    ignoreArrowTextChange = false;
                    return;
                }

                if (StringUtils.isEmpty(editable.toString())) {
                    return;
                }

                // The field counts pages from 1, so "3" becomes page 2.
                int page = Integer.parseInt(editable.toString()) - 1;

                // A page outside 1..n is rejected and the field cleared; index keeps the page
                // shown.
                if(page < 0 || page >= mPicUrls.length){
                    ToastUtils.showToast("数据输入有误，请重新输入");
                    // Clearing the field fires afterTextChanged again with an empty string, which
                    // the empty check above returns on.
                    tvNum.setText("");
                    return;
                }
                index = page;
                // Each accepted edit posts its own delayed run; the handler reads index only when
                // it runs, so the last value typed is the one scrolled to.
                mHandler.postDelayed(mRunnable, 800);
            }
        });

        mAdapter.setOnClickLstn(this);
    }

    @Override
    public void clickItem(String url) {
        startActivity(MyContractBigPicActivity.class, new Intent().putExtra("url",url));
    }

    /**
     * Message code the delayed runnable sends to ask for a scroll to index.
     */
    private static final int EDIT_OK = -1;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                // Set before scrolling so that the selection callback this scroll triggers does
                // not overwrite the field.
                ignoreScrollSelection = true;
                mRcy.smoothScrollToPosition(index);
            }
        }
    };

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };
}
