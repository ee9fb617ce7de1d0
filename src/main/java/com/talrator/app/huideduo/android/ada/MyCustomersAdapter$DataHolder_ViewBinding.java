/*
 * Fills the eight customer-row view fields of a MyCustomersAdapter.DataHolder from a source view,
 * and clears them again on unbind. ButterKnife.bind in DataHolder reaches it for the llContent
 * layout. Every lookup happens up front in the constructor. unbind may run only once, because it
 * nulls target and a second call throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCustomersAdapter$DataHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyCustomersAdapter.DataHolder target;

  public MyCustomersAdapter$DataHolder_ViewBinding(MyCustomersAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a source layout missing any of these ids makes ButterKnife fail
    // here instead of leaving a null field.
    target.rdiCustomersHeader = Utils.findRequiredViewAsType(source, R.id.rdiCustomersHeader, "field 'rdiCustomersHeader'", CircleImageView.class);
    target.tvCustomerNickName = Utils.findRequiredViewAsType(source, R.id.tvCustomerNickName, "field 'tvCustomerNickName'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvTradeDate = Utils.findRequiredViewAsType(source, R.id.tvTradeDate, "field 'tvTradeDate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvDicount = Utils.findRequiredViewAsType(source, R.id.tvDicount, "field 'tvDicount'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.ivMycustomer_tag = Utils.findRequiredViewAsType(source, R.id.ivMycustomer_tag, "field 'ivMycustomer_tag'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCustomersAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    // Dropping the view references lets the holder outlive its views without retaining them.
    target.rdiCustomersHeader = null;
    target.tvCustomerNickName = null;
    target.tvFrom = null;
    target.tvTradeDate = null;
    target.tvNum = null;
    target.tvDicount = null;
    target.tvFee = null;
    target.ivMycustomer_tag = null;
  }
}
