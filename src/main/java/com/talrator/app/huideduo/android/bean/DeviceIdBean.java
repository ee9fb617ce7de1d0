/*
 * Holds the text id returned for a newly added device.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * The id given to a newly added device.
 */
public class DeviceIdBean {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
