/*
 * Describes one stock sale row with two text date parts, a sale kind and numeric weight and
 * amount.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * Sale records of stock.
 */
public class InventorySaleListBean {

    /**
     * One sale: month and day as text, the kind of sale, weight and amount.
     */
    public static class RowsBean {

        /**
         * Two text parts rather than one timestamp, so sorting or comparing by date needs both
         * strings.
         */
        private String create_time;
        private String create_time1;
        /**
         * Text kind of sale, read as given.
         */
        private String bytype;
        /**
         * Doubles, unlike the text amounts elsewhere, so they add directly but show binary
         * rounding: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double product_weight;
        private double product_amount;

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_time1() {
            return create_time1;
        }

        public String getBytype() {
            return bytype;
        }

        public double getProduct_weight() {
            return product_weight;
        }

        public double getProduct_amount() {
            return product_amount;
        }
    }
}
