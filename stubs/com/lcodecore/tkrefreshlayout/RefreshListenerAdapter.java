package com.lcodecore.tkrefreshlayout;

/**
 * Stand-in for the TwinklingRefreshLayout library's RefreshListenerAdapter (com.lcodecore:tkrefreshlayout),
 * which no registry here serves. The layout calls onRefresh when a refresh starts.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }
}
