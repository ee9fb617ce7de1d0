/*
 * Read-only count, which is 0 when the response omits it.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * How many purchases a customer made.
 */
public class CustomerInfoTotalBean {

    private int count;

    public int getCount() {
        return count;
    }
}
