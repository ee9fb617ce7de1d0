/*
 * Public-field holder pairing a text content with an int id and an int tempCount, with no logic.
 */
package com.talrator.app.huideduo.android.bean;

public class MsgModelBean {

    public String content;
    public int id;
    public int tempCount;
}
