/*
 * Finds the eight text views of an inventory row in the given root view, which hold the before,
 * after and difference values with their count labels plus the day and month. It assigns them to
 * the holder's fields, and unbind sets every one back to null. Each lookup throws if the id is
 * missing or the view is not a TextView.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryAda$ViewHolder_ViewBinding implements Unbinder {
  private InventoryAda.ViewHolder target;

  public InventoryAda$ViewHolder_ViewBinding(InventoryAda.ViewHolder target, View source) {
    this.target = target;

    target.tvBefore = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'tvBefore'", TextView.class);
    target.tvBeforeCount = Utils.findRequiredViewAsType(source, R.id.tv_before_count, "field 'tvBeforeCount'", TextView.class);
    target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tvAfter'", TextView.class);
    target.tvAfterCount = Utils.findRequiredViewAsType(source, R.id.tv_after_count, "field 'tvAfterCount'", TextView.class);
    target.tvDiff = Utils.findRequiredViewAsType(source, R.id.tv_diff, "field 'tvDiff'", TextView.class);
    target.tvDiffCount = Utils.findRequiredViewAsType(source, R.id.tv_diff_count, "field 'tvDiffCount'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // The string passed with each id only names the field in the exception message when the lookup
    // fails.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryAda.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBefore = null;
    target.tvBeforeCount = null;
    target.tvAfter = null;
    target.tvAfterCount = null;
    target.tvDiff = null;
    target.tvDiffCount = null;
    target.tvDay = null;
    target.tvMonth = null;
  }
}
