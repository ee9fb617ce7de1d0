/*
 * Binds the tvName TextView of a StockAllTypeAda.ViewHolder to the tv_name view of a row, and sets
 * it to null in unbind. A second unbind throws IllegalStateException, because the first call
 * already cleared target.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class StockAllTypeAda$ViewHolder_ViewBinding implements Unbinder {
  private StockAllTypeAda.ViewHolder target;

  public StockAllTypeAda$ViewHolder_ViewBinding(StockAllTypeAda.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    StockAllTypeAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
