/*
 * Binds PaymentRecordsActivity's annotated view fields to the views in its layout, and clears them
 * again. Each field is looked up by id in a root view and cast to its declared type. unbind()
 * nulls every field and can run only once.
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

public class PaymentRecordsActivity_ViewBinding implements Unbinder {
  private PaymentRecordsActivity target;

  /**
   * With no root given, the window's decor view is used, so the lookups search the whole activity
   * layout.
   */
  public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type. The binding therefore breaks at once on any layout mismatch.
    target.mRcyTag = Utils.findRequiredViewAsType(source, R.id.mRcyTag, "field 'mRcyTag'", RecyclerView.class);
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentRecordsActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be
    // garbage-collected even while the activity object stays reachable.
    target.mRcyTag = null;
    target.tmToolBar = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.rcy = null;
    target.Fresh = null;
    target.drawer = null;
    target.llRight = null;
  }
}
