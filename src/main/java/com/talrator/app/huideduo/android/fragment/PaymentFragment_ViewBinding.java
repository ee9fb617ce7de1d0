/*
 * Binds each view field of a PaymentFragment to the view with the matching id under a root view,
 * and clears them again on unbind. The constructor fills all 21 fields with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has another type. unbind
 * may run only once, because it drops its target first and a second call then throws
 * IllegalStateException.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  /**
   * source must be the inflated layout that holds every listed id, fragment_payment in the
   * fragment's getLayoutId.
   */
  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvNoValue = Utils.findRequiredViewAsType(source, R.id.tvNoValue, "field 'tvNoValue'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tvRemaining, "field 'tvRemaining'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
    target.csTop = Utils.findRequiredViewAsType(source, R.id.csTop, "field 'csTop'", ConstraintLayout.class);
    target.etUserInput = Utils.findRequiredViewAsType(source, R.id.etUserInput, "field 'etUserInput'", EditText.class);
    // The field name and the id differ here: tv_login goes to tvLogin, as tv_unit goes to tvUnits
    // and Fresh goes to mFresh below.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnits'", TextView.class);
    target.llContents = Utils.findRequiredViewAsType(source, R.id.llContents, "field 'llContents'", LinearLayout.class);
    target.rcyWaterPayment = Utils.findRequiredViewAsType(source, R.id.rcyWaterPayment, "field 'rcyWaterPayment'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tvPayState, "field 'tvPayState'", TextView.class);
    target.LLBottom = Utils.findRequiredViewAsType(source, R.id.LLBottom, "field 'LLBottom'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.mFresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'mFresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment keeps no views after unbinding and any use of them
    // afterwards fails with a NullPointerException.
    target.tvNo = null;
    target.tvNoValue = null;
    target.tvRemaining = null;
    target.llCenter = null;
    target.csTop = null;
    target.etUserInput = null;
    target.tvLogin = null;
    target.tvUnit = null;
    target.tvTag = null;
    target.tvContent = null;
    target.tvUnits = null;
    target.llContents = null;
    target.rcyWaterPayment = null;
    target.llTitle = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvPayState = null;
    target.LLBottom = null;
    target.tvTotalMoney = null;
    target.mFresh = null;
  }
}
