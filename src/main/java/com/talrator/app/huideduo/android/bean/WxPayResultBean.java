/*
 * Holds a payment result as a public int errCode and a string errMsg.
 */
package com.talrator.app.huideduo.android.bean;

public class WxPayResultBean {
    public int errCode;
    public String errMsg;
}
