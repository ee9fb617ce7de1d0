/*
 * Read-only page of customer rows. The row type is Serializable, so one customer can be passed
 * whole, but the outer page is not.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the merchant's customers.
 */
public class CustomerListBean {

    /**
     * null when the page has no rows.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One customer; travels whole in an Intent extra or the edit dialog's arguments. create_time is in
     * epoch milliseconds.
     */
    public static class RowsBean implements Serializable {

        private int id;
        private String name;
        private String phone_number;
        /**
         * The openid is what the per-customer trade queries take.
         */
        private String openid;
        /**
         * Text, possibly empty, so check it before parsing.
         */
        private String discount;
        /**
         * Text, so parse it before arithmetic.
         */
        private String total_fee;
        /**
         * A long, since millisecond values do not fit in an int.
         */
        private long create_time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getOpenid() {
            return openid;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
