/*
 * Write-only holder: one setter and no getter; app_id stays null if never set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body naming the account whose authorised devices are listed.
 */
public class PostAuthDeviceBean {

    private String app_id;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
