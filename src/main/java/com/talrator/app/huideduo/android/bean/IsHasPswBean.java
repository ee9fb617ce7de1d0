/*
 * flag is text, so test with "true".equals(flag), which is also false when flag is null.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * Tells whether the account already has a password: flag is the text "true" when it has.
 */
public class IsHasPswBean {

    private String flag;

    public String getFlag() {
        return flag;
    }
}
