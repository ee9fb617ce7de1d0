/*
 * Holds a page of mall orders under data.list, each with its customer. Every row also carries
 * presence_state, which the list screen sets through its setter. Data and list may be null until
 * filled.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of mall orders, read as data.list.
 */
public class OrdersListsBean {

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
         * Null or empty when the tab has no orders.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order with its customer. presence_state is not sent by the server: the list screen
         * sets it to the tab the order was loaded for.
         */
        public static class ListBean {

            /**
             * An int here, while the other order lists keep their ids as text.
             */
            private int orderId;
            private String orderCode;
            private String createTime;
            private String customerName;
            private String customerPhone;
            private String customerAddress;
            /**
             * Text total; parse before arithmetic.
             */
            private String totalFee;
            /**
             * An int that stays 0 until setPresence_state is called, so an order loaded without it
             * reads as tab 0.
             */
            private int presence_state;

            public int getOrderId() {
                return orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public String getCustomerAddress() {
                return customerAddress;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public int getPresence_state() {
                return presence_state;
            }

            public void setPresence_state(int presence_state) {
                this.presence_state = presence_state;
            }
        }
    }
}
