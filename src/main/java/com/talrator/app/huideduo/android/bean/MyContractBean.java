/*
 * Holds one page of contract rows with paging counters, a msg code and state text; each RowsBean
 * is a public-field row with no logic.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class MyContractBean {

    public int total;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int msg;
    public String state;
    public List<RowsBean> rows;

    /**
     * Start and end times and remaining days are text here, so no date arithmetic happens in the
     * row.
     */
    public static class RowsBean {

        public String daysRemaining;
        public String agreementDescribe;
        public String contractState;
        public int id;
        public String agreementId;
        public String endtime;
        public String agreementType;
        public String starttime;
        public int user_id;
        public int marketId;
    }
}
