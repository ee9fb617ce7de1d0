package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Stand-in for the FlycoTabLayout library's SegmentTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib),
 * which no registry here serves. A segmented row of titled tabs built in code; clicking one selects it
 * and tells the OnTabSelectListener.
 */
public class SegmentTabLayout extends LinearLayout {

    /**
     * 边框、选中标签底色和未选中文字的颜色：标签放在有底色的标题区上，选中的标签用白底和选中字色
     */
    private static final int INDICATOR_COLOR = Color.WHITE;

    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private int mTextSelectColor = Color.parseColor("#5091FC");

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        // Only the framework attributes are read from attrs. The library's SegmentTabLayout also
        // reads its tl_ attributes (indicator, text colours and sizes), which this stub ignores in
        // favour of fixed values.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), INDICATOR_COLOR);
        border.setCornerRadius(dp(4));
        setBackground(border);
    }

    /**
     * 按标题建标签
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setPadding(dp(12), dp(4), dp(12), dp(4));
            tab.setOnClickListener(v -> {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    /**
     * 选中标签的文字颜色
     */
    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(selected ? mTextSelectColor : INDICATOR_COLOR);
            tab.setBackgroundColor(selected ? INDICATOR_COLOR : Color.TRANSPARENT);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
