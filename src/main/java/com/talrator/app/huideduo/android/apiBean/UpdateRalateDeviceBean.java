/*
 * Holds dev_id, otherdev_id and otherdev_type as Strings with plain accessors. Unlike
 * PostRalateDeviceBean, it carries the device's own id and names its type field otherdev_type
 * instead of dType.
 */
package com.talrator.app.huideduo.android.apiBean;

public class UpdateRalateDeviceBean {
    private String dev_id;
    private String otherdev_id;
    private String otherdev_type;

    public String getOtherdev_type() {
        return otherdev_type;
    }

    public void setOtherdev_type(String otherdev_type) {
        this.otherdev_type = otherdev_type;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getOtherdev_id() {
        return otherdev_id;
    }

    public void setOtherdev_id(String otherdev_id) {
        this.otherdev_id = otherdev_id;
    }
}
