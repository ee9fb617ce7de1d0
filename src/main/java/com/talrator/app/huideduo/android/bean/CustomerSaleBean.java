/*
 * Read-only page of purchase rows. Amounts are doubles here, while the discount zk is text.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of a customer's purchases.
 */
public class CustomerSaleBean {

    /**
     * null when the page has no rows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One purchase; type 1 is in store, any other is the mall. create_time is in epoch milliseconds.
     */
    public static class RowsBean {

        /**
         * An int, compared with 1.
         */
        private int type;
        private double total_fee;
        /**
         * The paid amount is kept apart from total_fee, and nothing here keeps the two related by
         * zk.
         */
        private double amount_payable;
        private String zk;
        private long create_time;

        public int getType() {
            return type;
        }

        public double getTotal_fee() {
            return total_fee;
        }

        public double getAmount_payable() {
            return amount_payable;
        }

        public String getZk() {
            return zk;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
