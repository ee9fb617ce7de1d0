/*
 * Write-only paging and filter holder. Int fields stay 0 and strings stay null when their setters
 * are not called.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Paging request for the order list between two dates; pay_type "" means every payment type.
 */
public class PostBuyOrderListBean {

    /**
     * Page number and size are stored as given, with no range check, so the caller decides the
     * numbering base and the page length.
     */
    private int pageNum;
    private int pageSize;
    private String start_date;
    private String end_date;
    private String pay_type;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
