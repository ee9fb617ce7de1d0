/*
 * Write-only holder of three strings set one by one. There are no defaults, so any field that is
 * not set stays null.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body binding a phone number, checked by its sms code, to the signed-in account.
 */
public class PostBindPhoneBean {

    private String aos_id;
    private String phoneNum;
    private String code;

    public void setAos_id(String aos_id) {
        this.aos_id = aos_id;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
