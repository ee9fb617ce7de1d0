/*
 * Looks up the four text views of BillingAdapter2.DataHolder by id, and unbind clears them again.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class BillingAdapter2$DataHolder_ViewBinding implements Unbinder {
  private BillingAdapter2.DataHolder target;

  public BillingAdapter2$DataHolder_ViewBinding(BillingAdapter2.DataHolder target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view is not a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tvPayState, "field 'tvPayState'", TextView.class);
  }

  @Override
  public void unbind() {
    BillingAdapter2.DataHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvPayState = null;
  }
}
