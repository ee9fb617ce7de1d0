/*
 * Write-only holder of a phone number, sms code and two password strings.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body for setting the password, checked by the sms code sent to phoneNum.
 */
public class PostSetPwdBean {

    private String phoneNum;
    private String code;
    private String password;
    /**
     * confirmPassword is stored apart from password. Nothing here checks that the two match.
     */
    private String confirmPassword;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
