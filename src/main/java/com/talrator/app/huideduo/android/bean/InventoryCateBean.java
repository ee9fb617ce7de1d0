/*
 * One stock category name plus a selection flag the picker toggles; Serializable so the list can
 * travel as an extra.
 */
package com.talrator.app.huideduo.android.bean;

import java.io.Serializable;

/**
 * One stock category; isSelect is a client-side flag for the category picker.
 */
public class InventoryCateBean implements Serializable {

    private String category;
    /**
     * False until setSelect is called; the picker keeps it and the server value apart.
     */
    private boolean isSelect;

    public String getCategory() {
        return category;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
