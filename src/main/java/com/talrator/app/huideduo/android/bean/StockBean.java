/*
 * Wraps a list of ArrayBean rows, each a set of string values for a subject, a category and
 * several sums, plus a selection flag. Only ArrayBean implements Serializable, so a row can go
 * through Java serialization on its own while the outer StockBean cannot.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;
import java.util.List;

public class StockBean {

    /**
     * getArray returns this same list reference, which stays null until setArray is called.
     */
    private List<ArrayBean> array;

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing
     * or retyping a field therefore makes rows serialized earlier fail to deserialize. Every field
     * is a String or boolean, which keeps the whole row serializable.
     */
    public static class ArrayBean  implements Serializable {

        private String subject_id;
        private String sum_total;
        private String out_weight;
        private String category_id;
        private String sum_surplus;
        private String category;
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getSum_total() {
            return sum_total;
        }

        public void setSum_total(String sum_total) {
            this.sum_total = sum_total;
        }

        public String getOut_weight() {
            return out_weight;
        }

        public void setOut_weight(String out_weight) {
            this.out_weight = out_weight;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getSum_surplus() {
            return sum_surplus;
        }

        public void setSum_surplus(String sum_surplus) {
            this.sum_surplus = sum_surplus;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
