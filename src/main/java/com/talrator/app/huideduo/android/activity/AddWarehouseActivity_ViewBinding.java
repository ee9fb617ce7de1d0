/*
 * Binds the tab strip, pager and toolbar of AddWarehouseActivity by id and nulls them on unbind;
 * ButterKnife throws if a view is missing or of another type.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class AddWarehouseActivity_ViewBinding implements Unbinder {
  private AddWarehouseActivity target;

  public AddWarehouseActivity_ViewBinding(AddWarehouseActivity target) {
    // Defaults the search root to the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AddWarehouseActivity_ViewBinding(AddWarehouseActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
  }

  @Override
  public void unbind() {
    AddWarehouseActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.tmToolBar = null;
  }
}
