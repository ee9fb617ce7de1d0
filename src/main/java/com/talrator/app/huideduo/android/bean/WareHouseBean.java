/*
 * Models a warehouse-order page with a status envelope: code and msg sit beside data, and data
 * holds the list of orders. Each order keeps its ids, time, contact and deliveryMode as text, so
 * deliveryMode must be compared as a string code, not as an int.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of warehouse orders, read as data.list.
 */
public class WareHouseBean {

    /**
     * Primitive, so it reads 0 when absent, while msg and data stay null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the payload has no data object; check it before calling getList.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * The page holding the list.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One warehouse order; deliveryMode "0" replenishment, "1" pick-up, "2" delivery, "4" logistics.
         */
        public static class ListBean {

            private String orderId;
            private String orderCode;
            private String createTime;
            private String name;
            private String phone;
            private String deliveryMode;
            /**
             * A count kept as text; parse it before doing arithmetic.
             */
            private String goodsNum;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getDeliveryMode() {
                return deliveryMode;
            }

            public String getGoodsNum() {
                return goodsNum;
            }
        }
    }
}
