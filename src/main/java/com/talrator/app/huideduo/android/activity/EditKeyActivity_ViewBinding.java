/*
 * Connects the layout views to EditKeyActivity's fields and later clears them. The constructor
 * looks up each view by id in the given root and assigns it to the matching field. unbind() nulls
 * the same fields so the activity no longer holds its views. One instance binds once and may be
 * unbound only once.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class EditKeyActivity_ViewBinding implements Unbinder {
  private EditKeyActivity target;

  /**
   * With no root given, the activity's window decor view is searched, so the content view must
   * already be set when this runs.
   */
  public EditKeyActivity_ViewBinding(EditKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. ButterKnife's Utils.findRequiredViewAsType throws if the id is
   * missing or the view has another type, and the quoted field text names the failing field in
   * that error.
   */
  public EditKeyActivity_ViewBinding(EditKeyActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.tvBigModel = Utils.findRequiredViewAsType(source, R.id.tv_big_model, "field 'tvBigModel'", TextView.class);
    target.tvSmallModel = Utils.findRequiredViewAsType(source, R.id.tv_small_model, "field 'tvSmallModel'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPriceWeight = Utils.findRequiredViewAsType(source, R.id.et_price_weight, "field 'etPriceWeight'", EditText.class);
    target.etWeightCount = Utils.findRequiredViewAsType(source, R.id.et_weight_count, "field 'etWeightCount'", EditText.class);
    target.etPriceCount = Utils.findRequiredViewAsType(source, R.id.et_price_count, "field 'etPriceCount'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.ivCount = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'ivCount'", ImageView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.tvPriceWeight = Utils.findRequiredViewAsType(source, R.id.tv_price_weight, "field 'tvPriceWeight'", TextView.class);
    target.tvPriceWeightTip = Utils.findRequiredViewAsType(source, R.id.tv_price_weight_tip, "field 'tvPriceWeightTip'", TextView.class);
    target.tvPriceWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_weight_unit, "field 'tvPriceWeightUnit'", TextView.class);
    target.tvWeightCount = Utils.findRequiredViewAsType(source, R.id.tv_weight_count, "field 'tvWeightCount'", TextView.class);
    target.tvWeightCountTip = Utils.findRequiredViewAsType(source, R.id.tv_weight_count_tip, "field 'tvWeightCountTip'", TextView.class);
    target.tvWeightCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_count_unit, "field 'tvWeightCountUnit'", TextView.class);
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPriceCount'", TextView.class);
    target.tvPriceCountTip = Utils.findRequiredViewAsType(source, R.id.tv_price_count_tip, "field 'tvPriceCountTip'", TextView.class);
    target.tvPriceCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_count_unit, "field 'tvPriceCountUnit'", TextView.class);
    target.llCountPresent = Utils.findRequiredViewAsType(source, R.id.ll_count_present, "field 'llCountPresent'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'tvTag1'", TextView.class);
    target.cs = Utils.findRequiredViewAsType(source, R.id.cs, "field 'cs'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    EditKeyActivity target = this.target;
    // The stored target is cleared before the fields are nulled. A second unbind() then hits this
    // check and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset to null here. A field added to the
    // constructor needs a matching line here, or the activity keeps that view after unbind.
    target.tmToolBar = null;
    target.tvBigModel = null;
    target.tvSmallModel = null;
    target.etName = null;
    target.etPriceWeight = null;
    target.etWeightCount = null;
    target.etPriceCount = null;
    target.tvCommit = null;
    target.ivCount = null;
    target.llCount = null;
    target.tvPriceWeight = null;
    target.tvPriceWeightTip = null;
    target.tvPriceWeightUnit = null;
    target.tvWeightCount = null;
    target.tvWeightCountTip = null;
    target.tvWeightCountUnit = null;
    target.tvPriceCount = null;
    target.tvPriceCountTip = null;
    target.tvPriceCountUnit = null;
    target.llCountPresent = null;
    target.tvTag1 = null;
    target.cs = null;
  }
}
