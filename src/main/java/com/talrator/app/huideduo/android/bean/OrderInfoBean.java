/*
 * Describes one order in three parts: a payment summary, a list of product lines and the seller.
 * The fields keep the server's snake_case names. Amounts are text, and the creation time is a long
 * count of milliseconds. Each part may be null until filled, so callers check before reading.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * Order detail: payment summary, product lines and the seller.
 */
public class OrderInfoBean {

    /**
     * Null until filled; holds the totals and the creation time.
     */
    private OrderPayBean order_pay;
    /**
     * May be null or empty; each entry is one product line.
     */
    private List<OrderDetailBean> orderDetail;
    private MerchantInfoBean merchantInfo;

    public OrderPayBean getOrder_pay() {
        return order_pay;
    }

    public List<OrderDetailBean> getOrderDetail() {
        return orderDetail;
    }

    public MerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

    /**
     * Amounts as text; create_time is a timestamp in milliseconds.
     */
    public static class OrderPayBean {

        /**
         * Text order code, read as given.
         */
        private String code;
        /**
         * Total, fee and discount are text; parse before arithmetic.
         */
        private String total_amount;
        private String total_fee;
        private String discount_fee;
        /**
         * Milliseconds since the epoch, so new Date(create_time) gives the moment; 1000 means one
         * second after it. 0 when missing.
         */
        private long create_time;

        public String getCode() {
            return code;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getDiscount_fee() {
            return discount_fee;
        }

        public long getCreate_time() {
            return create_time;
        }
    }

    /**
     * The merchant the order belongs to.
     */
    public static class MerchantInfoBean {

        private String merchant_id;
        /**
         * Text type, read as given.
         */
        private String merchant_type;

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getMerchant_type() {
            return merchant_type;
        }
    }

    /**
     * One product line; price, weight and amount are numeric text.
     */
    public static class OrderDetailBean {

        /**
         * Numeric line id, 0 when missing.
         */
        private int id;
        private String product_name;
        /**
         * Unit price, weight and amount are all text; parse them before multiplying or summing.
         */
        private String product_unit_price;
        private String product_weight;
        private String product_amount;

        public int getId() {
            return id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_unit_price() {
            return product_unit_price;
        }

        public String getProduct_weight() {
            return product_weight;
        }

        public String getProduct_amount() {
            return product_amount;
        }
    }
}
