/*
 * Describes one customer's read receipt for a pushed message: name, group, avatar link and read
 * state.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * Read receipts of a pushed message.
 */
public class ReadBean {

    /**
     * One customer; readState 0 means not read yet.
     */
    public static class RowsBean {

        private String customerName;
        private String groupName;
        private String headimgurl;
        /**
         * An int, so a missing value reads as 0 and is treated as not read.
         */
        private int readState;

        public String getCustomerName() {
            return customerName;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getReadState() {
            return readState;
        }
    }
}
