/*
 * Finds the five text views of an unpaid-item row under a given root view and stores them in the
 * matching DataHolder fields, then nulls those fields again on unbind. All lookups happen once, in
 * the constructor, and unbind may run only once per instance.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class UnPaidAdapter$DataHolder_ViewBinding implements Unbinder {
  private UnPaidAdapter.DataHolder target;

  public UnPaidAdapter$DataHolder_ViewBinding(UnPaidAdapter.DataHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or that view is not a TextView, and
    // the quoted field name appears in the error.
    target.settlItmeId = Utils.findRequiredViewAsType(source, R.id.settl_itme_id, "field 'settlItmeId'", TextView.class);
    target.settlItemTime = Utils.findRequiredViewAsType(source, R.id.settl_item_time, "field 'settlItemTime'", TextView.class);
    target.settlItemName = Utils.findRequiredViewAsType(source, R.id.settl_item_name, "field 'settlItemName'", TextView.class);
    target.settlItemMoney = Utils.findRequiredViewAsType(source, R.id.settl_item_money, "field 'settlItemMoney'", TextView.class);
    target.settlItemBtn = Utils.findRequiredViewAsType(source, R.id.settl_item_btn, "field 'settlItemBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    UnPaidAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settlItmeId = null;
    target.settlItemTime = null;
    target.settlItemName = null;
    target.settlItemMoney = null;
    target.settlItemBtn = null;
  }
}
