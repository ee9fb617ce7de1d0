/*
 * Assigns the activity's four @BindView fields from a view tree and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType needs each
 * id to be present with the given type, and the quoted field name is what it reports if not.
 * unbind works only once: it nulls target first, so a second call throws IllegalStateException,
 * and then it drops each view reference.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class InventoryExceeActivity_ViewBinding implements Unbinder {
  private InventoryExceeActivity target;

  public InventoryExceeActivity_ViewBinding(InventoryExceeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InventoryExceeActivity_ViewBinding(InventoryExceeActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryExceeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.rcy = null;
    target.Fresh = null;
    target.tvWeight = null;
  }
}
