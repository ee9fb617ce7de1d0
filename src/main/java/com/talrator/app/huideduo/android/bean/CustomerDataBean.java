/*
 * Holds a public list of entries, each pairing an amount with a date as text.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class CustomerDataBean {

    public List<ArrayBean> array;

    public static class ArrayBean {

        public String amount;
        public String date;
    }
}
