/*
 * Write-only paging holder with an optional unionid.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Paging request for message lists; unionid is only set where the list belongs to a WeChat user.
 */
public class PostMsgBean {

    private int pageNum;
    private int pageSize;
    /**
     * unionid stays null when its setter is not called.
     */
    private String unionid;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
