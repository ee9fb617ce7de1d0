package com.talrator.app.huideduo.android.bean;

/**
 * The unit comes as display text, such as 斤.
 */
public class GoodsDeclareBean {
    /**
     * standardUnit : 斤
     * subject : 马蹄
     */

    public String standardUnit;
    public String subject;
}
