/*
 * Finds the seven text views of an inspection-record row in a given root view and stores them on
 * an OrderCheckAda.ViewHolder. unbind nulls them again and throws IllegalStateException if it is
 * called a second time on the same binding.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class OrderCheckAda$ViewHolder_ViewBinding implements Unbinder {
  private OrderCheckAda.ViewHolder target;

  @UiThread
  public OrderCheckAda$ViewHolder_ViewBinding(OrderCheckAda.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType stops construction at once if an ID is absent or holds a view
    // that is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvBigPic = Utils.findRequiredViewAsType(source, R.id.tv_big_pic, "field 'tvBigPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCheckAda.ViewHolder target = this.target;
    // The target is nulled before the fields, so any repeated call lands on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvCheckName = null;
    target.tvNumber = null;
    target.tvType = null;
    target.tvResult = null;
    target.tvBigPic = null;
  }
}
