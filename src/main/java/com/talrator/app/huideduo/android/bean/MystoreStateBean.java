/*
 * Holds two authentication-state strings behind plain getters and setters; the states are kept as
 * text, are not interpreted here, and stay null until set.
 */
package com.talrator.app.huideduo.android.bean;

public class MystoreStateBean {

    private String orderAuthState;   //是否订单认证
    private String productAuthState;  //是否产品认证

    public String getOrderAuthState() {
        return orderAuthState;
    }

    public void setOrderAuthState(String orderAuthState) {
        this.orderAuthState = orderAuthState;
    }

    public String getProductAuthState() {
        return productAuthState;
    }

    public void setProductAuthState(String productAuthState) {
        this.productAuthState = productAuthState;
    }
}
