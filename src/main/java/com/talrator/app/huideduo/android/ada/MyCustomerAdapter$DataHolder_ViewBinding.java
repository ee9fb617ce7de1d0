/*
 * Binds the six text views of a customer sale row holder to views in its layout, and later
 * releases them. The constructor looks up each view by id and stores it on the holder, and unbind
 * clears the same six fields. A second unbind call throws, because target is nulled on the first
 * call.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class MyCustomerAdapter$DataHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled; once it is null, bindings count as cleared.
   */
  private MyCustomerAdapter.DataHolder target;

  public MyCustomerAdapter$DataHolder_ViewBinding(MyCustomerAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if that id is missing from source or the
    // view is not a TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCustomerAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.tvType = null;
    target.tvPrice = null;
    target.tvZk = null;
    target.tvRealPrice = null;
    target.tvTime = null;
    target.tvDate = null;
  }
}
