/*
 * Holds a single agreement_type string in a public field, with no logic.
 */
package com.talrator.app.huideduo.android.bean;

public class MyContractTypeBean {

    public String agreement_type;
}
