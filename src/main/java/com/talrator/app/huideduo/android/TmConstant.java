/*
 * Holds shared string constants, here the event message "closePage".
 */
package com.talrator.app.huideduo.android;

public class TmConstant {
    public class TmEventBus{
        public static final String CLOSEPAGE="closePage";
    }
}
