/*
 * Assigns BillFragment's two tab buttons and its message layout from the inflated view by id,
 * failing if any is missing, and sets them all to null on unbind so the fragment no longer holds
 * those views.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  public BillFragment_ViewBinding(BillFragment target, View source) {
    this.target = target;

    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", RadioButton.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", RadioButton.class);
    target.msg_layout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'msg_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BillFragment target = this.target;
    // A second unbind call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.msg_layout = null;
  }
}
