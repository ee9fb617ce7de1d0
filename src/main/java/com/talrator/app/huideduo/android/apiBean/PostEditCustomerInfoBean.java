/*
 * Write-only holder of a customer id, remark and discount, set through setters only.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body for editing a customer: remark and discount (percent as a string, "" for none).
 */
public class PostEditCustomerInfoBean {

    private String id;
    private String remark;
    /**
     * discount is a string, so an empty value and a number can both be carried.
     */
    private String discount;

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
