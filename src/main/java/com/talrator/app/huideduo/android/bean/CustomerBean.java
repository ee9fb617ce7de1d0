/*
 * An outer holder whose only shown content is the nested row type.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * Customers that can be picked for a group.
 */
public class CustomerBean {

    /**
     * One customer; exclusive_state 1 marks an own customer, isChecked is a client-side flag.
     */
    public static class RowsBean {

        private String name;
        private String headimgurl;
        /**
         * An int, compared with 1.
         */
        private int exclusive_state;
        /**
         * Defaults to false for each parsed row and is changed in place by setChecked.
         */
        private boolean isChecked;

        public String getName() {
            return name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getExclusive_state() {
            return exclusive_state;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
