/*
 * Holds a list of fee rows, and each row keeps every value as a private string behind a getter and
 * setter pair, with the field declarations interleaved among the accessors. Nothing is parsed or
 * checked, so numeric values such as the sample's 79.5 or 2.43 stay text, and any field never set
 * stays null.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class ErrorBean {
    /**
     * totalFee : 79.5
     * days : 2.43
     * price : 120
     * SUBJECT : 卫生费
     * category : 生鲜
     * countMoney : 54
     */

    private List<ArrayBean> array;

    /**
     * Returns the stored list itself, so changes a caller makes to that list show up in this
     * object.
     */
    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    /**
     * One fee row; the sample keys in the outer class comment are fields of this type, not of
     * ErrorBean itself.
     */
    public static class ArrayBean {
        private String totalFee;
        /**
         * The name is used as spelled in getGoodMonery and setGoodMonery, so a rename must change
         * both accessors and every caller.
         */
        private String goodMonery;

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getGoodMonery() {
            return goodMonery;
        }

        public void setGoodMonery(String goodMonery) {
            this.goodMonery = goodMonery;
        }

        public String getPrice_deal() {
            return price_deal;
        }

        public void setPrice_deal(String price_deal) {
            this.price_deal = price_deal;
        }

        public String getRecovery_price() {
            return recovery_price;
        }

        public void setRecovery_price(String recovery_price) {
            this.recovery_price = recovery_price;
        }

        /**
         * price_deal and recovery_price are declared here between accessors, and declaration order
         * has no effect on how they are stored.
         */
        private String price_deal;
        private String recovery_price;
        /**
         * Days are held as text, so a fractional value like 2.43 keeps its exact digits until a
         * caller parses it.
         */
        private String days;
        private String price;
        /**
         * An upper-case name with matching getSUBJECT and setSUBJECT accessors.
         */
        private String SUBJECT;
        private String category;
        private String countMoney;
        /**
         * late_fee and arrears are plain strings with no default, so an unset value reads null
         * rather than zero.
         */
        private String late_fee;
        private String arrears;
        private String deal_type;
        private String weight;
        private String remark;
        /**
         * The serial number is held as text, so any leading zeros are kept.
         */
        private String transaction_card_serial_number;
        private String entry_time;

        public String getEntry_time() {
            return entry_time;
        }

        public void setEntry_time(String entry_time) {
            this.entry_time = entry_time;

        }

        public String getLate_fee() {
            return late_fee;
        }

        public void setLate_fee(String late_fee) {
            this.late_fee = late_fee;
        }

        public String getArrears() {
            return arrears;
        }

        public void setArrears(String arrears) {
            this.arrears = arrears;
        }

        public String getDeal_type() {
            return deal_type;
        }

        public void setDeal_type(String deal_type) {
            this.deal_type = deal_type;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTransaction_card_serial_number() {
            return transaction_card_serial_number;
        }

        public void setTransaction_card_serial_number(String transaction_card_serial_number) {
            this.transaction_card_serial_number = transaction_card_serial_number;
        }

        /**
         * tran_fee and order_state are declared after other accessors but belong to the same row
         * as every other field.
         */
        private String tran_fee;
        private String order_state;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSUBJECT() {
            return SUBJECT;
        }

        public void setSUBJECT(String SUBJECT) {
            this.SUBJECT = SUBJECT;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCountMoney() {
            return countMoney;
        }

        public void setCountMoney(String countMoney) {
            this.countMoney = countMoney;
        }

        public String getTran_fee() {
            return tran_fee;
        }

        public void setTran_fee(String tran_fee) {
            this.tran_fee = tran_fee;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }
    }
}
