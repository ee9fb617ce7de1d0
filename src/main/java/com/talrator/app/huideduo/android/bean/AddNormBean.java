package com.talrator.app.huideduo.android.bean;

/**
 * Spec options offered when adding goods.
 */
public class AddNormBean {

    /**
     * One spec option; isSelect is a client-side flag, never filled from the response.
     */
    public static class DataBean {

        private String specsVal;
        private boolean isSelect;

        public String getSpecsVal() {
            return specsVal;
        }

        public boolean isSelect() {
            return isSelect;
        }
    }
}
