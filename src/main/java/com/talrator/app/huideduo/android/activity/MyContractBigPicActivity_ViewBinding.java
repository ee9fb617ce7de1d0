/*
 * Binds the toolbar and the contract image view of MyContractBigPicActivity, either from the
 * window's decor view or from a given root view. unbind clears both fields and refuses a second
 * call.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class MyContractBigPicActivity_ViewBinding implements Unbinder {
  private MyContractBigPicActivity target;

  public MyContractBigPicActivity_ViewBinding(MyContractBigPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the field name in its message if the view is missing or has the wrong
   * class.
   */
  public MyContractBigPicActivity_ViewBinding(MyContractBigPicActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.ivContractPic = Utils.findRequiredViewAsType(source, R.id.ivContractPic, "field 'ivContractPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyContractBigPicActivity target = this.target;
    // Throws on a repeat call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.ivContractPic = null;
  }
}
