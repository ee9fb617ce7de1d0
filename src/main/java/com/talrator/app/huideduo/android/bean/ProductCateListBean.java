/*
 * Wraps a list of ProductCateBean entries in one data field; the list is null until setData runs.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class ProductCateListBean {

    private List<ProductCateBean> data;

    public List<ProductCateBean> getData() {
        return data;
    }

    public void setData(List<ProductCateBean> data) {
        this.data = data;
    }
}
