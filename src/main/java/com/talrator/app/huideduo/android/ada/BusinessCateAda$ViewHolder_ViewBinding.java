/*
 * Binds the tvName text view of a BusinessCateAda.ViewHolder by id and clears it again on unbind.
 * A missing view, or one of another type, makes the lookup throw. After the first unbind, any
 * second call throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class BusinessCateAda$ViewHolder_ViewBinding implements Unbinder {
  private BusinessCateAda.ViewHolder target;

  public BusinessCateAda$ViewHolder_ViewBinding(BusinessCateAda.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessCateAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
