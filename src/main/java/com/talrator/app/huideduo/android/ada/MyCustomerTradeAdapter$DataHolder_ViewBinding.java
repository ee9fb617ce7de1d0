/*
 * Binds the five text views and the content layout of a trade record holder, and later releases
 * them. The constructor looks up each view by id and stores it on the holder, and unbind nulls the
 * same fields. unbind can run only once, since target is cleared on the first call.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class MyCustomerTradeAdapter$DataHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled; null means the bindings are already cleared.
   */
  private MyCustomerTradeAdapter.DataHolder target;

  public MyCustomerTradeAdapter$DataHolder_ViewBinding(MyCustomerTradeAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tvSaleMoney, "field 'tvSaleMoney'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvBaseMoney = Utils.findRequiredViewAsType(source, R.id.tvBaseMoney, "field 'tvBaseMoney'", TextView.class);
    // DataHolder binds only when the root itself has id llContent. findViewById matches the view
    // it is called on, so llBg is the row's root view.
    target.llBg = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCustomerTradeAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the holder's references to the views.
    target.tvTime = null;
    target.tvType = null;
    target.tvSaleMoney = null;
    target.tvDiscount = null;
    target.tvBaseMoney = null;
    target.llBg = null;
  }
}
