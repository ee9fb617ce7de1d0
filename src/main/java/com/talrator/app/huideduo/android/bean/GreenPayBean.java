/*
 * Holds a single text code; compare it with "200" as a string.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * The answer to a green channel payment; code "200" is success.
 */
public class GreenPayBean {

    private String code;

    public String getCode() {
        return code;
    }
}
