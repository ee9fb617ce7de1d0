/*
 * Finds each view the inventory screen uses in a root view by resource id and stores it in the
 * matching field of an InventoryActivity. unbind later sets those same fields back to null.
 * Construction has to happen after the activity's layout is inflated, because every lookup is
 * required: an id that is missing, or a view of the wrong type, fails with an exception that names
 * the field in the quoted description.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.CircularProgressView;

public class InventoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private InventoryActivity target;

  public InventoryActivity_ViewBinding(InventoryActivity target) {
    // Uses the window's decor view as the search root, so views in both the toolbar and the
    // content area are found with one call per id.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryActivity_ViewBinding(InventoryActivity target, View source) {
    this.target = target;

    // The quoted text only feeds the error message when the id is absent or the view type does not
    // match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvInTotal = Utils.findRequiredViewAsType(source, R.id.tv_in_total, "field 'tvInTotal'", TextView.class);
    target.tvLastTotal = Utils.findRequiredViewAsType(source, R.id.tv_last_total, "field 'tvLastTotal'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircularProgressView.class);
    target.tvAddInventory = Utils.findRequiredViewAsType(source, R.id.tv_add_inventory, "field 'tvAddInventory'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", XRecyclerView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvAfterData = Utils.findRequiredViewAsType(source, R.id.tvAfterData, "field 'tvAfterData'", TextView.class);
    target.incernt = Utils.findRequiredViewAsType(source, R.id.incernt, "field 'incernt'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InventoryActivity target = this.target;
    // A second unbind throws instead of doing nothing, so the caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partial failure leaves
    // this binder unusable.
    this.target = null;

    // Clearing every field lets the views be released while the activity object itself may still
    // be referenced.
    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolbar = null;
    target.tvInTotal = null;
    target.tvLastTotal = null;
    target.progress = null;
    target.tvAddInventory = null;
    target.recycle = null;
    target.tvProgress = null;
    target.tvUnit = null;
    target.tvAfterData = null;
    target.incernt = null;
  }
}
