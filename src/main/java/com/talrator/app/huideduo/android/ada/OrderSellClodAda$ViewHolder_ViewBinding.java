/*
 * Binds the five TextViews of an OrderSellClodAda row holder, including the delivery-type label
 * bayType, to views found by id, and clears them on unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class OrderSellClodAda$ViewHolder_ViewBinding implements Unbinder {
  private OrderSellClodAda.ViewHolder target;

  public OrderSellClodAda$ViewHolder_ViewBinding(OrderSellClodAda.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.bayType = Utils.findRequiredViewAsType(source, R.id.bay_type, "field 'bayType'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of running again. Nulling the fields stops the holder from keeping the row's views.
    OrderSellClodAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvType = null;
    target.bayType = null;
  }
}
