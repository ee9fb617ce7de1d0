/*
 * Connects the views of one RalateDeviceNewAda row to its ViewHolder. The constructor fills the
 * holder's six TextView fields from the row's root view by id, and unbind later sets them back to
 * null. The binding holds the holder until unbind runs, and each instance can be unbound only
 * once.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class RalateDeviceNewAda$ViewHolder_ViewBinding implements Unbinder {
  private RalateDeviceNewAda.ViewHolder target;

  public RalateDeviceNewAda$ViewHolder_ViewBinding(RalateDeviceNewAda.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // row or the view is not a TextView, so the row layout must hold all six ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRalate = Utils.findRequiredViewAsType(source, R.id.tv_ralate, "field 'tvRalate'", TextView.class);
    target.tvDelRalate = Utils.findRequiredViewAsType(source, R.id.tv_del_ralate, "field 'tvDelRalate'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target before the fields are nulled makes a second unbind call throw
    // instead of passing silently.
    RalateDeviceNewAda.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvRalate = null;
    target.tvDelRalate = null;
  }
}
