/*
 * Write-only holder of a device's id, name and type, all strings and all null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body for saving a device: its code, name and type.
 */
public class PostSaveDeviceBean {

    private String device_id;
    private String device_name;
    private String device_type;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
