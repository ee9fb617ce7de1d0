/*
 * Describes one business type with three string fields and a boolean selection flag, which changes
 * only through setSelecte.
 */
package com.talrator.app.huideduo.android.bean;

public class BussinessTypeBean {
    private String cc_type;
    private String ccinfo;
    private String cc_name;

    public boolean isSelecte() {
        return isSelecte;
    }

    public void setSelecte(boolean selecte) {
        isSelecte = selecte;
    }

    /**
     * Starts false for every new instance even though it is declared after its accessors, because
     * Java runs field initializers before any method can be called.
     */
    private boolean isSelecte = false;

    public String getCc_type() {
        return cc_type;
    }

    public void setCc_type(String cc_type) {
        this.cc_type = cc_type;
    }

    public String getCcinfo() {
        return ccinfo;
    }

    public void setCcinfo(String ccinfo) {
        this.ccinfo = ccinfo;
    }

    public String getCc_name() {
        return cc_name;
    }

    public void setCc_name(String cc_name) {
        this.cc_name = cc_name;
    }
}
