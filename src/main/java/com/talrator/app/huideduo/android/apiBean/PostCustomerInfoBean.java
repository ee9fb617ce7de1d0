/*
 * Write-only holder of the openid plus paging values, all set through setters only.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Paging request for one customer's trade records, by the customer's openid.
 */
public class PostCustomerInfoBean {

    private String openid;
    /**
     * Paging values are not checked here. One that is never set stays 0.
     */
    private int pageNum;
    private int pageSize;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
