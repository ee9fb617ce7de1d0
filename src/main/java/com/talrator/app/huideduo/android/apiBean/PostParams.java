/*
 * Groups three Strings, dNo, data and uNo, each with its own getter and setter. Nothing builds or
 * encodes data here, so callers must fill it in before use.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostParams {

    private String dNo;
    private String data;
    private String uNo;

    public String getdNo() {
        return dNo;
    }

    public void setdNo(String dNo) {
        this.dNo = dNo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getuNo() {
        return uNo;
    }

    public void setuNo(String uNo) {
        this.uNo = uNo;
    }
}
