/*
 * Connects ScancarItemFragment's eight view fields to views in its layout and releases them again.
 * The constructor looks up each id in the given root view and stores the result in the fragment's
 * fields. unbind clears those fields and may run only once.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class ScancarItemFragment_ViewBinding implements Unbinder {
  private ScancarItemFragment target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or the view is not of the
   * requested class. The quoted field name is used in that error message.
   */
  public ScancarItemFragment_ViewBinding(ScancarItemFragment target, View source) {
    this.target = target;

    target.stockItemRc = Utils.findRequiredViewAsType(source, R.id.stock_item_rc, "field 'stockItemRc'", TextView.class);
    target.stockItemCc = Utils.findRequiredViewAsType(source, R.id.stock_item_cc, "field 'stockItemCc'", TextView.class);
    target.stockItemSy = Utils.findRequiredViewAsType(source, R.id.stock_item_sy, "field 'stockItemSy'", TextView.class);
    target.scanCarText = Utils.findRequiredViewAsType(source, R.id.scan_car_text, "field 'scanCarText'", EditText.class);
    target.scanCarId = Utils.findRequiredViewAsType(source, R.id.scan_car_id, "field 'scanCarId'", TextView.class);
    target.scancarNum = Utils.findRequiredViewAsType(source, R.id.scancar_num, "field 'scancarNum'", TextView.class);
    target.scancarWeight = Utils.findRequiredViewAsType(source, R.id.scancar_weight, "field 'scancarWeight'", TextView.class);
    target.scanCarBtn = Utils.findRequiredViewAsType(source, R.id.scan_car_btn, "field 'scanCarBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ScancarItemFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree.
    target.stockItemRc = null;
    target.stockItemCc = null;
    target.stockItemSy = null;
    target.scanCarText = null;
    target.scanCarId = null;
    target.scancarNum = null;
    target.scancarWeight = null;
    target.scanCarBtn = null;
  }
}
