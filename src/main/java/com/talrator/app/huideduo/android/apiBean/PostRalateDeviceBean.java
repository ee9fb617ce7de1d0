/*
 * Holds dType and otherdev_id as Strings with plain accessors and no checks.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostRalateDeviceBean {

    private String dType;

    private String otherdev_id;

    /**
     * The accessors are spelled getDType and setDType here, while PostEquiManageBean uses getdType
     * for a field of the same name.
     */
    public String getDType() {
        return dType;
    }

    public void setDType(String dType) {
        this.dType = dType;
    }

    public String getOtherdev_id() {
        return otherdev_id;
    }

    public void setOtherdev_id(String otherdev_id) {
        this.otherdev_id = otherdev_id;
    }
}
