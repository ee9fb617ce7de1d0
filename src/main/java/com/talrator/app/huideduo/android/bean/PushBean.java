/*
 * Holds a push message's type and the id it refers to; callers branch on type by string
 * comparison.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * Custom content of a push message: its type ("eleBill", "notice", "pay", ...) and the id of what
 * it is about.
 */
public class PushBean {

    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
