/*
 * Connects a CreditAdapter.DataHolder to its row views. The constructor finds the head image,
 * name, money and button views by id in the source view and stores them in the holder, and unbind
 * sets those fields back to null. Each lookup throws if its view is absent or of another type, so
 * the row layout must contain all four ids.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreditAdapter$DataHolder_ViewBinding implements Unbinder {
  private CreditAdapter.DataHolder target;

  public CreditAdapter$DataHolder_ViewBinding(CreditAdapter.DataHolder target, View source) {
    this.target = target;

    target.creditHead = Utils.findRequiredViewAsType(source, R.id.credit_head, "field 'creditHead'", CircleImageView.class);
    target.creditName = Utils.findRequiredViewAsType(source, R.id.credit_name, "field 'creditName'", TextView.class);
    target.creditMoney = Utils.findRequiredViewAsType(source, R.id.credit_money, "field 'creditMoney'", TextView.class);
    target.creditBtn = Utils.findRequiredViewAsType(source, R.id.credit_btn, "field 'creditBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditAdapter.DataHolder target = this.target;
    // A second unbind is refused, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditHead = null;
    target.creditName = null;
    target.creditMoney = null;
    target.creditBtn = null;
  }
}
