/*
 * Holds one inventory-management summary as Strings and ints, each behind a plain getter and
 * setter that stores the value unchanged. It implements Serializable, and since every field is a
 * String or a primitive, nothing else in the object needs to be serializable. Weights, stockcount
 * and over_value are Strings, so callers parse them before arithmetic. deal_count, over_count and
 * stock_goods_type are ints that read as 0 when never set.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;

public class InventoryManageBean implements Serializable {
    /**
     * stockcount is a String while deal_count and over_count are ints, so a count arriving as "12"
     * stays text here and has to be parsed before it can be added to the others.
     */
    private String stockcount;
    private String create_time;
    private String cuweight;
    /**
     * curr_weight_v2 and sale_weight_v2 sit alongside cuweight and salesweight as independent
     * fields. Setting one leaves its partner unchanged.
     */
    private String curr_weight_v2;
    private String sub_category;
    private String salesweight;
    private String sale_weight_v2;
    private String goods_class_id;
    private String category;
    /**
     * stock_product_new_weight and stock_product_weight are both Strings here, unlike the int and
     * double pair in InventoryCopyInfoBean.
     */
    private String stock_product_new_weight;
    private String stock_product_weight;
    private int stock_goods_type;
    private int deal_count;
    private int over_count;
    private String over_value;

    public String getCurr_weight_v2() {
        return curr_weight_v2;
    }

    public void setCurr_weight_v2(String curr_weight_v2) {
        this.curr_weight_v2 = curr_weight_v2;
    }

    public String getSale_weight_v2() {
        return sale_weight_v2;
    }

    public void setSale_weight_v2(String sale_weight_v2) {
        this.sale_weight_v2 = sale_weight_v2;
    }

    public String getOver_value() {
        return over_value;
    }

    public void setOver_value(String over_value) {
        this.over_value = over_value;
    }

    public int getOver_count() {
        return over_count;
    }

    public void setOver_count(int over_count) {
        this.over_count = over_count;
    }

    public int getDeal_count() {
        return deal_count;
    }

    public void setDeal_count(int deal_count) {
        this.deal_count = deal_count;
    }

    public int getStock_goods_type() {
        return stock_goods_type;
    }

    public void setStock_goods_type(int stock_goods_type) {
        this.stock_goods_type = stock_goods_type;
    }

    public String getStockcount() {
        return stockcount;
    }

    public void setStockcount(String stockcount) {
        this.stockcount = stockcount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCuweight() {
        return cuweight;
    }

    public void setCuweight(String cuweight) {
        this.cuweight = cuweight;
    }

    public String getSub_category() {
        return sub_category;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    public String getSalesweight() {
        return salesweight;
    }

    public void setSalesweight(String salesweight) {
        this.salesweight = salesweight;
    }

    public String getGoods_class_id() {
        return goods_class_id;
    }

    public void setGoods_class_id(String goods_class_id) {
        this.goods_class_id = goods_class_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStock_product_new_weight() {
        return stock_product_new_weight;
    }

    public void setStock_product_new_weight(String stock_product_new_weight) {
        this.stock_product_new_weight = stock_product_new_weight;
    }

    public String getStock_product_weight() {
        return stock_product_weight;
    }

    public void setStock_product_weight(String stock_product_weight) {
        this.stock_product_weight = stock_product_weight;
    }
}
