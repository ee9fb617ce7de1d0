/*
 * Lists the merchant's goods as data.list behind an int status code. Callers check code, then
 * data, then the list for null before iterating.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * Goods of the merchant for replenishment, read as data.list; code 0 is success.
 */
public class MyGoodsBean {

    /**
     * 0 is success; an int, so it is compared as a number.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The page holding the list.
     */
    public static class DataBean {

        /**
         * Null or empty when the merchant has no goods.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One goods entry: its sub-category id and the category and sub-category names.
         */
        public static class ListBean {

            /**
             * Text here, while InventoryManageClodBean keeps categoryId as an int; convert before
             * matching the two.
             */
            private String categoryId;
            private String category;
            private String subCategory;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategory() {
                return category;
            }

            public String getSubCategory() {
                return subCategory;
            }
        }
    }
}
