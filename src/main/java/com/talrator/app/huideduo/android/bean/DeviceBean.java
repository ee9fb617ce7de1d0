/*
 * Describes one merchant device and carries a client-side selection flag next to the server
 * values. Serializable lets the whole object be placed in an Intent extra. No serialVersionUID is
 * declared, so the id is computed from the class shape, and adding or removing a field changes it.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;

/**
 * One device of the merchant (scale, speaker, printer, screen); travels whole in an Intent extra.
 * isSelect is a client-side flag.
 */
public class DeviceBean implements Serializable {

    /**
     * Numeric id, kept apart from the text device_id; the two identify the device in different
     * ways.
     */
    private int id;
    private String device_id;
    private String remark;
    private String create_time;
    /**
     * Ints default to 0, so a missing count reads as zero.
     */
    private int bind_count;
    private int device_keys;
    private String rangeval;
    private int dev_type;
    /**
     * Only changed through setSelect; its default is false.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getBind_count() {
        return bind_count;
    }

    public int getDevice_keys() {
        return device_keys;
    }

    public String getRangeval() {
        return rangeval;
    }

    public int getDev_type() {
        return dev_type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
