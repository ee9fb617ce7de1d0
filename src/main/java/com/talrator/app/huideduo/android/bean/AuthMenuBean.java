/*
 * Read-only result with getters only.
 */
package com.talrator.app.huideduo.android.bean;

/**
 * A menu an account may be granted; isChecked 0 means not granted.
 */
public class AuthMenuBean {

    private int menuId;
    private String menuName;
    /**
     * An int flag, so callers test it against 0 rather than as a boolean.
     */
    private int isChecked;

    public int getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getIsChecked() {
        return isChecked;
    }
}
