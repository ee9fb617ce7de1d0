/*
 * Connects each field of MyContractActivity marked @BindView to its view in the layout and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches a given root view. Each lookup fails if a view is missing or has
 * another type, with the field named in the message.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class MyContractActivity_ViewBinding implements Unbinder {
  private MyContractActivity target;

  /**
   * Searches the activity's window decor view, so it must be called after the content view is set.
   */
  public MyContractActivity_ViewBinding(MyContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all thirteen view fields in one go; a missing id or wrong view class raises an error
   * naming that field.
   */
  public MyContractActivity_ViewBinding(MyContractActivity target, View source) {
    this.target = target;

    // The toolbar is bound as TMBlueToolbar, so the layout view with this id must be of that
    // class.
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tvNums, "field 'tvNums'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.mRcyTag = Utils.findRequiredViewAsType(source, R.id.mRcyTag, "field 'mRcyTag'", RecyclerView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tvExpired, "field 'tvExpired'", TextView.class);
    target.tvSigned = Utils.findRequiredViewAsType(source, R.id.tvSigned, "field 'tvSigned'", TextView.class);
  }

  @Override
  public void unbind() {
    MyContractActivity target = this.target;
    // A second unbind throws an exception, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the views are no longer reachable through the activity after
    // unbind.
    target.tmToolBar = null;
    target.rcy = null;
    target.Fresh = null;
    target.tvNums = null;
    target.drawer = null;
    target.etSearch = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.mRcyTag = null;
    target.tvExpired = null;
    target.tvSigned = null;
  }
}
