/*
 * Describes a page of cold-chain stock, going from data to list to one row per subcategory. Each
 * row mixes int counts with text quantities, so only the counts can be compared directly. Every
 * level may be null until filled.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of cold-chain stock by subcategory.
 */
public class InventoryManageClodBean {

    /**
     * Null until filled; check before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the subcategory rows of the page.
     */
    public static class DataBean {

        /**
         * Null or empty when the page has no subcategories.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One subcategory with its batch counts; quantities are text.
         */
        public static class ListBean {

            /**
             * An int here, while MyGoodsBean keeps categoryId as text, so ids from the two cannot
             * be compared without converting.
             */
            private int categoryId;
            private String subCategory;
            private String unit;
            /**
             * Batch counts are ints and default to 0 when missing.
             */
            private int batchNum;
            /**
             * Stored, delivered and surplus quantities are text in the unit above; parse them
             * before any subtraction.
             */
            private String storageQuantity;
            private String deliveryQuantity;
            private String surplus;
            /**
             * Count of batches not yet checked; an int, so 0 when absent.
             */
            private int nocheckNum;

            public int getCategoryId() {
                return categoryId;
            }

            public String getSubCategory() {
                return subCategory;
            }

            public String getUnit() {
                return unit;
            }

            public int getBatchNum() {
                return batchNum;
            }

            public String getStorageQuantity() {
                return storageQuantity;
            }

            public String getDeliveryQuantity() {
                return deliveryQuantity;
            }

            public String getSurplus() {
                return surplus;
            }

            public int getNocheckNum() {
                return nocheckNum;
            }
        }
    }
}
