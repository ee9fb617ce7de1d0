/*
 * Connects TodayDataChildFragment's view fields to views looked up by id in the inflated layout.
 * The constructor fills all twelve fields, and unbind clears them again. unbind may run only once
 * per binding.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class TodayDataChildFragment_ViewBinding implements Unbinder {
  private TodayDataChildFragment target;

  public TodayDataChildFragment_ViewBinding(TodayDataChildFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails at bind time, naming
    // the field in the message.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivTotal = Utils.findRequiredViewAsType(source, R.id.iv_total, "field 'ivTotal'", ImageView.class);
    target.tvTotalEq = Utils.findRequiredViewAsType(source, R.id.tv_total_eq, "field 'tvTotalEq'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivCount = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'ivCount'", ImageView.class);
    target.tvCountEq = Utils.findRequiredViewAsType(source, R.id.tv_count_eq, "field 'tvCountEq'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.tvPriceEq = Utils.findRequiredViewAsType(source, R.id.tv_price_eq, "field 'tvPriceEq'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayDataChildFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even an interrupted unbind cannot run twice.
    this.target = null;

    target.tvTotal = null;
    target.ivTotal = null;
    target.tvTotalEq = null;
    target.tvCount = null;
    target.ivCount = null;
    target.tvCountEq = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.tvPriceEq = null;
    target.llData = null;
    target.tvStoreType = null;
    target.tvTitle = null;
  }
}
