/*
 * Looks up the eight customer-row views of a MyCustomersSerchAdapter.DataHolder in the given
 * source view, assigns them, and nulls them on unbind. ButterKnife.bind reaches it for the
 * llContent layout. Binding happens once at construction. unbind is single-use, because it clears
 * target and throws on a second call.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCustomersSerchAdapter$DataHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private MyCustomersSerchAdapter.DataHolder target;

  public MyCustomersSerchAdapter$DataHolder_ViewBinding(MyCustomersSerchAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Lookups are required and typed, so a missing id or a view of another class makes ButterKnife
    // throw during construction.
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
    MyCustomersSerchAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the guard.
    this.target = null;

    // Nulling each field releases the holder's references to these views.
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
