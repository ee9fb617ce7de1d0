/*
 * Butter Knife binding for KeyAda.ViewHolder that finds the number, name and price TextViews under
 * a row view by id, casts them, and stores them on the holder. unbind sets them back to null and
 * throws on a second call.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class KeyAda$ViewHolder_ViewBinding implements Unbinder {
  private KeyAda.ViewHolder target;

  public KeyAda$ViewHolder_ViewBinding(KeyAda.ViewHolder target, View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
