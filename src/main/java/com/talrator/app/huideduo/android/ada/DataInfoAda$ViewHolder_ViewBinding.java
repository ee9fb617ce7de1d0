/*
 * Finds the three TextViews of DataInfoAda.ViewHolder by id when constructed and nulls them in
 * unbind. A second unbind throws IllegalStateException because the first has already set target to
 * null.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class DataInfoAda$ViewHolder_ViewBinding implements Unbinder {
  private DataInfoAda.ViewHolder target;

  public DataInfoAda$ViewHolder_ViewBinding(DataInfoAda.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or binds it to something other than a
    // TextView.
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    DataInfoAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBg = null;
    target.tvName = null;
    target.tvInfo = null;
  }
}
