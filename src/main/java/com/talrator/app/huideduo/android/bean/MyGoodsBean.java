package com.talrator.app.huideduo.android.bean;

/**
 * Goods of the merchant for replenishment, read as data.list.
 */
public class MyGoodsBean {

    /**
     * The page holding the list.
     */
    public static class DataBean {

        /**
         * One goods entry: its category and sub-category names.
         */
        public static class ListBean {

            private String category;
            private String subCategory;

            public String getCategory() {
                return category;
            }

            public String getSubCategory() {
                return subCategory;
            }
        }
    }
}
