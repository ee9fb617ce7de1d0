/*
 * Looks up the three row views of a GroupCustomerAdapter.DataHolder in an inflated row, stores
 * them in the holder's fields, and nulls them again on unbind. The holder's ButterKnife.bind call
 * creates this binding.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupCustomerAdapter$DataHolder_ViewBinding implements Unbinder {
  private GroupCustomerAdapter.DataHolder target;

  public GroupCustomerAdapter$DataHolder_ViewBinding(GroupCustomerAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so
    // item_groupcustomer must contain all three ids.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.llCompt = Utils.findRequiredView(source, R.id.llCompt, "field 'llCompt'");
  }

  @Override
  public void unbind() {
    GroupCustomerAdapter.DataHolder target = this.target;
    // Calling unbind a second time fails here instead of quietly repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.ivIcon = null;
    target.llCompt = null;
  }
}
