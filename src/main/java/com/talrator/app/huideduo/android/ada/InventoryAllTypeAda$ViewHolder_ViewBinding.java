/*
 * Finds the single name text view of an inventory category row in the given root view and stores
 * it in the holder; unbind sets it back to null. The lookup throws if the id is absent or the view
 * is not a TextView.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryAllTypeAda$ViewHolder_ViewBinding implements Unbinder {
  private InventoryAllTypeAda.ViewHolder target;

  public InventoryAllTypeAda$ViewHolder_ViewBinding(InventoryAllTypeAda.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryAllTypeAda.ViewHolder target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
