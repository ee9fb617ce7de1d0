/*
 * Connects each @BindView field of InventoryClodActivity to its view in the layout, and releases
 * those references again. The constructors look up every id under a root view and cast it to the
 * field's type. unbind then nulls the same fields, so the activity's views are no longer held
 * through them.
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

public class InventoryClodActivity_ViewBinding implements Unbinder {
  private InventoryClodActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public InventoryClodActivity_ViewBinding(InventoryClodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the source hierarchy or belongs to a view of
   * another type, so the layout must contain all fourteen views with matching types.
   */
  public InventoryClodActivity_ViewBinding(InventoryClodActivity target, View source) {
    this.target = target;

    target.rk_recycle = Utils.findRequiredViewAsType(source, R.id.rk_recycle, "field 'rk_recycle'", RecyclerView.class);
    target.drk_recycle = Utils.findRequiredViewAsType(source, R.id.drk_recycle, "field 'drk_recycle'", RecyclerView.class);
    target.drk_layout = Utils.findRequiredViewAsType(source, R.id.drk_layout, "field 'drk_layout'", LinearLayout.class);
    target.rk_layout = Utils.findRequiredViewAsType(source, R.id.rk_layout, "field 'rk_layout'", LinearLayout.class);
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.item_priceweight = Utils.findRequiredViewAsType(source, R.id.item_priceweight, "field 'item_priceweight'", TextView.class);
    target.clodEwm = Utils.findRequiredViewAsType(source, R.id.clod_ewm, "field 'clodEwm'", ImageView.class);
    target.ewm_layout = Utils.findRequiredViewAsType(source, R.id.ewm_layout, "field 'ewm_layout'", LinearLayout.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryClodActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rk_recycle = null;
    target.drk_recycle = null;
    target.drk_layout = null;
    target.rk_layout = null;
    target.tmToolBar = null;
    target.tvName = null;
    target.tvDay = null;
    target.tvAdd = null;
    target.tvTime = null;
    target.tv_weight = null;
    target.item_priceweight = null;
    target.clodEwm = null;
    target.ewm_layout = null;
    target.totalNum = null;
  }
}
