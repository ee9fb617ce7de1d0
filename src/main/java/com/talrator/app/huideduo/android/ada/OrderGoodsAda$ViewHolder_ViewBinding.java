package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

/**
 * Fills and clears the four TextView fields of OrderGoodsAda.ViewHolder by view id.
 */
public class OrderGoodsAda$ViewHolder_ViewBinding implements Unbinder {
  private OrderGoodsAda.ViewHolder target;

  public OrderGoodsAda$ViewHolder_ViewBinding(OrderGoodsAda.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_order_goods lacks the id or the view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderGoodsAda.ViewHolder target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvGoodsInfo = null;
    target.tvAmount = null;
  }
}
