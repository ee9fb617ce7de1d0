/*
 * Write-only holder of one account string, null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body looking up an account by its name (phone number).
 */
public class PostGetAccountIdBean {

    private String account;

    public void setAccount(String account) {
        this.account = account;
    }
}
