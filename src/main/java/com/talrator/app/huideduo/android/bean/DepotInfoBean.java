/*
 * Describes one warehouse order as a single data object. That object holds the order's identity,
 * links, delivery mode, several groups of contact fields, the money total and a list of goods
 * lines. Every value has only a getter, so readers cannot change it, and each stays null until it
 * is filled. Callers reach everything through getData, which must be checked for null first.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * Details of one warehouse order.
 */
public class DepotInfoBean {

    /**
     * Null until filled; every detail below lives inside this object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The order; deliveryMode "0" none, "1" pick-up, "2" warehouse delivery, "4" logistics.
     */
    public static class DataBean {

        private String orderId;
        private String orderCode;
        /**
         * Links are kept as plain strings; nothing here checks that they are well formed.
         */
        private String shareUrl;
        private String imgUrl;
        /**
         * Text, not a number, so compare with "1" and not 1; a mode outside the listed codes
         * passes through unchanged.
         */
        private String deliveryMode;
        /**
         * May be null or empty; callers that show goods lines must handle both before iterating.
         */
        private List<OrderGoodsListBean> orderGoodsList;
        /**
         * The rel fields form one contact group with a card id; the customer fields and the
         * receiver, phone and shipping fields form two more groups, each read separately.
         */
        private String relName;
        private String relPhone;
        private String relCardId;
        private String customerName;
        private String customerPhone;
        private String customerAddress;
        /**
         * Receiver, phone, shipping address and car number form a group apart from the customer
         * fields; a screen picks whichever group fits the delivery mode.
         */
        private String receiver;
        private String phone;
        private String shippingAddress;
        private String shippingCarNum;
        /**
         * Text, so parse it before adding or comparing amounts.
         */
        private String totalMoney;
        /**
         * Text here, while OrderInfoBean keeps its create time as a long in milliseconds.
         */
        private String createTime;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public String getRelName() {
            return relName;
        }

        public String getRelPhone() {
            return relPhone;
        }

        public String getRelCardId() {
            return relCardId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getCustomerAddress() {
            return customerAddress;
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

        public String getShippingCarNum() {
            return shippingCarNum;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * One goods line of the order.
         */
        public static class OrderGoodsListBean {

            private String goodsName;
            private String categoryName;
            /**
             * Quantity and line amount are text; parse both before summing lines.
             */
            private String quantity;
            /**
             * Distinct from ShippDetailsBean's OrderGoodsListBean, which has unitPrice instead of
             * categoryName; the names match, but the types are not interchangeable.
             */
            private String totalAmount;

            public String getGoodsName() {
                return goodsName;
            }

            public String getCategoryName() {
                return categoryName;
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
