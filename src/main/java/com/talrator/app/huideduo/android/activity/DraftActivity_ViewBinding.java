/*
 * Finds DraftActivity's toolbar, list and refresh layout by id under a root view and assigns them
 * to its fields; unbind sets them back to null.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.BottomRecyclerViews;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class DraftActivity_ViewBinding implements Unbinder {
  private DraftActivity target;

  public DraftActivity_ViewBinding(DraftActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DraftActivity_ViewBinding(DraftActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type.
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerViews.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DraftActivity target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.rcy = null;
    target.Fresh = null;
  }
}
