/*
 * Write-only holder of an app_id and the chosen devices.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body for changing which devices an account is authorised on; device_id holds the chosen devices.
 */
public class PostUpdateAuthDeviceBean {

    private String app_id;
    /**
     * device_id is one string however many devices are chosen, so the caller decides how several
     * ids are joined.
     */
    private String device_id;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
