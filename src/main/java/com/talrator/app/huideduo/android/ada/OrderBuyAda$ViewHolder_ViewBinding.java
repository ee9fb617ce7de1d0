/*
 * Finds seven views of an order row (number, time, name, price, address, payment type and an
 * image) in a given root view and stores them on an OrderBuyAda.ViewHolder. unbind clears them and
 * throws IllegalStateException on any second call.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class OrderBuyAda$ViewHolder_ViewBinding implements Unbinder {
  private OrderBuyAda.ViewHolder target;

  @UiThread
  public OrderBuyAda$ViewHolder_ViewBinding(OrderBuyAda.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout lacking one of these IDs, or holding the wrong
    // widget type for it, fails while the holder is being built.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.herad_img = Utils.findRequiredViewAsType(source, R.id.herad_img, "field 'herad_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBuyAda.ViewHolder target = this.target;
    // Clearing the stored target first is why a second unbind reaches this exception instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvType = null;
    target.herad_img = null;
  }
}
