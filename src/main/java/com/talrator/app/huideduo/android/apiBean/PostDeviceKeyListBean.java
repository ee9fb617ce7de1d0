/*
 * Write-only holder of one device_id, which stays null if never set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body naming the device whose keys are listed.
 */
public class PostDeviceKeyListBean {

    private String device_id;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
