/*
 * Read-only holder for a reply's state, msg and data strings; having no setters, its fields are
 * filled reflectively, e.g. by Gson.
 */
package com.talrator.app.huideduo.android.sdk.base.bean;

/**
 * 接口返回的结构：state 为 "0000" 表示成功，msg 为提示，data 为编码或加密后的数据。
 * 外层的 data 用 AppUtils.desDatas 打开后仍是一个 BaseBean。
 */
public class BaseBean {

    private String state;
    private String msg;
    private String data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
