/*
 * Connects MyContractPicActivity's toolbar, cover-flow list, page field and arrow buttons to its
 * layout. The constructor finds each id under a root view, which defaults to the window's decor
 * view, and casts it, throwing if a view is missing or of another type. unbind nulls those fields
 * and throws if it is called a second time.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.RecyclerCoverFlow;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class MyContractPicActivity_ViewBinding implements Unbinder {
  private MyContractPicActivity target;

  public MyContractPicActivity_ViewBinding(MyContractPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyContractPicActivity_ViewBinding(MyContractPicActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerCoverFlow.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", EditText.class);
    target.ivArrowLeft = Utils.findRequiredViewAsType(source, R.id.ivArrowLeft, "field 'ivArrowLeft'", ImageView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyContractPicActivity target = this.target;
    // Nulling target is what marks this binding as spent, so a repeat call is rejected instead of
    // running against an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.mRcy = null;
    target.tvNum = null;
    target.ivArrowLeft = null;
    target.ivArrowRight = null;
  }
}
