/*
 * Holds one page of history rows together with a total, page number, page size and page count, all
 * in public fields; msg is an int here.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class WaterAndEleRechargeHistoryBean {

    public int total;
    public String state;
    public int msg;
    public int pageNum;
    public int pageSize;
    public int pages;
    public List<RowsBean> rows;

    public static class RowsBean {

        public long creattime;
        public double water_charge_volume;
        public String charge_amount;
        public int type;
        public String MODE;
    }
}
