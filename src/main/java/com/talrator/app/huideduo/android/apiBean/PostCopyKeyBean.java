/*
 * Carries two device id Strings through plain accessors; both stay null until set, and nothing
 * checks that they differ.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostCopyKeyBean {
    private String device_id;
    private String sel_device_id;


    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getSel_device_id() {
        return sel_device_id;
    }

    public void setSel_device_id(String sel_device_id) {
        this.sel_device_id = sel_device_id;
    }
}
