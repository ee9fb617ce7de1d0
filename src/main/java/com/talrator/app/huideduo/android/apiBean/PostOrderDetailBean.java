/*
 * Write-only holder of one order id, null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body naming the order whose details are loaded.
 */
public class PostOrderDetailBean {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
