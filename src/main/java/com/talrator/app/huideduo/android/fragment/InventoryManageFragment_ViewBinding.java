/*
 * Looks up the list and empty-state views an InventoryManageFragment declares with BindView under
 * the source view and assigns them to its fields, then nulls them in unbind, which is valid only
 * once.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;

public class InventoryManageFragment_ViewBinding implements Unbinder {
  private InventoryManageFragment target;

  public InventoryManageFragment_ViewBinding(InventoryManageFragment target,
      View source) {
    this.target = target;

    // The lookup throws if R.id.recycle is missing or is not an XRecyclerView, and the same rule
    // applies to the three lines after it.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InventoryManageFragment target = this.target;
    // After the first unbind the target is null, so a repeated call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
  }
}
