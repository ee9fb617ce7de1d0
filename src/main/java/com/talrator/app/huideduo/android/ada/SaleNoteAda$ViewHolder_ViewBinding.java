/*
 * Looks up the five text views of a SaleNoteAda.ViewHolder by id into its fields and sets them
 * back to null on unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class SaleNoteAda$ViewHolder_ViewBinding implements Unbinder {
  private SaleNoteAda.ViewHolder target;

  public SaleNoteAda$ViewHolder_ViewBinding(SaleNoteAda.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not a TextView, with the field name
    // in the message.
    target.tvBefore = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'tvBefore'", TextView.class);
    target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tvAfter'", TextView.class);
    target.tvDiff = Utils.findRequiredViewAsType(source, R.id.tv_diff, "field 'tvDiff'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleNoteAda.ViewHolder target = this.target;
    // unbind works once per binding; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes any later call hit the check above.
    this.target = null;

    target.tvBefore = null;
    target.tvAfter = null;
    target.tvDiff = null;
    target.tvDay = null;
    target.tvMonth = null;
  }
}
