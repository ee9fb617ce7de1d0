/*
 * Wraps a caller-supplied content view in a FrameLayout together with inflated loading, error,
 * network-error and empty-data layouts, and switches which of them is visible. The constructor
 * inflates every layout and looks up the child views the getters expose; initViews then stacks
 * them so only the content view starts visible. changeStatusView maps a ViewStatus to one of the
 * load methods, each of which sets the visibility of all five views, and every state except START
 * also stops the loading frame animation and dismisses the progress dialog. setErrorListner
 * attaches one click listener to the netBT buttons of the status layouts.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrator.app.huideduo.android.R;

public class LoadDataView extends FrameLayout {
    private RelativeLayout img_relat;

    // 数据内容
    private final View dataView;

    // 网络出错
    private final View netErrorView;
    // 出错
    private final View errorView;
    // 无数据
    public final View noDataView;
    // 数据加载
    private final View loadingView;
    private AnimationDrawable animationDrawable;
    // 数据加载图片
    private final IconfontTextView loadingImg;
    private ImageView loading_imagview;
    private final LayoutInflater inflater;

    // 无数据页按钮
    private Button loadingEmptyBtn;
    // 没有数据图标
    private ImageView loadingEmptyImageView;
    // 没有数据提示
    private MyTextView loadingEmptyTv;
    private MyTextView Prompt;

    private final Animation mImageViewAnimation;
    private Animation mAnimation;


    // 服务器error
    private ImageView data_error_img;
    private TMProgressDialog progressDialog;

    /**
     * The given view becomes the first child, so it must not already have a parent; null leaves
     * only the status layouts. Layouts are inflated without a parent, so their root layout
     * attributes are dropped and addView gives them FrameLayout defaults that fill this view.
     */
    public LoadDataView(Context context, View view) {
        super(context);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        dataView = view;
        inflater = LayoutInflater.from(context);
        progressDialog = new TMProgressDialog(context);
        netErrorView = inflater.inflate(R.layout.layout_net_error, null);
        errorView = inflater.inflate(R.layout.layout_data_error, null);

        noDataView = inflater.inflate(R.layout.layout_data_empty, null);

        loadingView = inflater.inflate(R.layout.layout_data_loading,
                null);
        // 加载图片
        loadingImg = (IconfontTextView) loadingView
                .findViewById(R.id.loading_img);
        img_relat = (RelativeLayout) loadingView
                .findViewById(R.id.loading_relat);
        loading_imagview = (ImageView) loadingView
                .findViewById(R.id.loading_imagview);


        loadingEmptyBtn = (Button) noDataView
                .findViewById(R.id.netBT);

        loadingEmptyImageView = (ImageView) noDataView
                .findViewById(R.id.ivEmpty);

        loadingEmptyTv = (MyTextView) noDataView
                .findViewById(R.id.netErrorTv);
        Prompt= noDataView.findViewById(R.id.mvTag);


        data_error_img = errorView.findViewById(R.id.ivServerError);

        // The linear interpolator keeps the rotation speed constant through each 2000 ms cycle.
        mImageViewAnimation = AnimationUtils.loadAnimation(context,
                R.anim.rote);
        mImageViewAnimation.setInterpolator(new LinearInterpolator());
        mImageViewAnimation.setDuration(2000L);
        mImageViewAnimation.setRepeatCount(Animation.INFINITE);// 设置动画重复次数为无限
        mImageViewAnimation.setRepeatMode(Animation.RESTART);// 每次重复从头开始
        img_relat.setVisibility(View.VISIBLE);

        mAnimation = AnimationUtils.loadAnimation(context,
                R.anim.lodding);
        mAnimation.setInterpolator(new LinearInterpolator());
        initViews();
    }

    /**
     * Children are added in this order, so the empty layout draws above the loading,
     * network-error, error and content views; all but the content view start GONE.
     */
    private void initViews() {
        if (dataView != null) {
            addView(dataView);
        }
        if (errorView != null) {
            addView(errorView);
            errorView.setVisibility(View.GONE);
        }
        if (netErrorView != null) {
            addView(netErrorView);
            netErrorView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            addView(loadingView);
            loadingView.setVisibility(View.GONE);
        }
        if (noDataView != null) {
            addView(noDataView);
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the frame animation only if start() has already created it and it is running, so this
     * can be called before the first load.
     */
    private void stop() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    /**
     * Stopping first means the animation is always started from a stopped state.
     */
    private void start() {
        stop();
        if (loading_imagview != null) {
            loading_imagview.setVisibility(View.VISIBLE);
        }

        // The drawable is created and sized only once: the image becomes a square a third of the
        // screen width, e.g. a 1080 px screen gives 1080 * 10 / 30 = 360 px, with integer division
        // rounding down.
        if (animationDrawable == null) {
            // 加载动画的宽高为屏幕宽度的三分之一
            int wdith = ScreenUtils.getSreenSizeForWidth(
                    getContext()).get("screenWidth");
            // This cast requires the image's parent in layout_data_loading to be a RelativeLayout.
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) loading_imagview
                    .getLayoutParams();
            para.height = para.width = wdith * 10 / 30;
            loading_imagview.setLayoutParams(para);
            loading_imagview.setImageResource(R.drawable.anim_loading);
            // anim_loading must produce an AnimationDrawable for this cast to succeed.
            animationDrawable = (AnimationDrawable) loading_imagview
                    .getDrawable();
        }
        animationDrawable.start();
    }

    /**
     * Hides every other view, then starts the animation and shows the loading layout only when it
     * is not already visible, so a repeated START does not restart the animation.
     */
    private void loadStart() {
        img_relat.setVisibility(View.VISIBLE);
        if (dataView != null && dataView.getVisibility() != GONE) {
            dataView.setVisibility(GONE);
        }
        if (errorView != null && errorView.getVisibility() != GONE) {
            errorView.setVisibility(GONE);
        }
        if (netErrorView != null && netErrorView.getVisibility() != GONE) {
            netErrorView.setVisibility(GONE);
        }
        if (noDataView != null && noDataView.getVisibility() != GONE) {
            noDataView.setVisibility(GONE);
        }

        if (loadingView != null && loadingView.getVisibility() != VISIBLE) {
            start();
            loadingView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the content view and hides the four status layouts; each view is written only when its
     * visibility differs from the target.
     */
    private void loadSuccess() {
        stop();
        progressDialog.dismiss();

        if (dataView != null && dataView.getVisibility() != VISIBLE) {
            dataView.setVisibility(VISIBLE);
        }
        if (errorView != null && errorView.getVisibility() != GONE) {
            errorView.setVisibility(GONE);
        }
        if (netErrorView != null && netErrorView.getVisibility() != GONE) {
            netErrorView.setVisibility(GONE);
        }
        if (noDataView != null && noDataView.getVisibility() != GONE) {
            noDataView.setVisibility(GONE);
        }

        if (loadingView != null && loadingView.getVisibility() != GONE) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Same pattern as loadSuccess, but the content view is hidden and only the error layout stays
     * visible.
     */
    private void loadError() {
        stop();
        progressDialog.dismiss();

        if (dataView != null && dataView.getVisibility() != GONE) {
            dataView.setVisibility(GONE);
        }
        if (errorView != null && errorView.getVisibility() != VISIBLE) {
            errorView.setVisibility(VISIBLE);
        }
        if (netErrorView != null && netErrorView.getVisibility() != GONE) {
            netErrorView.setVisibility(GONE);
        }
        if (noDataView != null && noDataView.getVisibility() != GONE) {
            noDataView.setVisibility(GONE);
        }

        if (loadingView != null && loadingView.getVisibility() != GONE) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Only the empty-data layout stays visible.
     */
    private void loadNoData() {
        stop();
        progressDialog.dismiss();

        if (dataView != null && dataView.getVisibility() != GONE) {
            dataView.setVisibility(GONE);
        }
        if (errorView != null && errorView.getVisibility() != GONE) {
            errorView.setVisibility(GONE);
        }
        if (netErrorView != null && netErrorView.getVisibility() != GONE) {
            netErrorView.setVisibility(GONE);
        }
        if (noDataView != null && noDataView.getVisibility() != VISIBLE) {
            noDataView.setVisibility(VISIBLE);
        }

        if (loadingView != null && loadingView.getVisibility() != GONE) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Only the network-error layout stays visible.
     */
    private void loadNotNetwork() {
        stop();
        progressDialog.dismiss();

        if (dataView != null && dataView.getVisibility() != GONE) {
            dataView.setVisibility(GONE);
        }
        if (errorView != null && errorView.getVisibility() != GONE) {
            errorView.setVisibility(GONE);
        }
        if (netErrorView != null && netErrorView.getVisibility() != VISIBLE) {
            netErrorView.setVisibility(VISIBLE);
        }
        if (noDataView != null && noDataView.getVisibility() != GONE) {
            noDataView.setVisibility(GONE);
        }
        if (loadingView != null && loadingView.getVisibility() != GONE) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * A null listener returns early, leaving any listener already attached. The error and
     * network-error buttons are looked up by id netBT on each call, while the empty layout uses
     * the button cached in the constructor from the same id.
     */
    public void setErrorListner(OnClickListener listener) {
        if (listener == null) {
            return;
        }
        if (errorView != null) {
            errorView.findViewById(R.id.netBT).setOnClickListener(listener);
        }

        if (netErrorView != null) {
            netErrorView.findViewById(R.id.netBT).setOnClickListener(listener);
        }
        if (noDataView != null) {
            loadingEmptyBtn.setOnClickListener(listener);
        }
    }

    /**
     * A null status throws NullPointerException from the enum switch, and a constant without a
     * case leaves the views unchanged.
     */
    public void changeStatusView(ViewStatus viewStatus) {
        switch (viewStatus) {
            case START:
                loadStart();
                break;
            case SUCCESS:
                loadSuccess();
                break;
            case FAILURE:
                loadError();
                break;
            case EMPTY:
                loadNoData();
                break;
            case NOTNETWORK:
                loadNotNetwork();
                break;
        }
    }

    /**
     * The text view found by id netErrorTv in the empty layout, the same one setLoadingEmptyTv
     * writes to.
     */
    public TextView getLoadingEmptyTv() {
        return loadingEmptyTv;
    }

    public void setLoadingEmptyTv(String str) {
        if (loadingEmptyTv != null) {
            loadingEmptyTv.setText(str);
        }
    }

    public TextView getLoadingEmptyTvTag() {
        return Prompt;
    }

    public void setLoadingEmptyTvTag(String str) {
        if (Prompt != null) {
            Prompt.setText(str);
        }
    }

    /**
     * Returned as a TextView, which Button extends; it is the same button setErrorListner wires
     * for the empty layout.
     */
    public TextView getLoadingEmptyBtn() {
        return loadingEmptyBtn;
    }

    public ImageView getLoadingEmptyImageView() {
        return loadingEmptyImageView;
    }

    public ImageView getLoadingdata_error_img() {
        return data_error_img;
    }

}
