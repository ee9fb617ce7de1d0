/*
 * Generated ButterKnife binding that assigns InventoryClodAllTypeFragment's close icon and grid
 * from the inflated layout and releases them in unbind.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryClodAllTypeFragment_ViewBinding implements Unbinder {
  private InventoryClodAllTypeFragment target;

  public InventoryClodAllTypeFragment_ViewBinding(InventoryClodAllTypeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the message names the field given here.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InventoryClodAllTypeFragment target = this.target;
    // target is cleared before the fields, so unbind works only once and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.recycle = null;
  }
}
