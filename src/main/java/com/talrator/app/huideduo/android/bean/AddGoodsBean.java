/*
 * Both this class and its nested DataBean implement Serializable. The list's elements must be
 * serializable too, or writing the whole object into arguments fails.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods a spec dialog opens with; travels whole in the dialog's arguments.
 */
public class AddGoodsBean implements Serializable {

    /**
     * null when the data has no list, so callers check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One unit form of the goods; unitState "0" is by weight, "1" by piece.
     */
    public static class DataBean implements Serializable {

        private String category;
        private String subCategory;
        /**
         * unitState is a string, so it is compared with equals against "0" or "1", not
         * numerically.
         */
        private String unitState;

        public String getCategory() {
            return category;
        }

        public String getSubCategory() {
            return subCategory;
        }

        public String getUnitState() {
            return unitState;
        }
    }
}
