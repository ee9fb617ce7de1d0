/*
 * Write-only holder of one id, which stays null if never set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body naming the inventory record to copy.
 */
public class PostCopyInfoBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
