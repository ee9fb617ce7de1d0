/*
 * Connects a Customer1Adapter.DataHolder to its row views. The constructor finds the icon, group
 * name, read-state and source views by id and stores them in the holder's fields, and unbind nulls
 * them again. A missing view, or a view of another type, makes the lookup throw.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Customer1Adapter$DataHolder_ViewBinding implements Unbinder {
  private Customer1Adapter.DataHolder target;

  public Customer1Adapter$DataHolder_ViewBinding(Customer1Adapter.DataHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.tvReadState = Utils.findRequiredViewAsType(source, R.id.tvReadState, "field 'tvReadState'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
  }

  @Override
  public void unbind() {
    Customer1Adapter.DataHolder target = this.target;
    // Unbinding twice throws. The target is cleared before the fields, so the binding records one
    // completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvGroupName = null;
    target.tvReadState = null;
    target.tvFrom = null;
  }
}
