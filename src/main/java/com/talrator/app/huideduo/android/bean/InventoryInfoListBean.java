/*
 * Pairs one stock summary, StockDataBean, with a list of records, InventoryListBean. The outer
 * fields are public and also have getters and setters, so callers may use either path, and both
 * reach the same field. Neither nested class implements Serializable. Nothing ties the list
 * entries to the summary beyond their sitting in the same object, and both stay null until
 * assigned.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class InventoryInfoListBean {

    public StockDataBean stockData;
    /**
     * The field name starts with a capital letter while its accessors are getInventoryList and
     * setInventoryList. Code that maps by field name sees InventoryList, not inventoryList.
     */
    public List<InventoryListBean> InventoryList;

    public StockDataBean getStockData() {
        return stockData;
    }

    public void setStockData(StockDataBean stockData) {
        this.stockData = stockData;
    }

    public List<InventoryListBean> getInventoryList() {
        return InventoryList;
    }

    public void setInventoryList(List<InventoryListBean> InventoryList) {
        this.InventoryList = InventoryList;
    }

    /**
     * Shares many field names with InventoryInfoBean.RowsBean but is a distinct, non-Serializable
     * type. Moving values between the two means copying them field by field.
     */
    public static class StockDataBean {

        /**
         * create_time is a String here, but InventoryListBean in this same file keeps create_time
         * as a long, so the two cannot be compared without converting one.
         */
        private String create_time;
        private String curr_weight;
        private int date_num;
        private String goods_place;
        private String salesweight;
        private double scale;
        private String stock_goods_price;
        /**
         * stock_goods_type is an int here, while InventoryResultBean.StockDataBean keeps a field
         * of the same name as a String. Moving the value between them needs formatting or parsing.
         */
        private int stock_goods_type;
        private String stock_product_new_weight;
        private String supplier_name;
        private String totalprice;

        public String getStock_goods_price() {
            return stock_goods_price;
        }

        public void setStock_goods_price(String stock_goods_price) {
            this.stock_goods_price = stock_goods_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getDate_num() {
            return date_num;
        }

        public void setDate_num(int date_num) {
            this.date_num = date_num;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getCurr_weight() {
            return curr_weight;
        }

        public void setCurr_weight(String curr_weight) {
            this.curr_weight = curr_weight;
        }

        public String getSalesweight() {
            return salesweight;
        }

        public void setSalesweight(String salesweight) {
            this.salesweight = salesweight;
        }

        public double getScale() {
            return scale;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getStock_product_new_weight() {
            return stock_product_new_weight;
        }

        public void setStock_product_new_weight(String stock_product_new_weight) {
            this.stock_product_new_weight = stock_product_new_weight;
        }

        public int getStock_goods_type() {
            return stock_goods_type;
        }

        public void setStock_goods_type(int stock_goods_type) {
            this.stock_goods_type = stock_goods_type;
        }

        public String getGoods_place() {
            return goods_place;
        }

        public void setGoods_place(String goods_place) {
            this.goods_place = goods_place;
        }
    }

    /**
     * Shares its simple name with InventoryResultBean.InventoryListBean but has different fields.
     * References must name the enclosing class to pick the right one.
     */
    public static class InventoryListBean {

        private long create_time;
        private String diff_value;
        private int dt_id;
        private int id;
        private String sale_surplus;
        private String stock_surplus;
        /**
         * Each of diff_value, sale_surplus and stock_surplus has a twin ending in p. The twins are
         * separate Strings, and nothing here derives one from the other or keeps them in step.
         */
        private String diff_valuep;
        private int stock_goods_type;

        public int getStock_goods_type() {
            return stock_goods_type;
        }

        public void setStock_goods_type(int stock_goods_type) {
            this.stock_goods_type = stock_goods_type;
        }

        /**
         * Declared after some accessors, but they are ordinary instance fields of this class with
         * no initializer, so both start as null like the rest.
         */
        private String sale_surplusp;
        private String stock_surplusp;

        public String getSale_surplusp() {
            return sale_surplusp;
        }

        public void setSale_surplusp(String sale_surplusp) {
            this.sale_surplusp = sale_surplusp;
        }

        public String getStock_surplusp() {
            return stock_surplusp;
        }

        public String getDiff_valuep() {
            return diff_valuep;
        }

        public void setDiff_valuep(String diff_valuep) {
            this.diff_valuep = diff_valuep;
        }

        public void setStock_surplusp(String stock_surplusp) {
            this.stock_surplusp = stock_surplusp;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getDiff_value() {
            return diff_value;
        }

        public void setDiff_value(String diff_value) {
            this.diff_value = diff_value;
        }

        public int getDt_id() {
            return dt_id;
        }

        public void setDt_id(int dt_id) {
            this.dt_id = dt_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStock_surplus() {
            return stock_surplus;
        }

        public void setStock_surplus(String stock_surplus) {
            this.stock_surplus = stock_surplus;
        }

        public String getSale_surplus() {
            return sale_surplus;
        }

        public void setSale_surplus(String sale_surplus) {
            this.sale_surplus = sale_surplus;
        }
    }
}
