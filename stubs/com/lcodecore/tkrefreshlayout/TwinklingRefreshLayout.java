package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

/**
 * Stand-in for the TwinklingRefreshLayout library (com.lcodecore:tkrefreshlayout), which no registry
 * here serves. It wraps one list; startRefresh shows the header and calls the listener's onRefresh,
 * finishRefreshing hides the header again. There is no pull gesture.
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SinaRefreshView headerView;
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private boolean refreshPosted;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeaderView(SinaRefreshView header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_TOP);
        header.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        addView(header, params);
    }

    /**
     * 到顶后继续下拉时界面是否随手指移动。这里没有下拉手势，所以没有可开关的。
     */
    public void setOverScrollRefreshShow(boolean show) {
    }

    /**
     * 是否开启加载更多。这里没有上拉加载（调用方都传 false），所以没有可开关的。
     */
    public void setEnableLoadmore(boolean enable) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * 开始刷新：在下一次主线程循环里显示头部并回调 onRefresh，所以紧随其后设置的监听器也会收到。
     */
    public void startRefresh() {
        if (refreshPosted) {
            return;
        }
        refreshPosted = true;
        handler.post(() -> {
            refreshPosted = false;
            if (listener == null) {
                return;
            }
            refreshing = true;
            if (headerView != null) {
                headerView.setVisibility(View.VISIBLE);
            }
            listener.onRefresh(this);
        });
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }
    }
}
