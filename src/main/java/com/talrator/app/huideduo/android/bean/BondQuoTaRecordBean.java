/*
 * Read-only page of record rows, each with an amount and a time, both strings.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of bond quota or settlement records.
 */
public class BondQuoTaRecordBean {

    /**
     * null when the page has no rows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One record: its amount and time, both as text.
     */
    public static class RowsBean {

        /**
         * Text, so parse it before summing.
         */
        private String amount;
        private String reTime;

        public String getAmount() {
            return amount;
        }

        public String getReTime() {
            return reTime;
        }
    }
}
