/*
 * Connects MyContractDetailActivity's view fields to the views in its layout. A constructor looks
 * up each id under a root view and stores the cast result in the matching field, and unbind later
 * clears those same fields. The one-argument constructor uses the window's decor view as the root,
 * so the content view must already be set when it runs. Each binding can be unbound once; clearing
 * its target reference is what marks it as spent.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class MyContractDetailActivity_ViewBinding implements Unbinder {
  private MyContractDetailActivity target;

  public MyContractDetailActivity_ViewBinding(MyContractDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyContractDetailActivity_ViewBinding(MyContractDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the field-name
    // string only labels that error.
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContarctNo = Utils.findRequiredViewAsType(source, R.id.tvContarctNo, "field 'tvContarctNo'", TextView.class);
    target.tvContarctNoValue = Utils.findRequiredViewAsType(source, R.id.tvContarctNoValue, "field 'tvContarctNoValue'", TextView.class);
    target.tvContarctSignTime = Utils.findRequiredViewAsType(source, R.id.tvContarctSignTime, "field 'tvContarctSignTime'", TextView.class);
    target.tvContarctSignTimeValue = Utils.findRequiredViewAsType(source, R.id.tvContarctSignTimeValue, "field 'tvContarctSignTimeValue'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvStartTimeValue = Utils.findRequiredViewAsType(source, R.id.tvStartTimeValue, "field 'tvStartTimeValue'", TextView.class);
    target.tvContarctEndTime = Utils.findRequiredViewAsType(source, R.id.tvContarctEndTime, "field 'tvContarctEndTime'", TextView.class);
    target.tvContarctEndTimeValue = Utils.findRequiredViewAsType(source, R.id.tvContarctEndTimeValue, "field 'tvContarctEndTimeValue'", TextView.class);
    target.csTop = Utils.findRequiredViewAsType(source, R.id.csTop, "field 'csTop'", ConstraintLayout.class);
    target.tvATitle = Utils.findRequiredViewAsType(source, R.id.tvATitle, "field 'tvATitle'", TextView.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tvA, "field 'tvA'", TextView.class);
    target.tvAValue = Utils.findRequiredViewAsType(source, R.id.tvAValue, "field 'tvAValue'", TextView.class);
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tvCardId, "field 'tvCardId'", TextView.class);
    target.tvCardIdValue = Utils.findRequiredViewAsType(source, R.id.tvCardIdValue, "field 'tvCardIdValue'", TextView.class);
    target.tvBrowserPic = Utils.findRequiredViewAsType(source, R.id.tvBrowserPic, "field 'tvBrowserPic'", TextView.class);
  }

  @Override
  public void unbind() {
    MyContractDetailActivity target = this.target;
    // A second unbind finds target already null and throws, rather than nulling fields on an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so no view is
    // reached through it after unbinding.
    target.tmToolBar = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvContarctNo = null;
    target.tvContarctNoValue = null;
    target.tvContarctSignTime = null;
    target.tvContarctSignTimeValue = null;
    target.tvStartTime = null;
    target.tvStartTimeValue = null;
    target.tvContarctEndTime = null;
    target.tvContarctEndTimeValue = null;
    target.csTop = null;
    target.tvATitle = null;
    target.tvA = null;
    target.tvAValue = null;
    target.tvCardId = null;
    target.tvCardIdValue = null;
    target.tvBrowserPic = null;
  }
}
