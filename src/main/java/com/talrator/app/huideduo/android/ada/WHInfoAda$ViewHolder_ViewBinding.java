/*
 * Binds a WHInfoAda.ViewHolder to its row by finding the goods name, category, weight and money
 * text views by id and storing them in the holder. unbind nulls the four fields and releases the
 * holder, and a second unbind throws IllegalStateException because the reference is already gone.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class WHInfoAda$ViewHolder_ViewBinding implements Unbinder {
  private WHInfoAda.ViewHolder target;

  public WHInfoAda$ViewHolder_ViewBinding(WHInfoAda.ViewHolder target, View source) {
    this.target = target;

    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    WHInfoAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsName = null;
    target.categoryName = null;
    target.weight = null;
    target.money = null;
  }
}
