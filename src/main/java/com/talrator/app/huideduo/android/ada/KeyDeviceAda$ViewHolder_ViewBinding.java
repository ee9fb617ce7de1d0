/*
 * Connects a KeyDeviceAda.ViewHolder to its row view. The constructor looks up seven views by id
 * and stores them in the holder's fields, and unbind clears them again. Every lookup is required,
 * so a missing id or a view of the wrong class fails while the binding is being built. unbind
 * works once; a second call finds target null and throws.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class KeyDeviceAda$ViewHolder_ViewBinding implements Unbinder {
  private KeyDeviceAda.ViewHolder target;

  public KeyDeviceAda$ViewHolder_ViewBinding(KeyDeviceAda.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.iv_selector, "field 'ivSelector'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyDeviceAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call hit the check above.
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.tvNumber = null;
    target.ivSelector = null;
    target.tvDetail = null;
    target.viewLine = null;
    target.tvTime = null;
  }
}
