/*
 * Connects StoreOrderFragment's annotated view fields to the views in its inflated layout, looking
 * each one up by resource id, and sets those fields back to null on unbind.
 * Utils.findRequiredViewAsType fails at bind time if a view is missing or has the wrong type.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;

public class StoreOrderFragment_ViewBinding implements Unbinder {
  private StoreOrderFragment target;

  /**
   * Assigns the fields directly on target, so they must not be private. The source must be the
   * root view that contains every listed id.
   */
  public StoreOrderFragment_ViewBinding(StoreOrderFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMenu2 = Utils.findRequiredViewAsType(source, R.id.iv_menu2, "field 'ivMenu2'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", XRecyclerView.class);
    target.buyRecycle = Utils.findRequiredViewAsType(source, R.id.buy_recycle, "field 'buyRecycle'", XRecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreOrderFragment target = this.target;
    // Clearing this.target first makes a second unbind call throw instead of nulling fields on a
    // fragment that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMenu2 = null;
    target.toolbar = null;
    target.recycle = null;
    target.buyRecycle = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
  }
}
