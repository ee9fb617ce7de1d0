package com.talrator.app.huideduo.android.bean;

/**
 * In the sample, msg holds the status word and state holds the message text, the reverse of the
 * list beans.
 */
public class DeclareCancelBean {

    /**
     * msg : failure
     * state : 无此单
     */

    public String msg;
    public String state;
}
