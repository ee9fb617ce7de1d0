/*
 * Read-only result with getters only. Missing fields keep their defaults.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * A device an account may use; isChecked 0 means not authorized.
 */
public class AuthDeviceBean {

    private String device_id;
    private String remark;
    /**
     * An int rather than a boolean, so callers test it against 0.
     */
    private int isChecked;

    public String getDevice_id() {
        return device_id;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsChecked() {
        return isChecked;
    }
}
