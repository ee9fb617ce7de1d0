/*
 * Write-only holder of one id, null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body naming one product line of an order.
 */
public class PostOrderProductBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
