/*
 * Connects an OrderListAdapter.DataHolder to the views of an order row. The constructor looks up
 * fourteen views by id and stores them in the holder, and unbind sets each back to null.
 * DataHolder creates this binding only when its root view id is llContent, so other list rows
 * never reach these lookups. Every id here must exist in that row, or the lookup throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class OrderListAdapter$DataHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null value marks bindings as already
   * released.
   */
  private OrderListAdapter.DataHolder target;

  public OrderListAdapter$DataHolder_ViewBinding(OrderListAdapter.DataHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvReson = Utils.findRequiredViewAsType(source, R.id.tvReson, "field 'tvReson'", TextView.class);
    target.tvtype = Utils.findRequiredViewAsType(source, R.id.tvtype, "field 'tvtype'", TextView.class);
    // view2 is stored as a plain View, so only its presence is checked, not its class.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.DataHolder target = this.target;
    // Nulling target after this check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvPhone = null;
    target.tvAdd = null;
    target.tvStart = null;
    target.tvCenter = null;
    target.tvEnd = null;
    target.llBottom = null;
    target.tvReson = null;
    target.tvtype = null;
    target.view2 = null;
    target.llContent = null;
  }
}
