/*
 * Reads a clerk's registration state and the QR text shown while the clerk is not registered.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * The goods clerk of a warehouse order.
 */
public class GoodsClerkBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * state 1 means the clerk has registered; imgUrl is the text of the registration QR code.
     */
    public static class DataBean {

        /**
         * An int, so an answer without it reads as 0 and is treated as not registered.
         */
        private int state;
        private String imgUrl;

        public int getState() {
            return state;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
