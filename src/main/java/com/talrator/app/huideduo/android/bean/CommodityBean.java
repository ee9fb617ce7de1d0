/*
 * A mutable line built field by field through setters. Category labels, ids, unit and the price,
 * quantity and money strings are each set on their own.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * One goods line picked in a spec dialog; unit 0 is by weight (kg), 1 by piece.
 */
public class CommodityBean {

    private String categoryId;
    /**
     * Both numbers are longs so that large ids fit.
     */
    private long msrNum;
    private long msrdNum;
    private String sprdNum;
    private String specsId;
    /**
     * An int here, unlike the string unit codes in the batch beans, so compare it numerically.
     */
    private int unit;
    /**
     * price, quantity and money are separate strings. Nothing here derives money from the other
     * two, so the caller keeps them consistent.
     */
    private String price;
    private String quantity;
    private String money;
    private String category;
    private String subCategory;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public long getMsrNum() {
        return msrNum;
    }

    public void setMsrNum(long msrNum) {
        this.msrNum = msrNum;
    }

    public long getMsrdNum() {
        return msrdNum;
    }

    public void setMsrdNum(long msrdNum) {
        this.msrdNum = msrdNum;
    }

    public void setSprdNum(String sprdNum) {
        this.sprdNum = sprdNum;
    }

    public String getSpecsId() {
        return specsId;
    }

    public void setSpecsId(String specsId) {
        this.specsId = specsId;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
}
