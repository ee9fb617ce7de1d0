/*
 * Binds EditCustomerInfoFragment's five view fields from the inflated dialog layout and clears
 * them in unbind. Each lookup throws, naming the field, if its id is missing or holds another view
 * type. Calling unbind twice throws.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class EditCustomerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private EditCustomerInfoFragment target;

  public EditCustomerInfoFragment_ViewBinding(EditCustomerInfoFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etZk = Utils.findRequiredViewAsType(source, R.id.et_zk, "field 'etZk'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llZk = Utils.findRequiredViewAsType(source, R.id.ll_zk, "field 'llZk'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditCustomerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etName = null;
    target.etZk = null;
    target.tvCommit = null;
    target.llZk = null;
  }
}
