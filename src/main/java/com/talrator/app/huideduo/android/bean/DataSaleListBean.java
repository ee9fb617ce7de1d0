/*
 * Holds one row of sales figures in seven private fields behind getters and setters. Implementing
 * Serializable lets a row be written through Java serialization, for example into an Android
 * Bundle.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;

public class DataSaleListBean implements Serializable {
    /**
     * The date is kept as text in whatever form it was set, and nothing here parses it.
     */
    private String create_date;
    private String sale_avg;
    /**
     * The eq_ fields are doubles, so they read 0.0 when never set, while the sale_ fields are
     * strings and read null in that case.
     */
    private double eq_avg;
    private String sale_amount;
    private String sale_count;
    private double eq_count;
    private double eq_amount;

    public String getSale_avg() {
        return sale_avg;
    }

    public void setSale_avg(String sale_avg) {
        this.sale_avg = sale_avg;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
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

}
