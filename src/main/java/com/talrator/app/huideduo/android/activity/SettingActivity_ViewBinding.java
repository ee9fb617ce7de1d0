/*
 * Looks up the settings screen's rows, labels and toolbar in the layout and stores them in the
 * activity's fields. unbind sets them back to null. No click handlers are attached here, because
 * SettingActivity attaches them itself in initData, so these fields must be set before initData
 * runs.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, the lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Every lookup is required, so if an ID is missing from activity_setting or has another view
    // type, binding fails at once instead of leaving a null field.
    target.llSetPsd = Utils.findRequiredViewAsType(source, R.id.ll_set_psd, "field 'llSetPsd'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    target.tvStatementState = Utils.findRequiredViewAsType(source, R.id.tv_statement_state, "field 'tvStatementState'", TextView.class);
    target.llStatement = Utils.findRequiredViewAsType(source, R.id.ll_statement, "field 'llStatement'", LinearLayout.class);
    target.ysStatement = Utils.findRequiredViewAsType(source,  R.id.ys_statement, "field 'ysStatement'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    target.usrDelOut = Utils.findRequiredViewAsType(source, R.id.User_Del_out, "field 'usrDelOut'", TextView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_Login_out, "field 'tvLoginOut'", TextView.class);
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.llMystoresetting = Utils.findRequiredViewAsType(source, R.id.ll_mystoresetting, "field 'llMystoresetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set to null, including those only shown and never clicked, so the activity no
    // longer holds references to these views after unbinding.
    target.llSetPsd = null;
    target.llAbout = null;
    target.tvStatementState = null;
    target.llStatement = null;
    target.ysStatement = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.usrDelOut = null;
    target.tvLoginOut = null;
    target.tmToolBar = null;
    target.llMystoresetting = null;
  }
}
