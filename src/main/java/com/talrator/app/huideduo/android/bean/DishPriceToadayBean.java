/*
 * Holds one page of goods prices as a list of rows, each with names, a selling mode and text
 * amounts.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * One page of today's goods prices.
 */
public class DishPriceToadayBean {

    /**
     * Null until filled; check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One goods price; busType "0" is by weight (kg), "1" by piece.
     */
    public static class RowsBean {

        /**
         * Numeric row id, separate from goodsClassId, which groups goods by class.
         */
        private int id;
        private int goodsClassId;
        private String goodsName;
        private String categoryName;
        /**
         * Text, so compare with "0" or "1"; it decides whether quantum1 and goodsPrice are read
         * per kg or per piece.
         */
        private String busType;
        /**
         * Text quantity; parse before arithmetic.
         */
        private String quantum1;
        private String goodsPrice;

        public int getId() {
            return id;
        }

        public int getGoodsClassId() {
            return goodsClassId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getBusType() {
            return busType;
        }

        public String getQuantum1() {
            return quantum1;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }
    }
}
