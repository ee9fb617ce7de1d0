/*
 * Connects RechargeActivity's name label, tab layout and records icon to their views by id, and
 * clears them on unbind. A missing or mistyped view throws during binding.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Looks the views up in the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ivRecords = Utils.findRequiredViewAsType(source, R.id.ivRecords, "field 'ivRecords'", ImageView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views.
    target.tvName = null;
    target.tabLayout = null;
    target.ivRecords = null;
  }
}
