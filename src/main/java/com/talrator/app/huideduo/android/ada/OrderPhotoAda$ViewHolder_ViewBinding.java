/*
 * Connects an OrderPhotoAda.ViewHolder to its one ImageView. The constructor looks up iv_photo in
 * source and stores it, and unbind sets the field back to null. A second unbind throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class OrderPhotoAda$ViewHolder_ViewBinding implements Unbinder {
  private OrderPhotoAda.ViewHolder target;

  public OrderPhotoAda$ViewHolder_ViewBinding(OrderPhotoAda.ViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderPhotoAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
