/*
 * Wires the six TextView fields of CustomerSaleNoteAda.ViewHolder to a row view. The constructor
 * finds each view by its id in the source view and stores it on the holder. unbind later clears
 * all six, and it may run only once per binding.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class CustomerSaleNoteAda$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; after that a null here marks the binding as already cleared.
   */
  private CustomerSaleNoteAda.ViewHolder target;

  public CustomerSaleNoteAda$ViewHolder_ViewBinding(CustomerSaleNoteAda.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source lacks the id or holds a view of another class, so
    // the row layout needs all six ids with TextView types. The quoted field name only feeds that
    // failure message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerSaleNoteAda.ViewHolder target = this.target;
    // A second unbind call lands here and throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvPrice = null;
    target.tvZk = null;
    target.tvRealPrice = null;
    target.tvTime = null;
    target.tvDate = null;
  }
}
