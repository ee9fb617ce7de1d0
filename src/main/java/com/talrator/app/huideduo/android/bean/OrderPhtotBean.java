/*
 * Holds a single doc_url string behind a plain getter and setter.
 */
package com.talrator.app.huideduo.android.bean;

public class OrderPhtotBean {

    private String doc_url;

    public String getDoc_url() {
        return doc_url;
    }

    public void setDoc_url(String doc_url) {
        this.doc_url = doc_url;
    }
}
