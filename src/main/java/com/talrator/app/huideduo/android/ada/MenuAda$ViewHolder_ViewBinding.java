/*
 * Fills a MenuAda.ViewHolder's three view fields from its row by id, failing if a view is missing
 * or of the wrong class. unbind sets those fields back to null and throws if it is called a second
 * time.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class MenuAda$ViewHolder_ViewBinding implements Unbinder {
  private MenuAda.ViewHolder target;

  public MenuAda$ViewHolder_ViewBinding(MenuAda.ViewHolder target, View source) {
    this.target = target;

    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.menu_img = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menu_img'", ImageView.class);
    target.menu_name = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menu_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeat call throw.
    this.target = null;

    target.ivState = null;
    target.menu_img = null;
    target.menu_name = null;
  }
}
