/*
 * Binds Repayment's toolbar views and its ivCode image to their views by resource id, and unbind()
 * sets those fields back to null. Binding fails at once if a required view is missing or has the
 * wrong type, and unbinding twice throws IllegalStateException.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class Repayment_ViewBinding implements Unbinder {
  private Repayment target;

  public Repayment_ViewBinding(Repayment target) {
    this(target, target.getWindow().getDecorView());
  }

  public Repayment_ViewBinding(Repayment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  /**
   * The target reference is cleared before the fields, so any later unbind() call fails the null
   * check.
   */
  @Override
  public void unbind() {
    Repayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolbar = null;
    target.ivCode = null;
  }
}
