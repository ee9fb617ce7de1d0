/*
 * Binds the single speceItem TextView of a SoeceListAda.ViewHolder to the spece_item view of a
 * row, and sets it to null in unbind. unbind throws IllegalStateException on a second call,
 * because the first call already cleared target.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class SoeceListAda$ViewHolder_ViewBinding implements Unbinder {
  private SoeceListAda.ViewHolder target;

  public SoeceListAda$ViewHolder_ViewBinding(SoeceListAda.ViewHolder target, View source) {
    this.target = target;

    target.speceItem = Utils.findRequiredViewAsType(source, R.id.spece_item, "field 'speceItem'", TextView.class);
  }

  @Override
  public void unbind() {
    SoeceListAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speceItem = null;
  }
}
