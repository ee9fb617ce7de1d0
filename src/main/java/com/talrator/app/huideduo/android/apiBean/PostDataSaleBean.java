/*
 * Write-only holder of a payment type and a date range. All three are strings, so the date format
 * is whatever the caller passes.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body for the sales summary between two dates, by payment type.
 */
public class PostDataSaleBean {

    private String pay_type;
    private String start_date;
    private String end_date;

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
