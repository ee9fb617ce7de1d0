/*
 * The outer list holder is not Serializable, while each DataBean is, so only single categories or
 * lists of them can travel in arguments.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The cold-chain stock categories.
 */
public class CategoryListBean {

    /**
     * null when the response omits data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One category; isSelect is a client-side flag for the category picker.
     */
    public static class DataBean implements Serializable {

        private String category;
        /**
         * Defaults to false after parsing. setSelect changes the shared element in place.
         */
        private boolean isSelect;

        public String getCategory() {
            return category;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
