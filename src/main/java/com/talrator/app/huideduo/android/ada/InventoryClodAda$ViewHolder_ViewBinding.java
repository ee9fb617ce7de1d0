/*
 * Looks up the type, num and price TextViews of an InventoryClodAda.ViewHolder in its row view and
 * assigns them to the holder's fields. unbind nulls those fields again and can run only once.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryClodAda$ViewHolder_ViewBinding implements Unbinder {
  private InventoryClodAda.ViewHolder target;

  public InventoryClodAda$ViewHolder_ViewBinding(InventoryClodAda.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, so a row layout
    // without type, num or price fails here, when the binding is built.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryClodAda.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.num = null;
    target.price = null;
  }
}
