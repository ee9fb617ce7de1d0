/*
 * Public-field holder pairing a content string with an int id, with no logic.
 */
package com.talrator.app.huideduo.android.bean;

public class PushMessageModelBean {

    public String content;
    public int id;
}
