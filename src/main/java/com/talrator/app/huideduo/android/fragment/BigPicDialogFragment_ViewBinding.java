/*
 * Connects BigPicDialogFragment's ivBigPic field to the iv_big_pic view in the inflated layout,
 * and clears that field again on unbind.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class BigPicDialogFragment_ViewBinding implements Unbinder {
  private BigPicDialogFragment target;

  public BigPicDialogFragment_ViewBinding(BigPicDialogFragment target, View source) {
    this.target = target;

    target.ivBigPic = Utils.findRequiredViewAsType(source, R.id.iv_big_pic, "field 'ivBigPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    BigPicDialogFragment target = this.target;
    // unbind may run only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBigPic = null;
  }
}
