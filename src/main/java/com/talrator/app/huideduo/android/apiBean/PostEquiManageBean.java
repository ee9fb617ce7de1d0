/*
 * Wraps one String, dType, behind accessors spelled getdType and setdType.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostEquiManageBean {
    private String dType;

    public String getdType() {
        return dType;
    }

    public void setdType(String dType) {
        this.dType = dType;
    }
}
