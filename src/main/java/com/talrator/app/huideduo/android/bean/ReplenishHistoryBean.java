/*
 * Holds a page of replenishment orders under data.list; each row has a text code, id, time and
 * goods count.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of replenishment orders, read as data.list.
 */
public class ReplenishHistoryBean {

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
         * Null or empty when there is no history.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One replenishment order and how many goods it holds.
         */
        public static class ListBean {

            private String orderCode;
            private String orderId;
            private String createTime;
            /**
             * A goods count kept as text; parse before arithmetic.
             */
            private String number;

            public String getOrderCode() {
                return orderCode;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
