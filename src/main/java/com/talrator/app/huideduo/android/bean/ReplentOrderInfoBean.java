/*
 * Holds an order's lines as a list directly under data, with no wrapper object between them.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * The product lines of a replenishment order.
 */
public class ReplentOrderInfoBean {

    /**
     * Each line repeats the order code and time, so a header can be read from the first element;
     * an empty list has no header to show.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One line; every line repeats the order code and time.
     */
    public static class DataBean {

        private String orderCode;
        private String createTime;
        private String productName;
        /**
         * Text quantity; parse before summing.
         */
        private String quantity;

        public String getOrderCode() {
            return orderCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProductName() {
            return productName;
        }

        public String getQuantity() {
            return quantity;
        }
    }
}
