/*
 * Binds the five TextViews of DateSaleOrderAda.ViewHolder to their ids in a row view and nulls
 * them in unbind. The held target also serves as the sign that unbind has not run yet.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class DateSaleOrderAda$ViewHolder_ViewBinding implements Unbinder {
  private DateSaleOrderAda.ViewHolder target;

  public DateSaleOrderAda$ViewHolder_ViewBinding(DateSaleOrderAda.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes construction fail, so the row layout must
    // hold all five ids as TextViews.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
  }

  @Override
  public void unbind() {
    DateSaleOrderAda.ViewHolder target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvPayType = null;
  }
}
