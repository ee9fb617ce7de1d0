/*
 * Data holder for a page of stock records, read through getters only; nothing here converts or
 * checks values, so every field stays as the source text gave it.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of stock records.
 */
public class StockListBean {

    /**
     * Never assigned in this class, so it stays null, not empty, unless the parser fills it.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One stock entry; the weights are kilograms as text.
     */
    public static class RowsBean {

        private String order_id;
        private String int_stock_time;
        private String stock_weight;
        private String out_weight;
        private String stock_surplus;

        public String getOrder_id() {
            return order_id;
        }

        public String getInt_stock_time() {
            return int_stock_time;
        }

        public String getStock_weight() {
            return stock_weight;
        }

        public String getOut_weight() {
            return out_weight;
        }

        public String getStock_surplus() {
            return stock_surplus;
        }
    }
}
