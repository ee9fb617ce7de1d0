/*
 * A response wrapper of status code, message and option list, read only through getters. Each
 * option also carries a mutable selection flag that screens set in place.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * Spec options offered when adding goods: code 0 is success, data the options of a sub-category.
 */
public class AddNormBean {

    /**
     * Callers check this against 0 before trusting data. msg carries the text that goes with it.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * null when the response omits data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One spec option; isSelect is a client-side flag, never filled from the response.
     */
    public static class DataBean {

        private String specsId;
        private String specsVal;
        /**
         * Defaults to false for every parsed option.
         */
        private boolean isSelect;

        public String getSpecsId() {
            return specsId;
        }

        public String getSpecsVal() {
            return specsVal;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Changes the element in place, so every holder of the same list sees the new selection.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
