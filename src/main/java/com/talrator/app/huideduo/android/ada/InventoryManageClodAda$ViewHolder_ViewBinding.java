/*
 * Binds the seven views of an InventoryManageClodAda row holder (six text views and the
 * LinearLayout llB) by looking each one up by id in the row view, and sets them back to null on
 * unbind. All lookups run in the constructor, which throws if the layout lacks any of these ids.
 * unbind may run only once; it drops the target first, so a second call throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryManageClodAda$ViewHolder_ViewBinding implements Unbinder {
  private InventoryManageClodAda.ViewHolder target;

  public InventoryManageClodAda$ViewHolder_ViewBinding(InventoryManageClodAda.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.leiji = Utils.findRequiredViewAsType(source, R.id.leiji, "field 'leiji'", TextView.class);
    target.tvInTotal = Utils.findRequiredViewAsType(source, R.id.tv_in_total, "field 'tvInTotal'", TextView.class);
    target.tvOutTotal = Utils.findRequiredViewAsType(source, R.id.tv_out_total, "field 'tvOutTotal'", TextView.class);
    target.tvLastTotal = Utils.findRequiredViewAsType(source, R.id.tv_last_total, "field 'tvLastTotal'", TextView.class);
    target.shenh = Utils.findRequiredViewAsType(source, R.id.shenh, "field 'shenh'", TextView.class);
    target.llB = Utils.findRequiredViewAsType(source, R.id.llB, "field 'llB'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InventoryManageClodAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.leiji = null;
    target.tvInTotal = null;
    target.tvOutTotal = null;
    target.tvLastTotal = null;
    target.shenh = null;
    target.llB = null;
  }
}
