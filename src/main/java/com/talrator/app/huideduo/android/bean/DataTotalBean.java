/*
 * Holds sales summaries as lists. There are total and online lists of entries carrying an average,
 * amount, count and create_date text, and two per-category lists of amount, category name, goods
 * count and weight. Both summary lists share the TotalAmountBean entry type, and both per-category
 * lists share SaleAmountListBean. Unlike DataTodayBean, the figures here are floats, a double and
 * an int, so unset values read 0 rather than null. Each list stays null until its setter runs.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class DataTotalBean {
    /**
     * saleWeightList : [{"amount":0,"category_name":"蔬菜","goods_num":"10","weight":0}]
     * saleAmountList : [{"amount":3343,"category_name":"蔬菜","goods_num":"10","weight":0}]
     * onlineAmount : [{"sale_avg":200,"sale_amount":800,"sale_count":4,"create_date":"2021-12"},{"sale_avg":356,"sale_amount":3130,"sale_count":13,"create_date":"2022-01"}]
     * totalAmount : [{"sale_avg":333,"sale_amount":3343,"sale_count":12,"create_date":"2021-12"},{"sale_avg":133,"sale_amount":1000,"sale_count":15,"create_date":"2022-01"}]
     */

    private List<TotalAmountBean> totalAmount;
    /**
     * Typed with TotalAmountBean, not OnlineAmountBean, so each online entry exposes sale_amount
     * as a double.
     */
    private List<TotalAmountBean> onlineAmount;
    /**
     * Weight list entries use SaleAmountListBean, the same type as saleAmountList, so both lists
     * share amount, category_name, goods_num and weight.
     */
    private List<SaleAmountListBean> saleWeightList;
    private List<SaleAmountListBean> saleAmountList;

    public List<TotalAmountBean> getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(List<TotalAmountBean> totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<TotalAmountBean> getOnlineAmount() {
        return onlineAmount;
    }

    public void setOnlineAmount(List<TotalAmountBean> onlineAmount) {
        this.onlineAmount = onlineAmount;
    }

    public List<SaleAmountListBean> getSaleWeightList() {
        return saleWeightList;
    }

    public void setSaleWeightList(List<SaleAmountListBean> saleWeightList) {
        this.saleWeightList = saleWeightList;
    }

    public List<SaleAmountListBean> getSaleAmountList() {
        return saleAmountList;
    }

    public void setSaleAmountList(List<SaleAmountListBean> saleAmountList) {
        this.saleAmountList = saleAmountList;
    }

    /**
     * Keeps sale_avg and sale_amount as floats, which carry about seven significant digits:
     * 123456.78 set here is stored as 123456.78125.
     */
    public static class OnlineAmountBean {
        /**
         * sale_avg : 200.0
         * sale_amount : 800
         * sale_count : 4
         * create_date : 2021-12
         */

        private float sale_avg;
        private float sale_amount;
        /**
         * An int count, and the sample sends whole numbers such as 4.
         */
        private int sale_count;
        /**
         * Month-level text as in the sample, which nothing here parses or validates.
         */
        private String create_date;

        public float getSale_avg() {
            return sale_avg;
        }

        public void setSale_avg(float sale_avg) {
            this.sale_avg = sale_avg;
        }

        public int getSale_count() {
            return sale_count;
        }

        public void setSale_count(int sale_count) {
            this.sale_count = sale_count;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public float getSale_amount() {
            return sale_amount;
        }

        public void setSale_amount(float sale_amount) {
            this.sale_amount = sale_amount;
        }
    }

    /**
     * The summary entry type used by both list fields of the outer class. sale_amount is a double
     * while sale_avg stays a float, so an average can lose digits that an amount of the same size
     * keeps.
     */
    public static class TotalAmountBean {
        /**
         * sale_avg : 333.0
         * sale_amount : 3343
         * sale_count : 12
         * create_date : 2021-12
         */

        private float sale_avg;
        /**
         * A double keeps about fifteen significant digits, so amounts such as 3343 or 123456.78
         * read back as set, without the float error seen in sale_avg.
         */
        private double sale_amount;
        private int sale_count;
        private String create_date;

        public float getSale_avg() {
            return sale_avg;
        }

        public void setSale_avg(float sale_avg) {
            this.sale_avg = sale_avg;
        }

        public int getSale_count() {
            return sale_count;
        }

        public void setSale_count(int sale_count) {
            this.sale_count = sale_count;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public double getSale_amount() {
            return sale_amount;
        }

        public void setSale_amount(double sale_amount) {
            this.sale_amount = sale_amount;
        }
    }

    /**
     * The per-category entry type for both per-category lists. amount and weight are floats
     * defaulting to 0.0, and the sample shows 0.0 for both, while goods_num stays text.
     */
    public static class SaleAmountListBean {
        /**
         * amount : 0.0
         * category_name : 蔬菜
         * goods_num : 10
         * weight : 0.0
         */

        private float amount;
        private String category_name;
        /**
         * Kept as a string although it holds a count, so summing counts needs parsing first.
         */
        private String goods_num;
        private float weight;

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }

    /**
     * Has the same four fields and types as SaleAmountListBean but is a distinct type, so the two
     * cannot be used in place of each other without copying.
     */
    public static class SaleWeightListBean {
        /**
         * amount : 0.0
         * category_name : 蔬菜
         * goods_num : 10
         * weight : 0.0
         */

        private float amount;
        private String category_name;
        private String goods_num;
        private float weight;

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }
}
