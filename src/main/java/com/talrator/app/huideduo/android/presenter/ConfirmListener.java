/*
 * Callback pair: confirm receives the entered pwd string, and cancel takes no argument.
 */
package com.talrator.app.huideduo.android.presenter;

public interface ConfirmListener {

    void confirm(String pwd);

    void cancel();

}
