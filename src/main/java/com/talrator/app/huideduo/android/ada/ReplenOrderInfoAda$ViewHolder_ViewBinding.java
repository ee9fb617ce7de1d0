/*
 * Looks up the two text views of a ReplenOrderInfoAda.ViewHolder by id and stores them in its
 * fields, then clears them again on unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class ReplenOrderInfoAda$ViewHolder_ViewBinding implements Unbinder {
  private ReplenOrderInfoAda.ViewHolder target;

  public ReplenOrderInfoAda$ViewHolder_ViewBinding(ReplenOrderInfoAda.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not a TextView, naming the field in
    // the message.
    target.info_name = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'info_name'", TextView.class);
    target.info_weight = Utils.findRequiredViewAsType(source, R.id.info_weight, "field 'info_weight'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplenOrderInfoAda.ViewHolder target = this.target;
    // unbind works once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_name = null;
    target.info_weight = null;
  }
}
