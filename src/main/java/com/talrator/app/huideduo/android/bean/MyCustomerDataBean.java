/*
 * Holds three customer counts as unparsed strings in public fields.
 */
package com.talrator.app.huideduo.android.bean;

public class MyCustomerDataBean {

    public String count;
    public String exclusiveCount;
    public String newCount;
}
