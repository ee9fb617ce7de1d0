/*
 * Describes a cold-chain order to ship. An int code and message sit above a data object holding
 * the receiver, amounts, times, seller and goods lines. Callers check code before reading data,
 * and data before reading the list. Every value here is text apart from code, so money must be
 * parsed before any arithmetic.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * Detail of a cold-chain order to ship; code 0 is success, msg the reason otherwise.
 */
public class ShippDetailsBean {

    /**
     * An int, so it is compared with 0 as a number.
     */
    private int code;
    private String msg;
    /**
     * May be null on failure; check before use.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The order, its receiver, amounts and goods.
     */
    public static class DataBean {

        private String orderCode;
        private String receiver;
        private String phone;
        private String shippingAddress;
        /**
         * Total, discount and fee are text; parse before arithmetic.
         */
        private String totalAmount;
        private String discountFee;
        private String totalFee;
        /**
         * Text, read as given.
         */
        private String payType;
        /**
         * Two text times, creation and payment; payTime may be null when none is sent.
         */
        private String createTime;
        private String payTime;
        /**
         * Seller and market names, read as given.
         */
        private String merchantName;
        private String marketName;
        /**
         * May be null or empty; each entry is one goods line.
         */
        private List<OrderGoodsListBean> orderGoodsList;

        public String getOrderCode() {
            return orderCode;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getPhone() {
            return phone;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getDiscountFee() {
            return discountFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getPayType() {
            return payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMarketName() {
            return marketName;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        /**
         * One goods line.
         */
        public static class OrderGoodsListBean {

            private String goodsName;
            /**
             * Unit price, quantity and line amount are text; parse them before multiplying or
             * summing.
             */
            private String unitPrice;
            private String quantity;
            private String totalAmount;

            public String getGoodsName() {
                return goodsName;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getTotalAmount() {
                return totalAmount;
            }
        }
    }
}
