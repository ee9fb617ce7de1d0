package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

/**
 * Binding for KeyBAda.ViewHolder, run from the holder constructor through ButterKnife.bind.
 */
public class KeyBAda$ViewHolder_ViewBinding implements Unbinder {
  private KeyBAda.ViewHolder target;

  public KeyBAda$ViewHolder_ViewBinding(KeyBAda.ViewHolder target, View source) {
    this.target = target;

    // The tv_no, tv_name and tv_price views must be TextViews in item_key_b, or construction fails
    // with the field named.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  /**
   * Nulls the three views and allows just one call; the next one throws IllegalStateException.
   */
  @Override
  public void unbind() {
    KeyBAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
