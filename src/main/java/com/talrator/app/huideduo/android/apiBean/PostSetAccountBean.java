/*
 * Write-only holder of an app_id with an optional phone number and code.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body for a sub account: app_id, and for binding also the phone number and its sms code.
 */
public class PostSetAccountBean {

    private String app_id;
    /**
     * phoneNum and code stay null when only app_id is set.
     */
    private String phoneNum;
    private String code;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
