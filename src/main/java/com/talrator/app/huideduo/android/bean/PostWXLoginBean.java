/*
 * A write-only request body, filled through setters before being sent; it has no getters.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * Request body of the WeChat sign-in: the code WeChat returned and the device type.
 */
public class PostWXLoginBean {

    private String code;
    private String dType;

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Sets dType; the lower-case d follows the field name.
     */
    public void setdType(String dType) {
        this.dType = dType;
    }
}
