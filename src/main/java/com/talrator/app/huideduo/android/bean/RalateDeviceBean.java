/*
 * Describes a device that can be related, with a text flag and a creation time in milliseconds.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * A device that can be related to the current one; relate_flag "0" means not related yet.
 * create_time is a timestamp in milliseconds.
 */
public class RalateDeviceBean {

    private String device_id;
    private String remark;
    /**
     * Text, so compare with "0" and not 0.
     */
    private String relate_flag;
    private String rangeval;
    /**
     * Milliseconds since the epoch, so new Date(create_time) gives the moment; 0 when missing.
     */
    private long create_time;

    public String getDevice_id() {
        return device_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getRelate_flag() {
        return relate_flag;
    }

    public String getRangeval() {
        return rangeval;
    }

    public long getCreate_time() {
        return create_time;
    }
}
