/*
 * Read-only response for one page of batches: data wraps the row list, and each row gives counts,
 * quantities, state and dates. Getters only, so omitted values keep their defaults.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of cold-chain stock batches.
 */
public class BatchListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the batch rows of the page.
     */
    public static class DataBean {

        /**
         * null when the page carries no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One batch; whinState "1" waits for review. Quantities are text.
         */
        public static class ListBean {

            /**
             * A long, so large batch numbers fit.
             */
            private long msrNum;
            private int specsNum;
            /**
             * A string code, compared with equals.
             */
            private String whinState;
            private int days;
            /**
             * Storage, delivery and surplus quantities are all strings. Callers parse them before
             * comparing or adding.
             */
            private String storageQuantity;
            private String deliveryQuantity;
            private String surplus;
            private String origin;
            /**
             * A string, shown or parsed as the caller needs.
             */
            private String repertoryTime;

            public long getMsrNum() {
                return msrNum;
            }

            public int getSpecsNum() {
                return specsNum;
            }

            public String getWhinState() {
                return whinState;
            }

            public int getDays() {
                return days;
            }

            public String getStorageQuantity() {
                return storageQuantity;
            }

            public String getDeliveryQuantity() {
                return deliveryQuantity;
            }

            public String getSurplus() {
                return surplus;
            }

            public String getOrigin() {
                return origin;
            }

            public String getRepertoryTime() {
                return repertoryTime;
            }
        }
    }
}
