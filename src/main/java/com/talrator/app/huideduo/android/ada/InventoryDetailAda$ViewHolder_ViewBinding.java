/*
 * Looks up thirteen views of an InventoryDetailAda.ViewHolder, twelve TextViews and one
 * CircularProgressView, and assigns them to the holder's fields when constructed. unbind takes the
 * held target, clears the reference and then nulls every field, so a second call throws
 * IllegalStateException.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.CircularProgressView;

public class InventoryDetailAda$ViewHolder_ViewBinding implements Unbinder {
  private InventoryDetailAda.ViewHolder target;

  public InventoryDetailAda$ViewHolder_ViewBinding(InventoryDetailAda.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the row view or the view has a different type,
    // so the row layout must contain all thirteen views.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvInTotal = Utils.findRequiredViewAsType(source, R.id.tv_in_total, "field 'tvInTotal'", TextView.class);
    target.tvLastTotal = Utils.findRequiredViewAsType(source, R.id.tv_last_total, "field 'tvLastTotal'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // This id must hold a CircularProgressView, not a TextView, or the cast check here fails.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircularProgressView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCopyInfo = Utils.findRequiredViewAsType(source, R.id.tv_copy_info, "field 'tvCopyInfo'", TextView.class);
    target.tvSaleNote = Utils.findRequiredViewAsType(source, R.id.tv_sale_note, "field 'tvSaleNote'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryDetailAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the null check above catches a repeated
    // unbind.
    this.target = null;

    target.tvNumber = null;
    target.tvTime = null;
    target.tvDay = null;
    target.tvInTotal = null;
    target.tvLastTotal = null;
    target.tvPrice = null;
    target.tvTotal = null;
    target.progress = null;
    target.tvProgress = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvCopyInfo = null;
    target.tvSaleNote = null;
  }
}
