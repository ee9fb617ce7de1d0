/*
 * Holds one int order id, which reads 0 until it is set.
 */
package com.talrator.app.huideduo.android.bean;

public class CreateOrderBean {

    /**
     * orderId : 16
     */

    public int orderId;
}
