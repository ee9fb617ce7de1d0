/*
 * Binds the activity's annotated view fields to views looked up by id, and clears them again on
 * unbind. Binding stores the target, and unbind clears it so it can run only once.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class MyCustomerTradeLogActivity_ViewBinding implements Unbinder {
  private MyCustomerTradeLogActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public MyCustomerTradeLogActivity_ViewBinding(MyCustomerTradeLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerTradeLogActivity_ViewBinding(MyCustomerTradeLogActivity target, View source) {
    this.target = target;

    // Each lookup is required, and a missing view or a view of a different type makes binding fail
    // with a message naming the field.
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.mRcyTag = Utils.findRequiredViewAsType(source, R.id.mRcyTag, "field 'mRcyTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCustomerTradeLogActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views after unbind.
    target.tmToolBar = null;
    target.rcy = null;
    target.Fresh = null;
    target.drawer = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.llRight = null;
    target.mRcyTag = null;
  }
}
