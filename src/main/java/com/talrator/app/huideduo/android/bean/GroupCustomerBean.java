/*
 * Holds one page of grouped customer rows with the same paging fields as the other paged lists.
 * Each row combines customer, group and discount values.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class GroupCustomerBean {


    /**
     * total : 2
     * pageNum : 1
     * pageSize : 10
     * msg : 2
     * pages : 1
     * state : success
     */

    public int total;
    public int pageNum;
    public int pageSize;
    public int msg;
    public int pages;
    public String state;
    public List<RowsBean> rows;

    public static class RowsBean {
        /**
         * id : 6
         * create_time : 2022-03-10 11:52:14
         * total_fee : 0.01
         * exclusive_state : 0
         * groupDiscount : 98.0%
         * discount : 0.90%
         * discount_state : 0
         * groupId : 5
         * groupName : 用户分组
         * isChecked : false
         * last_sale : 2022-03-10 11:52:28
         */

        public int id;
        public String create_time;
        /**
         * total_fee is text, which keeps amounts like 0.01 exactly as sent.
         */
        public String total_fee;
        public int exclusive_state;
        /**
         * groupDiscount and discount are strings because the sample values carry a percent sign,
         * as in 98.0%, so the sign must be stripped before parsing.
         */
        public String groupDiscount;
        public String discount;
        public int discount_state;
        public int groupId;
        public String groupName;
        public boolean isChecked;
        public String phone_number;
        public String name;
        public String last_sale;
        public String openid;
        public String unionid;
        public String headimgurl;
    }
}
