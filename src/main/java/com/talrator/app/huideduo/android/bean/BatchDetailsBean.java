/*
 * Read-only response for one batch. data holds the batch fields and a list of per-spec lines.
 * Quantities come as strings, while days is an int. With no setters, anything the response omits
 * stays null or 0, so callers null-check data, specsList and the strings before use.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

/**
 * Details of one cold-chain stock batch.
 */
public class BatchDetailsBean {

    /**
     * null if the response has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A batch with its specs; whinState "1" waits for review, "3" is stored. Quantities are text.
     */
    public static class DataBean {

        private String category;
        private String subCategory;
        private String origin;
        /**
         * Text, so it must be parsed before any arithmetic.
         */
        private String surplus;
        /**
         * A string code, compared with equals, not ==.
         */
        private String whinState;
        /**
         * The only numeric field of the batch. It is 0 when missing.
         */
        private int days;
        private String repertoryTime;
        private String igmUrl;
        /**
         * May be null, and callers check it before iterating.
         */
        private List<SpecsListBean> specsList;

        public String getCategory() {
            return category;
        }

        public String getSubCategory() {
            return subCategory;
        }

        public String getOrigin() {
            return origin;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getWhinState() {
            return whinState;
        }

        public int getDays() {
            return days;
        }

        public String getRepertoryTime() {
            return repertoryTime;
        }

        public String getIgmUrl() {
            return igmUrl;
        }

        public List<SpecsListBean> getSpecsList() {
            return specsList;
        }

        /**
         * One spec of the batch; unit "0" is by weight.
         */
        public static class SpecsListBean {

            private String specs;
            private String number;
            private String weight;
            /**
             * A string code, so it is compared with equals against "0".
             */
            private String unit;
            /**
             * Warehouse and shop remainders are separate text fields. Nothing here keeps their sum
             * equal to number or weight.
             */
            private String repertorySurplus;
            private String shopSurplus;

            public String getSpecs() {
                return specs;
            }

            public String getNumber() {
                return number;
            }

            public String getWeight() {
                return weight;
            }

            public String getUnit() {
                return unit;
            }

            public String getRepertorySurplus() {
                return repertorySurplus;
            }

            public String getShopSurplus() {
                return shopSurplus;
            }
        }
    }
}
