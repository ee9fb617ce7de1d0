/*
 * Binds the check icon, avatar, name and tag views of a RemoveCustomerAdapter row holder by id in
 * the constructor. unbind nulls all four fields and refuses to run twice.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RemoveCustomerAdapter$DataHolder_ViewBinding implements Unbinder {
  private RemoveCustomerAdapter.DataHolder target;

  public RemoveCustomerAdapter$DataHolder_ViewBinding(RemoveCustomerAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view type
    // does not match.
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.ivMycustomer_tag = Utils.findRequiredViewAsType(source, R.id.ivMycustomer_tag, "field 'ivMycustomer_tag'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemoveCustomerAdapter.DataHolder target = this.target;
    // Because target is cleared first, a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChecked = null;
    target.ivIcon = null;
    target.tvGroupName = null;
    target.ivMycustomer_tag = null;
  }
}
