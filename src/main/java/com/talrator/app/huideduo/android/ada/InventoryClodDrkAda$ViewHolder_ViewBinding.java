/*
 * Finds the type, weight, shengy and dshengy TextViews in the row view of an
 * InventoryClodDrkAda.ViewHolder and stores them in its fields. unbind nulls all four and may run
 * only once.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryClodDrkAda$ViewHolder_ViewBinding implements Unbinder {
  private InventoryClodDrkAda.ViewHolder target;

  public InventoryClodDrkAda$ViewHolder_ViewBinding(InventoryClodDrkAda.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or is not a TextView, so the row layout must define
    // all four views.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.shengy = Utils.findRequiredViewAsType(source, R.id.shengy, "field 'shengy'", TextView.class);
    target.dshengy = Utils.findRequiredViewAsType(source, R.id.dshengy, "field 'dshengy'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryClodDrkAda.ViewHolder target = this.target;
    // A repeated unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.weight = null;
    target.shengy = null;
    target.dshengy = null;
  }
}
