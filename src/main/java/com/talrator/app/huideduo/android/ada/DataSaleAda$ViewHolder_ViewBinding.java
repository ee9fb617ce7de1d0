/*
 * Connects the ten views of DataSaleAda.ViewHolder, seven TextViews and three ImageViews, to their
 * ids in a row view when constructed, and clears them all in unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class DataSaleAda$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated call is detected.
   */
  private DataSaleAda.ViewHolder target;

  public DataSaleAda$ViewHolder_ViewBinding(DataSaleAda.ViewHolder target, View source) {
    this.target = target;

    // An id missing from source, or bound to a view of a class other than the one requested, makes
    // the lookup fail here. The total, count and price groups each need a value view, an arrow
    // image and a change view in the layout.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivTotal = Utils.findRequiredViewAsType(source, R.id.iv_total, "field 'ivTotal'", ImageView.class);
    target.tvTotalEq = Utils.findRequiredViewAsType(source, R.id.tv_total_eq, "field 'tvTotalEq'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivCount = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'ivCount'", ImageView.class);
    target.tvCountEq = Utils.findRequiredViewAsType(source, R.id.tv_count_eq, "field 'tvCountEq'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.tvPriceEq = Utils.findRequiredViewAsType(source, R.id.tv_price_eq, "field 'tvPriceEq'", TextView.class);
  }

  @Override
  public void unbind() {
    DataSaleAda.ViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is cleared, so the holder keeps no reference to the row's
    // views after unbinding.
    target.tvTime = null;
    target.tvTotal = null;
    target.ivTotal = null;
    target.tvTotalEq = null;
    target.tvCount = null;
    target.ivCount = null;
    target.tvCountEq = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.tvPriceEq = null;
  }
}
