/*
 * Public fields hold one page of a paged result and its rows, with no accessors. msg is an int
 * while state is a String. rows stays null until assigned.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class InventoryExceeBean {

    public int msg;
    public int pageNum;
    public int pageSize;
    public int pages;
    public String state;
    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String marketName;
        public String overflow_value;
        public String price;
        public String source_by;
        public String sub_category;
        public long create_time;
        public double stock_product_new_weight;
        public double product_unit_price;
        public int id;
        public int market_id;
    }
}
