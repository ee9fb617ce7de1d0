/*
 * Binds AddAccountActivity's view fields to the views with matching ids in the layout, and can
 * clear them again.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it. The quoted field name identifies
    // it if the view is missing or of the wrong type.
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvUnauth = Utils.findRequiredViewAsType(source, R.id.tv_unauth, "field 'tvUnauth'", TextView.class);
    target.tvAuthName = Utils.findRequiredViewAsType(source, R.id.tv_auth_name, "field 'tvAuthName'", TextView.class);
    target.llCanAuth = Utils.findRequiredViewAsType(source, R.id.ll_can_auth, "field 'llCanAuth'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAccountActivity target = this.target;
    // Nulls target first, so a second unbind() throws instead of clearing twice. Each view field
    // is then set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.etPhone = null;
    target.tvUnauth = null;
    target.tvAuthName = null;
    target.llCanAuth = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvConfirm = null;
  }
}
