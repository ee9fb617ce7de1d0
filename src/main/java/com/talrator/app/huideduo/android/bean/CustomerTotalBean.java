/*
 * Holds two customer counts as text, so callers parse them before doing arithmetic.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * Customer counts: all and new today.
 */
public class CustomerTotalBean {

    private String count;
    private String newCount;

    public String getCount() {
        return count;
    }

    public String getNewCount() {
        return newCount;
    }
}
