/*
 * Holds a single public string, bussType, with no methods.
 */
package com.talrator.app.huideduo.android.bean;

public class WeightOrUnitBean {

    public String bussType;
}
