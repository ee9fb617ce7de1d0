/*
 * One category row: a numeric id, the category, its sub-category and a first letter used for
 * grouping.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * One goods category: the category, its sub-category and the first letter the list is grouped by.
 */
public class ProductCateBean {

    private int id;
    private String category;
    private String sub_category;
    /**
     * Text, so grouping compares strings; a null letter has to be placed by the caller.
     */
    private String first_letter;

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getFirst_letter() {
        return first_letter;
    }
}
