/*
 * Holds a single String field, binurl, which is stored and returned unchanged.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostDeciveIdBean {
    private String binurl;
    public String getBinurl() {
        return binurl;
    }

    public void setBinurl(String binurl) {
        this.binurl = binurl;
    }
}
