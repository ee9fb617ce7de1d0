/*
 * Butter Knife binding for InventoryRKListAdapter.DataHolder that fills the holder's five TextView
 * fields from a row view and clears them again. The constructor finds each view by id under source
 * and casts it to TextView, and Utils.findRequiredViewAsType throws if one is missing. unbind
 * nulls the fields and drops the holder.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryRKListAdapter$DataHolder_ViewBinding implements Unbinder {
  private InventoryRKListAdapter.DataHolder target;

  public InventoryRKListAdapter$DataHolder_ViewBinding(InventoryRKListAdapter.DataHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tvMarket, "field 'tvMarket'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvIcome = Utils.findRequiredViewAsType(source, R.id.tvIcome, "field 'tvIcome'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryRKListAdapter.DataHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvMarket = null;
    target.tvType = null;
    target.tvWeight = null;
    target.tvIcome = null;
  }
}
