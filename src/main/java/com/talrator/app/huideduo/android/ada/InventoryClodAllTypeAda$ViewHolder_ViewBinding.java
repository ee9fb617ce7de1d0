/*
 * Attaches the tv_name TextView to an InventoryClodAllTypeAda.ViewHolder when built and nulls it
 * on unbind. A second unbind throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryClodAllTypeAda$ViewHolder_ViewBinding implements Unbinder {
  private InventoryClodAllTypeAda.ViewHolder target;

  public InventoryClodAllTypeAda$ViewHolder_ViewBinding(InventoryClodAllTypeAda.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row view has no tv_name or if that view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryClodAllTypeAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
