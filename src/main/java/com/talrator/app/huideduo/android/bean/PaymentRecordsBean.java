/*
 * Holds one page of payment records with paging counters; each RowsBean is a public-field record
 * of fee, payer, operator, meter ids and time.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class PaymentRecordsBean {

    public int total;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int msg;
    public String state;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String feeType;
        public String phoneNo;
        public String flowNo;
        public String merchantName;
        public long createTime;
        /**
         * An int, so it holds no fractional part; the fee also appears as int feeNum and String
         * feeNum1, which nothing here keeps in step.
         */
        public int charge_amount;
        public int marketId;
        public int merchantId;
        public int proId;
        public String payMan;
        public String role;
        public String operator;
        public String feeNum1;
        public int feeNum;
        public int eleId;
        public int waterId;
        public int jcRegisterId;
        public String remark;
    }
}
