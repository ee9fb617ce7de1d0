/*
 * Binds ReplenOrderInfoActivity's toolbar, goods list, arrow image and row, order number and time
 * views from the activity's view tree, and clears them on unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set. Each lookup
 * throws, naming the field, if the id is absent or the type differs.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class ReplenOrderInfoActivity_ViewBinding implements Unbinder {
  private ReplenOrderInfoActivity target;

  public ReplenOrderInfoActivity_ViewBinding(ReplenOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplenOrderInfoActivity_ViewBinding(ReplenOrderInfoActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_goods, "field 'recycleGoods'", RecyclerView.class);
    target.ivGoodsArrow = Utils.findRequiredViewAsType(source, R.id.ivGoodsArrow, "field 'ivGoodsArrow'", ImageView.class);
    target.llArrow = Utils.findRequiredViewAsType(source, R.id.llArrow, "field 'llArrow'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplenOrderInfoActivity target = this.target;
    // Throws on a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all six fields drops the activity's references to its views once unbinding is done.
    target.tmToolBar = null;
    target.recycleGoods = null;
    target.ivGoodsArrow = null;
    target.llArrow = null;
    target.tvNumber = null;
    target.tvTime = null;
  }
}
