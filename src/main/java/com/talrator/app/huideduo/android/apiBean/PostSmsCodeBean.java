/*
 * Write-only holder of one phone number, null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body asking for an sms code to be sent to phoneNum.
 */
public class PostSmsCodeBean {

    private String phoneNum;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
