/*
 * Write-only holder of one category name, null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body filtering the inventory list by category name.
 */
public class PostInventoryManageListBean {

    private String categoryName;

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
