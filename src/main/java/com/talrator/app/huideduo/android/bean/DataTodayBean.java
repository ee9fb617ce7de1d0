/*
 * Groups sales data into a list of per-category rows plus two single summary objects, one for
 * total and one for online figures. The two summary types have identical fields and accessors, and
 * each mixes string sale_ values with double eq_ values. The per-category rows keep every value as
 * a string. All fields are private and move only through setters and getters that store and return
 * them unchanged.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class DataTodayBean {

    /**
     * A list of per-category rows that stays null until it is set, so callers iterating it must
     * check for null first.
     */
    private List<SaleAmountListBean> saleAmountList;
    /**
     * A single summary object here, whereas DataTotalBean holds a list under the same name.
     */
    private OnlineAmountBean onlineAmount;
    /**
     * Also a single object, typed with this class's own TotalAmountBean rather than the
     * differently typed class of the same name nested in DataTotalBean.
     */
    private TotalAmountBean totalAmount;

    public TotalAmountBean getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(TotalAmountBean totalAmount) {
        this.totalAmount = totalAmount;
    }

    public OnlineAmountBean getOnlineAmount() {
        return onlineAmount;
    }

    public void setOnlineAmount(OnlineAmountBean onlineAmount) {
        this.onlineAmount = onlineAmount;
    }

    public List<SaleAmountListBean> getSaleAmountList() {
        return saleAmountList;
    }

    public void setSaleAmountList(List<SaleAmountListBean> saleAmountList) {
        this.saleAmountList = saleAmountList;
    }

    /**
     * In the total summary, sale_avg, sale_amount and sale_count are strings that need parsing
     * before use, while the eq_ values are doubles that default to 0.0. Imports must name
     * DataTodayBean.TotalAmountBean, because DataTotalBean nests a class with the same simple name
     * but with float, double and int fields.
     */
    public static class TotalAmountBean {
        private String sale_avg;
        private String sale_amount;
        private double eq_avg;
        private String sale_count;
        private double eq_amount;
        private double eq_count;
        private String create_date;

        public String getSale_avg() {
            return sale_avg;
        }

        public void setSale_avg(String sale_avg) {
            this.sale_avg = sale_avg;
        }

        public double getEq_avg() {
            return eq_avg;
        }

        public void setEq_avg(double eq_avg) {
            this.eq_avg = eq_avg;
        }

        public String getSale_count() {
            return sale_count;
        }

        public void setSale_count(String sale_count) {
            this.sale_count = sale_count;
        }

        public double getEq_amount() {
            return eq_amount;
        }

        public void setEq_amount(double eq_amount) {
            this.eq_amount = eq_amount;
        }

        public double getEq_count() {
            return eq_count;
        }

        public void setEq_count(double eq_count) {
            this.eq_count = eq_count;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getSale_amount() {
            return sale_amount;
        }

        public void setSale_amount(String sale_amount) {
            this.sale_amount = sale_amount;
        }
    }

    /**
     * Matches TotalAmountBean field for field but is a separate type. A value of one cannot be
     * assigned to the other, and a change to one must be copied to the other by hand.
     */
    public static class OnlineAmountBean {
        private String sale_avg;
        private String sale_amount;
        private double eq_avg;
        private String sale_count;
        private double eq_amount;
        private double eq_count;
        private String create_date;

        public String getSale_avg() {
            return sale_avg;
        }

        public void setSale_avg(String sale_avg) {
            this.sale_avg = sale_avg;
        }

        public double getEq_avg() {
            return eq_avg;
        }

        public void setEq_avg(double eq_avg) {
            this.eq_avg = eq_avg;
        }

        public String getSale_count() {
            return sale_count;
        }

        public void setSale_count(String sale_count) {
            this.sale_count = sale_count;
        }

        public double getEq_amount() {
            return eq_amount;
        }

        public void setEq_amount(double eq_amount) {
            this.eq_amount = eq_amount;
        }

        public double getEq_count() {
            return eq_count;
        }

        public void setEq_count(double eq_count) {
            this.eq_count = eq_count;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getSale_amount() {
            return sale_amount;
        }

        public void setSale_amount(String sale_amount) {
            this.sale_amount = sale_amount;
        }
    }

    /**
     * One per-category row, with amount, category name, goods count and weight all held as
     * strings; any of them may be null if never set.
     */
    public static class SaleAmountListBean {
        private String amount;
        private String category_name;
        /**
         * The goods count is text, so a count such as 10 comes back as a string and must be parsed
         * before rows are summed.
         */
        private String goods_num;
        private String weight;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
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

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
