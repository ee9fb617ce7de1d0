/*
 * Gson target for the report string in DataPresenter.getDataReport: a list of per-date sale rows
 * plus one totals object.
 */
package com.talrator.app.huideduo.android.presenter;

import java.util.List;

public class DataReportBean {
    public List<SaleDataListBean> saleDataList;
    public TotalAmountBean totalAmount;

    public static class SaleDataListBean {
        public String create_date;
        public int sale_count;
        public float sale_amount;
        public float avg_count;
    }

    public static class TotalAmountBean {
        public String create_date;
        public int sale_count;
        public double sale_amount;
        public double sale_avg;
        /**
         * The eq_ fields are declared as int, while the sale totals beside them are double.
         */
        public int eq_count;
        public int eq_amount;
        public int eq_avg;
    }
}
