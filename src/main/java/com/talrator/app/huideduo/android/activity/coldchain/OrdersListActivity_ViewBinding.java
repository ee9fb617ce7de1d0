/*
 * Binds OrdersListActivity's toolbar, list and refresh-layout fields from the activity's view
 * tree, and clears them on unbind. Binding must happen after the layout is set, and each lookup
 * throws if the id is absent or the view has a different type.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class OrdersListActivity_ViewBinding implements Unbinder {
  private OrdersListActivity target;

  public OrdersListActivity_ViewBinding(OrdersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrdersListActivity_ViewBinding(OrdersListActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrdersListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.rcy = null;
    target.Fresh = null;
  }
}
