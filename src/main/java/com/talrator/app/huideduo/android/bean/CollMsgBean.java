/*
 * Read-only page of payment rows.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of collection messages.
 */
public class CollMsgBean {

    /**
     * null when the page has no rows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One collected payment; create_time is in epoch milliseconds.
     */
    public static class RowsBean {

        private int id;
        private String order_code;
        /**
         * Kept as text, so parse it before doing sums.
         */
        private String total_fee;
        /**
         * create_time is a long in milliseconds, while trade_time is a preformatted string, so the
         * two need different handling.
         */
        private long create_time;
        private String trade_time;

        public int getId() {
            return id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getTrade_time() {
            return trade_time;
        }
    }
}
