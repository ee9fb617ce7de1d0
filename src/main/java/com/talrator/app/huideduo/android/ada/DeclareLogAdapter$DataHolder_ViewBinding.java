/*
 * Binds the views of a DeclareLogAdapter row into the holder's fields, and later clears them. The
 * constructor looks up thirteen ids under the given root view and stores each typed view into the
 * matching holder field. unbind nulls the same fields. The root view must contain every id, and
 * unbind may run only once per instance.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class DeclareLogAdapter$DataHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private DeclareLogAdapter.DataHolder target;

  public DeclareLogAdapter$DataHolder_ViewBinding(DeclareLogAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the view is not of the given
    // class. The quoted text names the field in that error, so a layout without any one of these
    // ids fails here, not later during binding.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tvCarNo, "field 'tvCarNo'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvCompleteinfo = Utils.findRequiredViewAsType(source, R.id.tvCompleteinfo, "field 'tvCompleteinfo'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvCancelDeclare = Utils.findRequiredViewAsType(source, R.id.tvCancelDeclare, "field 'tvCancelDeclare'", TextView.class);
    // llBottom is the only LinearLayout in this set; every other field is a TextView.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclareLogAdapter.DataHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that this instance counts as unbound from this
    // point on.
    this.target = null;

    target.tvTime = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvGoodsName = null;
    target.tvCarNo = null;
    target.tvWeight = null;
    target.tvDes = null;
    target.tvCompleteinfo = null;
    target.tvEdit = null;
    target.tvCancelDeclare = null;
    target.llBottom = null;
    target.tvMoney = null;
    target.tvPay = null;
  }
}
