/*
 * Lets the dialog return the chosen CommodityBean to its host through one method.
 */
package com.talrator.app.huideduo.android.presenter;

import com.talrator.app.huideduo.android.bean.CommodityBean;

/**
 * Callback invoked when a commodity is confirmed in the dialog.
 */
public interface NormDialogListener {

    void confirm(CommodityBean commodityBean);
}
