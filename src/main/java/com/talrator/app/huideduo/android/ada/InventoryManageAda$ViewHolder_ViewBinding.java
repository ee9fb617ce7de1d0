/*
 * Binds the nine views of an InventoryManageAda row holder (eight text views and the LinearLayout
 * llB) by looking each one up by id in the row view, and sets them back to null on unbind. All
 * lookups run together in the constructor, so the row layout must contain every id or construction
 * throws. unbind may run only once; it drops the target first, so a later call throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryManageAda$ViewHolder_ViewBinding implements Unbinder {
  private InventoryManageAda.ViewHolder target;

  public InventoryManageAda$ViewHolder_ViewBinding(InventoryManageAda.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvInTotal = Utils.findRequiredViewAsType(source, R.id.tv_in_total, "field 'tvInTotal'", TextView.class);
    target.tvOutTotal = Utils.findRequiredViewAsType(source, R.id.tv_out_total, "field 'tvOutTotal'", TextView.class);
    target.tvLastTotal = Utils.findRequiredViewAsType(source, R.id.tv_last_total, "field 'tvLastTotal'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvMoreCount = Utils.findRequiredViewAsType(source, R.id.tvMoreCount, "field 'tvMoreCount'", TextView.class);
    // tvCounts comes from R.id.tvCount, an id separate from the R.id.tv_count used for tvCount
    // above.
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCounts'", TextView.class);
    target.llB = Utils.findRequiredViewAsType(source, R.id.llB, "field 'llB'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InventoryManageAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvInTotal = null;
    target.tvOutTotal = null;
    target.tvLastTotal = null;
    target.tvDetail = null;
    target.tvMoreCount = null;
    target.tvCounts = null;
    target.llB = null;
  }
}
