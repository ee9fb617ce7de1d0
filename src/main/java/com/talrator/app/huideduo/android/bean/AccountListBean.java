/*
 * Read-only result with getters only. Missing fields keep their defaults.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * One authorized account; binding_time is in epoch milliseconds.
 */
public class AccountListBean {

    private int id;
    private String name;
    private String account;
    /**
     * A long, because millisecond timestamps are far beyond the int range.
     */
    private long binding_time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public long getBinding_time() {
        return binding_time;
    }
}
