/*
 * Holds two public lists, one of customer groups and one of customers; both entry types carry an
 * isChecked flag that starts false for each new object.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class GroupAndCustomerListDataBean {

    public List<GroupListBean> groupList;
    public List<CustomersListBean> customerList;

    public static class GroupListBean {

        public int id;
        public String groupName;
        public int exclusive_state;
        public int gCount;
        /**
         * isChecked is a plain public boolean with no accessor, so any code holding an entry can
         * change it.
         */
        public boolean isChecked;
    }

    public static class CustomersListBean {
        /**
         * id : 1022
         * openid : 分组客户openId
         * unionid : 分组客户unionId
         * merchant_id : 3204
         * state : 1
         * last_sale : 2022-02-25 09:07:19
         * days : 9
         * exclusive_state : 0
         * create_time : 2022-03-07 14:27:25
         */

        public int id;
        public String openid;
        public String unionid;
        public String name;
        public String phone_number;
        public String headimgurl;
        public int merchant_id;
        public int state;
        /**
         * last_sale and create_time are text in the sample's date-time form, and days is an int
         * that reads 0 if never set.
         */
        public String last_sale;
        public int days;
        public int exclusive_state;
        public String create_time;
        public boolean isChecked;
    }
}
