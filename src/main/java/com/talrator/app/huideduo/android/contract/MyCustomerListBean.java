/*
 * Holds a paged customer-list response as public fields: paging counters at the top level and one
 * RowsBean per customer in rows. It has no methods, so it is filled and read field by field.
 */
package com.talrator.app.huideduo.android.contract;

import java.io.Serializable;
import java.util.List;

public class MyCustomerListBean implements Serializable{

    /**
     * state : success
     * msg : 20
     * total : 20
     * rows : [{"id":1,"openid":"","name":"新客户1","headimgurl":"","unionid":"","phone_number":"","total_fee":"","last_sale":"","create_time":"2018-11-26 15:26","exclusive_state":2,"groupId":0,"groupName":"","isChecked":false,"discount":"9.98","groupDiscount":"9.99","discount_state":0,"use_group_discount":1}]
     * pageNum : 1
     * pageSize : 20
     * pages : 1
     */

    public String state;
    public int msg;
    public int total;
    public int pageNum;
    public int pageSize;
    public int pages;
    public List<RowsBean> rows;

    /**
     * Static and Serializable, so a row can be serialized on its own without an enclosing
     * instance. Serializing the outer bean's rows list also requires every element to be
     * Serializable.
     */
    public static class RowsBean implements Serializable{
        /**
         * id : 1
         * openid :
         * name : 新客户1
         * headimgurl :
         * unionid :
         * phone_number :
         * total_fee :
         * last_sale :
         * create_time : 2018-11-26 15:26
         * exclusive_state : 2
         * groupId : 0
         * groupName :
         * isChecked : false
         * discount : 9.98
         * groupDiscount : 9.99
         * discount_state : 0
         * use_group_discount : 1
         */

        public int id;
        public String openid;
        public String name;
        public String headimgurl;
        public String unionid;
        public String phone_number;
        public String total_fee;
        public String last_sale;
        public String create_time;
        public int exclusive_state;
        /**
         * Not in the sample above; as an int it stays 0 until something sets it.
         */
        public int count;
        public int groupId;
        public String groupName;
        public boolean isChecked;
        /**
         * Discounts are kept as text such as "9.98", so any arithmetic on them needs a parse
         * first.
         */
        public String discount;
        public String groupDiscount;
        public int discount_state;
        public int use_group_discount;

    }
}
