/*
 * Installs a CoverFlowLayoutManger in its constructor. The interval ratio and the selection
 * listener are forwarded to whatever layout manager the view holds when they are set.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView laid out as a cover flow (a flat CoverFlowLayoutManger unless the screen sets its
 * own): the picked item sits in the middle and scrolling stops on an item.
 */
public class RecyclerCoverFlow extends RecyclerView {

    public RecyclerCoverFlow(Context context) {
        // Both shorter constructors chain to the three-argument one, so the layout manager is
        // always installed.
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new CoverFlowLayoutManger(true, false, false, 0.5f));
    }

    private CoverFlowLayoutManger getCoverFlowLayout() {
        // The setters below need the current layout manager to be a CoverFlowLayoutManger. After
        // setLayoutManager with any other type, this cast throws ClassCastException.
        return (CoverFlowLayoutManger) getLayoutManager();
    }

    /**
     * 相邻两项的间距占项宽度的比例，越小重叠越多；对当前的 layout manager 生效
     */
    public void setIntervalRatio(float intervalRatio) {
        getCoverFlowLayout().setIntervalRatio(intervalRatio);
    }

    /**
     * 居中项变化的监听；对当前的 layout manager 生效
     */
    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected listener) {
        getCoverFlowLayout().setOnSelectedListener(listener);
    }
}
