/*
 * Holds a page of cold-chain sale orders under data.list, with every order field kept as text.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of cold-chain sale orders, read as data.list.
 */
public class OrderListClodBean {

    /**
     * Null until filled; check before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The page holding the list.
     */
    public static class DataBean {

        /**
         * Null or empty when there are no orders.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order; orderType "1" to "3" is the delivery kind, payType "offline" a cash payment.
         */
        public static class ListBean {

            private String orderCode;
            private String orderId;
            private String createTime;
            private String totalFee;
            /**
             * Text, so compare with "1", "2" or "3" and not numbers.
             */
            private String orderType;
            /**
             * Compared as the exact text "offline"; any other value is some other way of paying.
             */
            private String payType;

            public String getOrderCode() {
                return orderCode;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getPayType() {
                return payType;
            }
        }
    }
}
