/*
 * Binds the five text views of a scale-list row holder by looking each one up by id in the row
 * view, and clears those fields again on unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class ElectronicScaleAda$ViewHolder_ViewBinding implements Unbinder {
  private ElectronicScaleAda.ViewHolder target;

  public ElectronicScaleAda$ViewHolder_ViewBinding(ElectronicScaleAda.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEditKeybord = Utils.findRequiredViewAsType(source, R.id.tv_edit_keybord, "field 'tvEditKeybord'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectronicScaleAda.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvEditKeybord = null;
  }
}
