/*
 * Flat record of one stock entry: a creation time, category and subcategory, subject, several
 * weight values, a scale, a supplier name and a goods place. Each value sits behind a plain getter
 * and setter with no conversion or default. The weights are all kept as strings, while date_num
 * and id are int and scale is double, so numeric work on the weights needs parsing by the caller.
 * Unset strings read as null and unset numbers as 0.
 */
package com.talrator.app.huideduo.android.bean;

public class StockInfoBean {
    /**
     * create_time is a string, so it holds whatever text the setter was given; nothing parses or
     * checks it.
     */
    private String create_time;

    private String sub_category;
    private int date_num;
    private String subject;
    private String curr_weight;
    private String salesweight;
    /**
     * scale is a double, so values such as 0.5 keep their fraction; it reads 0.0 if never set.
     */
    private double scale;
    private int id;
    private String category;
    private String supplier_name;
    private String goods_place;
    /**
     * The three _v2 fields sit beside curr_weight and total weights but are stored on their own,
     * so setting one never changes another.
     */
    private String curr_weight_v2;
    private String curr_remark_v2;
    private String total_weight_v2;

    public String getCurr_weight_v2() {
        return curr_weight_v2;
    }

    public void setCurr_weight_v2(String curr_weight_v2) {
        this.curr_weight_v2 = curr_weight_v2;
    }

    public String getCurr_remark_v2() {
        return curr_remark_v2;
    }

    public void setCurr_remark_v2(String curr_remark_v2) {
        this.curr_remark_v2 = curr_remark_v2;
    }

    public String getTotal_weight_v2() {
        return total_weight_v2;
    }

    public void setTotal_weight_v2(String total_weight_v2) {
        this.total_weight_v2 = total_weight_v2;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSub_category() {
        return sub_category;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    public int getDate_num() {
        return date_num;
    }

    public void setDate_num(int date_num) {
        this.date_num = date_num;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getGoods_place() {
        return goods_place;
    }

    public void setGoods_place(String goods_place) {
        this.goods_place = goods_place;
    }
}
