/*
 * Connects a CustomerAda.ViewHolder to its customer row views. The constructor finds the name,
 * edit icon, date, phone, discount, amount and background layout views by id in the source view
 * and assigns them to the holder, and unbind nulls all seven. Each lookup throws when its view is
 * absent or has another type, so the layout must contain every id.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class CustomerAda$ViewHolder_ViewBinding implements Unbinder {
  private CustomerAda.ViewHolder target;

  public CustomerAda$ViewHolder_ViewBinding(CustomerAda.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerAda.ViewHolder target = this.target;
    // Calling unbind after the bindings are gone throws rather than nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivEdit = null;
    target.tvDate = null;
    target.tvPhone = null;
    target.tvZk = null;
    target.tvAmount = null;
    target.llBg = null;
  }
}
