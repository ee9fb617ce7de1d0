/*
 * Binds the toolbar and scan button of AddNewEquipmentActivity by id and nulls them on unbind; a
 * missing or mistyped view makes the bind throw.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class AddNewEquipmentActivity_ViewBinding implements Unbinder {
  private AddNewEquipmentActivity target;

  public AddNewEquipmentActivity_ViewBinding(AddNewEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewEquipmentActivity_ViewBinding(AddNewEquipmentActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.ivScanAdd = Utils.findRequiredViewAsType(source, R.id.iv_scan_add, "field 'ivScanAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNewEquipmentActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.ivScanAdd = null;
  }
}
