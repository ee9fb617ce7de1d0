/*
 * Carries five login values through private fields with plain accessors and no defaults: account
 * and merchant_type as strings, iscoldchain and aos_id as int, and a boolean flag.
 */
package com.talrator.app.huideduo.android.bean;

public class WXLoginBean {

    /**
     * iscoldchain is an int rather than a boolean, so it can hold any integer; unset, it reads 0.
     */
    private int iscoldchain;
    private String account;
    private String merchant_type;
    private int aos_id;
    private boolean flag;

    public int getIscoldchain() {
        return iscoldchain;
    }

    public void setIscoldchain(int iscoldchain) {
        this.iscoldchain = iscoldchain;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMerchant_type() {
        return merchant_type;
    }

    public void setMerchant_type(String merchant_type) {
        this.merchant_type = merchant_type;
    }

    public int getAos_id() {
        return aos_id;
    }

    public void setAos_id(int aos_id) {
        this.aos_id = aos_id;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
