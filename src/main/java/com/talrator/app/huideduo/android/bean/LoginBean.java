/*
 * Carries the status and message of a sign-in step together with the ids and key some steps
 * return.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * Answer of the sign-in steps: state "0000" is success, msg the reason otherwise. The key
 * exchange also returns uNo, dNo and the DES key that later requests use.
 */
public class LoginBean {

    /**
     * Compared as text, since as a number "0000" would collapse to 0.
     */
    private String state;
    private String msg;
    private String uNo;
    private String dNo;
    /**
     * Null on answers that carry no key; callers check it before storing it.
     */
    private String key;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getUNo() {
        return uNo;
    }

    public String getDNo() {
        return dNo;
    }

    public String getKey() {
        return key;
    }
}
