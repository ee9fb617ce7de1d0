/*
 * Finds the name, date and delete views of a draft row by id and stores them in the holder, then
 * clears the fields on unbind. unbind works once; a second call throws because target is already
 * null.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class DraftAdapter$DataHolder_ViewBinding implements Unbinder {
  private DraftAdapter.DataHolder target;

  public DraftAdapter$DataHolder_ViewBinding(DraftAdapter.DataHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The field name and the view id differ here (tvDelete vs tv_delete); the quoted string only
    // feeds the error message when the view is missing.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    DraftAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvDelete = null;
  }
}
