package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * The msg field is an int here and in the sample it equals total.
 */
public class CustomerTradeBean {

    /**
     * total : 1
     * rows : [{"CODE":"5221","create_time":1636945205000,"amount_payable":40,"total_fee":42,"zk":"95%","type":1}]
     * pageNum : 1
     * pageSize : 10
     * msg : 1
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
         * CODE : 5221
         * create_time : 1636945205000
         * amount_payable : 40.0
         * total_fee : 42.0
         * zk : 95%
         * type : 1
         */

        public String CODE;
        /**
         * Epoch milliseconds.
         */
        public long create_time;
        public double amount_payable;
        public double total_fee;
        /**
         * The sample sends "95%", which is not a plain number, so it is kept as text.
         */
        public String zk;
        public int type;
    }
}
