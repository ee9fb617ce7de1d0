/*
 * Holds one order's details in two parts: a DetailsMapBean header (order code and id, market and
 * merchant names, receiver contact, amount strings, payment type and four timestamps) and a list
 * of DetailsListBean line items. The line items carry their own order_id beside the header's, but
 * nothing here keeps the two in step. Both outer fields stay null until their setters run, and
 * every accessor is a plain get or set.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class OrderDetailsBean {

    /**
     * Order header; null until setDetailsMap runs.
     */
    private DetailsMapBean detailsMap;
    /**
     * Line items; null until setDetailsList runs, and getDetailsList hands back the same
     * reference.
     */
    private List<DetailsListBean> detailsList;

    public DetailsMapBean getDetailsMap() {
        return detailsMap;
    }

    public void setDetailsMap(DetailsMapBean detailsMap) {
        this.detailsMap = detailsMap;
    }

    public List<DetailsListBean> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    /**
     * Order header. Money totals are strings while times are longs, so amounts need parsing before
     * any arithmetic and an unset time reads 0, which cannot be told apart from a real 0.
     */
    public static class DetailsMapBean {

        /**
         * The three amount strings (total_origin_amt, coupon_discount_amt, total_payable_amt) are
         * independent; if a caller needs payable to equal origin minus discount, e.g. 50.00 minus
         * 5.00 giving 45.00, it must parse and check that itself.
         */
        private String total_origin_amt;
        private String market_name;
        private String receive_contact;
        private long complete_time;
        private String pay_type;
        /**
         * Market id is an int and market_name is text; both are stored side by side with no lookup
         * between them.
         */
        private int market_id;
        private long deliver_time;
        private String order_code;
        private long order_time;
        private String total_payable_amt;
        private String merchant_name;
        private String coupon_discount_amt;
        /**
         * Order id as an int, also carried on each DetailsListBean line.
         */
        private int order_id;
        private String receive_address;
        private long pay_time;
        private String receive_phone;

        public String getReceive_contact() {
            return receive_contact;
        }

        public void setReceive_contact(String receive_contact) {
            this.receive_contact = receive_contact;
        }

        public long getDeliver_time() {
            return deliver_time;
        }

        public void setDeliver_time(long deliver_time) {
            this.deliver_time = deliver_time;
        }

        public String getTotal_payable_amt() {
            return total_payable_amt;
        }

        public void setTotal_payable_amt(String total_payable_amt) {
            this.total_payable_amt = total_payable_amt;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public int getMarket_id() {
            return market_id;
        }

        public void setMarket_id(int market_id) {
            this.market_id = market_id;
        }

        public long getOrder_time() {
            return order_time;
        }

        public void setOrder_time(long order_time) {
            this.order_time = order_time;
        }

        public String getTotal_origin_amt() {
            return total_origin_amt;
        }

        public void setTotal_origin_amt(String total_origin_amt) {
            this.total_origin_amt = total_origin_amt;
        }

        public String getCoupon_discount_amt() {
            return coupon_discount_amt;
        }

        public void setCoupon_discount_amt(String coupon_discount_amt) {
            this.coupon_discount_amt = coupon_discount_amt;
        }

        public String getMarket_name() {
            return market_name;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getReceive_phone() {
            return receive_phone;
        }

        public void setReceive_phone(String receive_phone) {
            this.receive_phone = receive_phone;
        }

        public long getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(long complete_time) {
            this.complete_time = complete_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public void setReceive_address(String receive_address) {
            this.receive_address = receive_address;
        }
    }

    /**
     * One order line. Quantity and amount are strings while price is a double, so a product such
     * as price 2.5 times quantity "4" giving 10.0 must be computed by the caller after parsing;
     * amount is stored as given and never checked against it.
     */
    public static class DetailsListBean {

        private String amount;
        private int batch_id;
        private int bus_type;
        /**
         * Image reference stored as given, not checked.
         */
        private String default_img;
        /**
         * Only numeric money value in the order model; as a double, decimal values such as 0.1 are
         * held in binary floating point and may not be exact.
         */
        private double price;
        private long create_time;
        private int order_id;
        private int product_id;
        private String quantity;
        private String product_name;
        private int id;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public int getBus_type() {
            return bus_type;
        }

        public void setBus_type(int bus_type) {
            this.bus_type = bus_type;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(int batch_id) {
            this.batch_id = batch_id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDefault_img() {
            return default_img;
        }

        public void setDefault_img(String default_img) {
            this.default_img = default_img;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }
}
