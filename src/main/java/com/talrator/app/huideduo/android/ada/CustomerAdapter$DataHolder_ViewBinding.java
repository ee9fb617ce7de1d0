/*
 * Connects a CustomerAdapter.DataHolder to its row views. The constructor finds the check icon,
 * head icon, group name and exclusive tag views by id and stores them in the holder, and unbind
 * sets the four fields back to null. Any lookup throws if its view is missing or of another type.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerAdapter$DataHolder_ViewBinding implements Unbinder {
  private CustomerAdapter.DataHolder target;

  public CustomerAdapter$DataHolder_ViewBinding(CustomerAdapter.DataHolder target, View source) {
    this.target = target;

    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.ivMycustomer_tag = Utils.findRequiredViewAsType(source, R.id.ivMycustomer_tag, "field 'ivMycustomer_tag'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomerAdapter.DataHolder target = this.target;
    // A binding can be cleared only once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChecked = null;
    target.ivIcon = null;
    target.tvGroupName = null;
    target.ivMycustomer_tag = null;
  }
}
