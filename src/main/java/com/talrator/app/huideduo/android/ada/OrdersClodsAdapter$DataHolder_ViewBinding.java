/*
 * Connects the name, type and choose TextViews of an OrdersClodsAdapter.DataHolder to views found
 * by id, and releases them on unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class OrdersClodsAdapter$DataHolder_ViewBinding implements Unbinder {
  private OrdersClodsAdapter.DataHolder target;

  /**
   * All three lookups are required, so this works only on a view holding all three ids. DataHolder
   * calls it only when the root view's id is llContent.
   */
  public OrdersClodsAdapter$DataHolder_ViewBinding(OrdersClodsAdapter.DataHolder target,
      View source) {
    this.target = target;

    target.orderclodName = Utils.findRequiredViewAsType(source, R.id.orderclod_name, "field 'orderclodName'", TextView.class);
    target.orderclodType = Utils.findRequiredViewAsType(source, R.id.orderclod_type, "field 'orderclodType'", TextView.class);
    target.orderclodChoose = Utils.findRequiredViewAsType(source, R.id.orderclod_choose, "field 'orderclodChoose'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersClodsAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderclodName = null;
    target.orderclodType = null;
    target.orderclodChoose = null;
  }
}
