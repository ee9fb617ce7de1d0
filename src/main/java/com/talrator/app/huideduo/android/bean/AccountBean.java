/*
 * Read-only result. With no setters, a field missing from the data keeps its default, 0 or null.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * The account found for a phone number; is_enable 0 means it can still be authorized.
 */
public class AccountBean {

    private int id;
    private String account;
    /**
     * is_enable is an int, so callers compare it numerically with 0.
     */
    private int is_enable;

    public int getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public int getIs_enable() {
        return is_enable;
    }
}
