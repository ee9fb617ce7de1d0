/*
 * Generated ButterKnife binding for InventoryDialogFragment. The constructor looks up the title,
 * both buttons, the count field and the unit label in the inflated view, and unbind releases them.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InventoryDialogFragment_ViewBinding implements Unbinder {
  private InventoryDialogFragment target;

  public InventoryDialogFragment_ViewBinding(InventoryDialogFragment target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes findRequiredViewAsType throw with the
    // field named in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryDialogFragment target = this.target;
    // The stored target is cleared before the fields, so calling unbind a second time throws
    // rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.etCount = null;
    target.tvUnit = null;
  }
}
