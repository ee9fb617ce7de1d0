/*
 * Holds paging values and an order state as Strings, and its getters never return null: each one
 * returns an empty string when its field is unset.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostRecordBean {

    //页码
    private String pageNum;

    //页码大小
    private String pageSize;

    private String order_state;


    /**
     * For example, with no setter call or after setPageNum(null) this returns "", and after
     * setPageNum("2") it returns "2".
     */
    public String getPageNum() {
        if (pageNum == null) {
            return "";
        } else {
            return pageNum;
        }
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        if (pageSize == null) {
            return "";
        } else {
            return pageSize;
        }
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }


    /**
     * Same null-to-empty rule. The setter still stores null, so only reads are normalised.
     */
    public String getOrder_state() {
        if (order_state == null)

            return "";
        else
            return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }
}
