/*
 * Uses ButterKnife to connect each @BindView field of HomeActivity to the view with the matching
 * id and to clear them again. Both constructors do the lookups; the one-argument form searches the
 * whole window. Every lookup is required, so a missing or wrongly typed view throws. unbind nulls
 * every field and may run only once per binding.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so it must run after the layout is set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception message when the view is missing or
    // has another type.
    target.flHome = Utils.findRequiredViewAsType(source, R.id.fl_home, "field 'flHome'", FrameLayout.class);
    target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvline = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvline'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tv_online_ok = Utils.findRequiredViewAsType(source, R.id.tv_online_ok, "field 'tv_online_ok'", ImageView.class);
    target.tv_line_ok = Utils.findRequiredViewAsType(source, R.id.tv_line_ok, "field 'tv_line_ok'", ImageView.class);
    target.tv_offline_ok = Utils.findRequiredViewAsType(source, R.id.tv_offline_ok, "field 'tv_offline_ok'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws; target is cleared first, so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and any later use of them in the activity throws
    // NullPointerException.
    target.flHome = null;
    target.tvBill = null;
    target.tvOrder = null;
    target.tvMe = null;
    target.tvHome = null;
    target.llRight = null;
    target.drawer = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvOnline = null;
    target.tvline = null;
    target.tvOffline = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.tv_online_ok = null;
    target.tv_line_ok = null;
    target.tv_offline_ok = null;
  }
}
