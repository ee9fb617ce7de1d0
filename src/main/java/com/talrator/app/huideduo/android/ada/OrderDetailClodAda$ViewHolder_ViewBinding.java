/*
 * Connects an OrderDetailClodAda.ViewHolder to the four TextViews of its row. The constructor
 * looks each one up in source by resource id and stores it in the holder, and unbind sets those
 * fields back to null. findRequiredViewAsType throws if an id is missing or has another view type.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class OrderDetailClodAda$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailClodAda.ViewHolder target;

  public OrderDetailClodAda$ViewHolder_ViewBinding(OrderDetailClodAda.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailClodAda.ViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsName = null;
    target.categoryName = null;
    target.weight = null;
    target.money = null;
  }
}
