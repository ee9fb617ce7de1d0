/*
 * Binds the three text views and the delete container of a CommClodAdapter.DataHolder by id, and
 * clears them on unbind. Each lookup throws if its view is missing or is of another type, so
 * item_buy_order must contain all four ids. The target is nulled on the first unbind, which makes
 * a repeat call throw.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class CommClodAdapter$DataHolder_ViewBinding implements Unbinder {
  private CommClodAdapter.DataHolder target;

  public CommClodAdapter$DataHolder_ViewBinding(CommClodAdapter.DataHolder target, View source) {
    this.target = target;

    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.order_weight = Utils.findRequiredViewAsType(source, R.id.order_weight, "field 'order_weight'", TextView.class);
    // order_del is bound as a LinearLayout, so the view with this id must be one.
    target.order_del = Utils.findRequiredViewAsType(source, R.id.order_del, "field 'order_del'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommClodAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_name = null;
    target.order_money = null;
    target.order_weight = null;
    target.order_del = null;
  }
}
