/*
 * Binds the three text views of a CollMessageAda.ViewHolder by id and clears them on unbind. Each
 * lookup throws if its view is missing or not a TextView. The constructor sets the target, and
 * unbind nulls it first, so a second unbind throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class CollMessageAda$ViewHolder_ViewBinding implements Unbinder {
  private CollMessageAda.ViewHolder target;

  public CollMessageAda$ViewHolder_ViewBinding(CollMessageAda.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    CollMessageAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvNumber = null;
    target.tvAmount = null;
  }
}
