/*
 * Carries one page of inventory rows together with the paging counters that came with it, each
 * behind a plain getter and setter. The outer bean and its nested RowsBean both implement
 * Serializable. A serialized page needs both, because Java serialization walks into the rows list
 * and into every element in it. Values are stored exactly as passed, and nothing checks that
 * pageNum, pageSize, pages and total agree, so a caller deriving one from another must do its own
 * checks.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;
import java.util.List;

public class InventoryInfoBean implements Serializable {

    /**
     * msg is an int while state is a String; they read as 0 and null until set.
     */
    private int msg;
    private int pageNum;
    private int pageSize;
    private int pages;
    private String state;
    private int total;
    /**
     * rows is null until setRows is called. getRows returns the field itself, so changes made
     * through the returned list are seen by this object.
     */
    private List<RowsBean> rows;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the reference it is given. For the page to serialize, the List implementation passed
     * here must itself be Serializable.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }


    /**
     * Must stay Serializable: otherwise, serializing an outer bean whose rows list holds any
     * element throws NotSerializableException.
     */
    public static class RowsBean implements Serializable{

        /**
         * Most values here, including weights, prices, totalprice and create_time, are Strings and
         * need parsing before arithmetic. Only date_num, id and merchant_buyer_id are ints, and
         * scale is a double.
         */
        private String create_time;
        private String curr_weight;
        private int date_num;
        private String goods_class_id;
        private String goods_place;
        private int id;
        private String salesweight;
        /**
         * scale is the only floating-point field in the row and reads as 0.0 until set.
         */
        private double scale;
        private String stock_goods_price;
        private String stock_product_new_weight;
        private String supplier_name;
        private String totalprice;
        private int merchant_buyer_id;
        /**
         * The _v2 fields sit beside curr_weight and the other weight Strings as independent
         * fields. Setting curr_weight_v2 leaves curr_weight unchanged, and nothing keeps the two
         * in step.
         */
        private String total_weight_v2;
        private String curr_weight_v2;
        private String curr_remark_v2;

        /**
         * Accessor names keep the underscored field spelling, such as getTotal_weight_v2. Code
         * that maps by field or property name depends on that exact spelling, so renaming either
         * side changes the mapping.
         */
        public String getTotal_weight_v2() {
            return total_weight_v2;
        }

        public void setTotal_weight_v2(String total_weight_v2) {
            this.total_weight_v2 = total_weight_v2;
        }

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getStock_product_new_weight() {
            return stock_product_new_weight;
        }

        public void setStock_product_new_weight(String stock_product_new_weight) {
            this.stock_product_new_weight = stock_product_new_weight;
        }

        public String getStock_goods_price() {
            return stock_goods_price;
        }

        public void setStock_goods_price(String stock_goods_price) {
            this.stock_goods_price = stock_goods_price;
        }

        public int getDate_num() {
            return date_num;
        }

        public void setDate_num(int date_num) {
            this.date_num = date_num;
        }

        public String getGoods_class_id() {
            return goods_class_id;
        }

        public void setGoods_class_id(String goods_class_id) {
            this.goods_class_id = goods_class_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getMerchant_buyer_id() {
            return merchant_buyer_id;
        }

        public void setMerchant_buyer_id(int merchant_buyer_id) {
            this.merchant_buyer_id = merchant_buyer_id;
        }
    }
}
