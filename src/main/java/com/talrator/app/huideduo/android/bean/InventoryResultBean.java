/*
 * Pairs a stock summary with a list of records using public fields only. stock_goods_type is a
 * String here, unlike the int of that name elsewhere. create_time is a long.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class InventoryResultBean {

    public StockDataBean stockData;
    public List<InventoryListBean> InventoryList;

    public static class StockDataBean {
        public String stock_surplus_bg;
        public String stock_goods_type;
        public String stock_product_weight_bg;
        public String stock_product_weight;
        public String result;
        public String goods_class_id;
    }

    public static class InventoryListBean {
        public String stock_surplus;
        public String diff_value;
        public String sale_surplus;
        public String stock_product_weight_bg;
        public long create_time;
        public int merchant_id;
        public int id;
        public int sub_id;
    }
}
