/*
 * Wires the four TextView fields of a ShippOrderDetailsAdapter.DataHolder to views found by id
 * inside an item view, and clears them again in unbind. The constructor has to run before unbind.
 * unbind works only once: the first call sets target to null, so a second call throws
 * IllegalStateException.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class ShippOrderDetailsAdapter$DataHolder_ViewBinding implements Unbinder {
  private ShippOrderDetailsAdapter.DataHolder target;

  public ShippOrderDetailsAdapter$DataHolder_ViewBinding(ShippOrderDetailsAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view tree lacks the id or the view found is not a TextView, so the
    // row layout must carry all four ids.
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShippOrderDetailsAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitPrice = null;
    target.tvPrice = null;
    target.tvFrom = null;
    target.tvName = null;
  }
}
