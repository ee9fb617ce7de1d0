/*
 * Looks up the views of OrdersActivity's layout by resource id, stores them in the activity's
 * fields, and nulls those fields again on unbind. The constructor must run after the activity's
 * content view is set, because every lookup starts from the decor view or the given root view.
 * Unbind may run only once.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class OrdersActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are live. Unbind sets it to null so that a second unbind
   * is detected.
   */
  private OrdersActivity target;

  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole window hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view is not of the given class. A layout change therefore fails at bind time
    // rather than later.
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", LinearLayout.class);
    // This lookup has no type, so the field receives a plain View.
    target.dialogTop = Utils.findRequiredView(source, R.id.dialog_top, "field 'dialogTop'");
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    target.tvNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_notifycount, "field 'tvNotifyCount'", TextView.class);
    target.boxRecycle = Utils.findRequiredViewAsType(source, R.id.box_recycle, "field 'boxRecycle'", RecyclerView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.orderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", RelativeLayout.class);
    target.orderLinearLayout = Utils.findRequiredViewAsType(source, R.id.order_linearLayout, "field 'orderLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrdersActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, even if the activity
    // object itself is still referenced.
    target.tmToolBar = null;
    target.orderImg = null;
    target.dialogLayout = null;
    target.dialogTop = null;
    target.rcy = null;
    target.Fresh = null;
    target.tvNotifyCount = null;
    target.boxRecycle = null;
    target.orderMoney = null;
    target.orderSubmit = null;
    target.llContent = null;
    target.orderLinearLayout = null;
  }
}
