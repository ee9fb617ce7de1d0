/*
 * Binds the text views of a contract row holder to views in its layout, and later releases them.
 * The constructor looks up each required view by id and stores it on the holder. unbind may be
 * called at most once and clears the same fields.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class MyContractAdapter$DataHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyContractAdapter.DataHolder target;

  public MyContractAdapter$DataHolder_ViewBinding(MyContractAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not a TextView.
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tvContractNum, "field 'tvContractNum'", TextView.class);
    target.tvContrackName = Utils.findRequiredViewAsType(source, R.id.tvContrackName, "field 'tvContrackName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tvRemainingTime, "field 'tvRemainingTime'", TextView.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tvContractType, "field 'tvContractType'", TextView.class);
  }

  @Override
  public void unbind() {
    MyContractAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping references to the views.
    target.tvContractNum = null;
    target.tvContrackName = null;
    target.tvTime = null;
    target.tvRemainingTime = null;
    target.tvContractType = null;
  }
}
