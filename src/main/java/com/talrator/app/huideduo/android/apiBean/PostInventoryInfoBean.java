/*
 * Write-only paging holder that also carries a class id, a supplier name and a date range. Ints
 * default to 0 and strings to null when left unset.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Paging request for the records of one inventory class, filtered by supplier name and dates.
 */
public class PostInventoryInfoBean {

    /**
     * Paging values are stored without checks.
     */
    private int pageNum;
    private int pageSize;
    private String class_id;
    private String sup_name;
    /**
     * Dates are plain strings, and nothing here checks that start_date comes before end_date.
     */
    private String start_date;
    private String end_date;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setSup_name(String sup_name) {
        this.sup_name = sup_name;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
