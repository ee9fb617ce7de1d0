/*
 * One string with a getter only; the parser must fill it.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * The WeChat unionid of the signed-in user.
 */
public class UntionIdBean {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
