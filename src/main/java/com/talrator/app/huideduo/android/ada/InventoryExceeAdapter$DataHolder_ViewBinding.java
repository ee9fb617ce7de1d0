/*
 * Binds the four text views of an InventoryExceeAdapter data-row holder by looking each one up by
 * id in the row view and casting it to TextView, and sets them back to null on unbind. All lookups
 * run in the constructor. unbind works only once, because it drops the target and a second call
 * then throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryExceeAdapter$DataHolder_ViewBinding implements Unbinder {
  private InventoryExceeAdapter.DataHolder target;

  public InventoryExceeAdapter$DataHolder_ViewBinding(InventoryExceeAdapter.DataHolder target,
      View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryExceeAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvPrice = null;
  }
}
