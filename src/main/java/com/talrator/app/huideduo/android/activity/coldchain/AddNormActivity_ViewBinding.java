/*
 * Binds the views of AddNormActivity's layout to its fields and later clears them. The constructor
 * looks up each required id under the given root and casts it to the field's type, and unbind()
 * nulls every field and rejects a second call.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class AddNormActivity_ViewBinding implements Unbinder {
  private AddNormActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be in place
   * when this runs or the required lookups fail.
   */
  public AddNormActivity_ViewBinding(AddNormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNormActivity_ViewBinding(AddNormActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'etAdd'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNormActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind() throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.etAdd = null;
    target.tvAdd = null;
    target.rcy = null;
    target.tvDel = null;
    target.tvOk = null;
  }
}
