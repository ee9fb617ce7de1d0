/*
 * Describes a cold-chain shop order: a warehouse-out state, amounts, times, receiver, car number
 * and goods lines. Everything hangs off data, which may be null until filled. All values are text,
 * so the state is compared as a string and amounts must be parsed before arithmetic.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * Detail of a cold-chain shop order.
 */
public class ShopDetailBean {

    /**
     * Null until filled; check before reading any detail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order; whoutState "1" is not out of the warehouse yet, "3" out.
     */
    public static class DataBean {

        /**
         * Text, so compare with "1" or "3"; any other value is not one of the two listed states.
         */
        private String whoutState;
        private String orderCode;
        /**
         * Total, discount and fee are text; parse before arithmetic.
         */
        private String totalAmount;
        private String discountFee;
        private String totalFee;
        private String payType;
        private String createTime;
        /**
         * Payment time as text; may be null when none is sent.
         */
        private String payTime;
        private String receiver;
        private String phone;
        private String shippingAddress;
        /**
         * Named carNumber here, while DepotInfoBean names its car field shippingCarNum.
         */
        private String carNumber;
        /**
         * May be null or empty; each entry is one goods line.
         */
        private List<OrderGoodsListBean> orderGoodsList;

        public String getWhoutState() {
            return whoutState;
        }

        public String getOrderCode() {
            return orderCode;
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

        public String getReceiver() {
            return receiver;
        }

        public String getPhone() {
            return phone;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public String getCarNumber() {
            return carNumber;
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
             * Carries a category name beside a unit price, unlike DepotInfoBean's goods line,
             * which has no unit price; the types are distinct.
             */
            private String categoryName;
            /**
             * Unit price, quantity and line amount are text; parse them before arithmetic.
             */
            private String unitPrice;
            private String quantity;
            private String totalAmount;

            public String getGoodsName() {
                return goodsName;
            }

            public String getCategoryName() {
                return categoryName;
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
