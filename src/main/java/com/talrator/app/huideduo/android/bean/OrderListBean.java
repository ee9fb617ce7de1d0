/*
 * Holds one page of orders as a list of rows, each row a Serializable order with text fields.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of orders.
 */
public class OrderListBean {

    /**
     * Null until filled; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One order. Serializable because it is handed to the detail screen as an extra; the
     * setters build one from a push or a payment message.
     */
    public static class RowsBean implements Serializable {

        /**
         * Every field is a String, so the whole row can be serialized into an extra.
         */
        private String id;
        private String order_code;
        private String create_time;
        private String market_name;
        private String merchant_name;
        /**
         * Text amount; parse before arithmetic.
         */
        private String pay_amount;
        private String pay_type;
        /**
         * A url string, read as given.
         */
        private String doc_url;
        private String orderCategory;

        public String getId() {
            return id;
        }

        /**
         * Only id, order_code, create_time and market_name have setters. A row built by hand
         * leaves merchant_name, pay_amount, pay_type, doc_url and orderCategory null, so the
         * screens that use it must handle those nulls.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getDoc_url() {
            return doc_url;
        }

        public String getOrderCategory() {
            return orderCategory;
        }
    }
}
