/*
 * Holds a page of trade rows read through getters only; each row carries ids, an entry time, a
 * category and several price and fee strings. Nothing here parses or sums the money fields, so a
 * total such as countMoney is read as given and is not derived from price, tran_fee or late_fee.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of trade records (unpaid, unsettled or settled).
 */
public class UnPaidBean {

    /**
     * Null, not empty, when the page has no rows field.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One trade; money values are text.
     */
    public static class RowsBean {

        private String order_id;
        private String transaction_card_serial_number;
        private String entry_time;
        private String category;
        private String price;
        private String price_deal;
        private String countMoney;
        private String goodMonery;
        private String tran_fee;
        private String late_fee;
        /**
         * Text like the other fields; parse it before comparing numerically.
         */
        private String days;

        public String getOrder_id() {
            return order_id;
        }

        public String getTransaction_card_serial_number() {
            return transaction_card_serial_number;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public String getCategory() {
            return category;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_deal() {
            return price_deal;
        }

        public String getCountMoney() {
            return countMoney;
        }

        public String getGoodMonery() {
            return goodMonery;
        }

        public String getTran_fee() {
            return tran_fee;
        }

        public String getLate_fee() {
            return late_fee;
        }

        public String getDays() {
            return days;
        }
    }
}
