/*
 * Binds DeviceKeyListActivity's toolbar, both grids and the toggle text view. Each lookup uses
 * findRequiredViewAsType, which fails if an id is missing or the view has the wrong type. The
 * one-argument constructor searches the window's decor view.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class DeviceKeyListActivity_ViewBinding implements Unbinder {
  private DeviceKeyListActivity target;

  public DeviceKeyListActivity_ViewBinding(DeviceKeyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceKeyListActivity_ViewBinding(DeviceKeyListActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.recycleB = Utils.findRequiredViewAsType(source, R.id.recycle_b, "field 'recycleB'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceKeyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws
    // IllegalStateException instead of rebinding nulls.
    this.target = null;

    target.tmToolBar = null;
    target.recycle = null;
    target.tvOpen = null;
    target.recycleB = null;
  }
}
