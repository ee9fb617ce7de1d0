/*
 * Wires InputCodeActivity's six @BindView fields to their views and clears them again. Each lookup
 * fails with an exception that names the field if the id is missing or the view has a different
 * class. unbind() nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolbar = null;
    target.etCode = null;
    target.tvCommit = null;
  }
}
