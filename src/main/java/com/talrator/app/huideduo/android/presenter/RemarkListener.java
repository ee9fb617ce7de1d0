/*
 * Callback pair: confirm receives a remark and a password, cancel takes no arguments.
 */
package com.talrator.app.huideduo.android.presenter;

public interface RemarkListener {
    void confirm(String remark,String password);

    void cancel();
}
