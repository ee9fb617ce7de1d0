/*
 * Wires the four TextViews of an OrderSellAda row holder to views found by id under a root view,
 * and lets them be released again through unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class OrderSellAda$ViewHolder_ViewBinding implements Unbinder {
  private OrderSellAda.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts the hit to TextView; when a view is absent,
   * the call fails with a message that names the field.
   */
  public OrderSellAda$ViewHolder_ViewBinding(OrderSellAda.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSellAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvType = null;
  }
}
