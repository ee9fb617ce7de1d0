/*
 * Binds InputPrintCodeActivity's ten annotated fields and releases them again. These are the six
 * code boxes, the input, the error text, the commit button and the custom toolbar. Given only the
 * activity, it searches for views under the window's decor view. Each lookup throws if its id is
 * absent or the view has a different class, so the layout must contain all ten. unbind() nulls
 * each field and the stored target, so any later call throws IllegalStateException.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class InputPrintCodeActivity_ViewBinding implements Unbinder {
  private InputPrintCodeActivity target;

  public InputPrintCodeActivity_ViewBinding(InputPrintCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputPrintCodeActivity_ViewBinding(InputPrintCodeActivity target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // The toolbar is looked up as TMBlueToolbar, so a plain Toolbar under that id would fail the
    // type check.
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
  }

  @Override
  public void unbind() {
    InputPrintCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.etCode = null;
    target.tvError = null;
    target.tvCommit = null;
    target.tmToolBar = null;
  }
}
