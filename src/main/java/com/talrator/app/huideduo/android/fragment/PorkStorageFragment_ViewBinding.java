/*
 * Fills the fragment's @BindView fields from the inflated layout by looking up each id with
 * ButterKnife's Utils.findRequiredViewAsType, which fails if a view is missing or has the wrong
 * type. unbind() releases the target and sets all those fields to null.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class PorkStorageFragment_ViewBinding implements Unbinder {
  private PorkStorageFragment target;

  /**
   * Keeps the fragment so that unbind can later set the same fields to null.
   */
  public PorkStorageFragment_ViewBinding(PorkStorageFragment target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etStore = Utils.findRequiredViewAsType(source, R.id.et_store, "field 'etStore'", EditText.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etCar = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'etCar'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", ImageView.class);
    target.flPhoto1 = Utils.findRequiredViewAsType(source, R.id.fl_photo1, "field 'flPhoto1'", FrameLayout.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
    target.flPhoto2 = Utils.findRequiredViewAsType(source, R.id.fl_photo2, "field 'flPhoto2'", FrameLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    PorkStorageFragment target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its callbacks check tvCommit
    // for null before using it.
    target.tvAddress = null;
    target.etStore = null;
    target.etStoreName = null;
    target.etCar = null;
    target.etWeight = null;
    target.ivPhoto1 = null;
    target.flPhoto1 = null;
    target.ivPhoto2 = null;
    target.flPhoto2 = null;
    target.tvCommit = null;
    target.etPrice = null;
  }
}
