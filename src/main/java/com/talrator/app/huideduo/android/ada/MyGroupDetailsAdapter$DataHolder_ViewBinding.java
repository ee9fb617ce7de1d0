/*
 * Binds a MyGroupDetailsAdapter.DataHolder's six customer-row views from a row view and clears
 * them again on unbind, so the holder's fields go from null to found views and back.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyGroupDetailsAdapter$DataHolder_ViewBinding implements Unbinder {
  private MyGroupDetailsAdapter.DataHolder target;

  public MyGroupDetailsAdapter$DataHolder_ViewBinding(MyGroupDetailsAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup searches inside source by id and casts to the given class; ButterKnife's
    // required lookup throws if the view is absent, so a source lacking any of these six ids fails
    // here at construction.
    target.rdiCustomersHeader = Utils.findRequiredViewAsType(source, R.id.rdiCustomersHeader, "field 'rdiCustomersHeader'", CircleImageView.class);
    target.tvCustomerNickName = Utils.findRequiredViewAsType(source, R.id.tvCustomerNickName, "field 'tvCustomerNickName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvDicount = Utils.findRequiredViewAsType(source, R.id.tvDicount, "field 'tvDicount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.ivMycustomer_tag = Utils.findRequiredViewAsType(source, R.id.ivMycustomer_tag, "field 'ivMycustomer_tag'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyGroupDetailsAdapter.DataHolder target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdiCustomersHeader = null;
    target.tvCustomerNickName = null;
    target.tvNum = null;
    target.tvDicount = null;
    target.tvFee = null;
    target.ivMycustomer_tag = null;
  }
}
