/*
 * Carries one String, bu_merchant_id, through a getter and setter, and it is null until the setter
 * runs.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostOrderCheckInfoBean {
    private String bu_merchant_id;

    public String getBu_merchant_id() {
        return bu_merchant_id;
    }

    public void setBu_merchant_id(String bu_merchant_id) {
        this.bu_merchant_id = bu_merchant_id;
    }
}
