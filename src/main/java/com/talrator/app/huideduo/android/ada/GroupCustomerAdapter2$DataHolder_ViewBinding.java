/*
 * Fills the five view fields of a GroupCustomerAdapter2.DataHolder from its inflated
 * item_customer3 row, and nulls all five on unbind. GroupCustomerAdapter2.DataHolder's constructor
 * calls ButterKnife.bind, and that creates this binding. Unbinding drops the holder reference
 * first, so the binding cannot clear the same holder twice.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupCustomerAdapter2$DataHolder_ViewBinding implements Unbinder {
  private GroupCustomerAdapter2.DataHolder target;

  public GroupCustomerAdapter2$DataHolder_ViewBinding(GroupCustomerAdapter2.DataHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing from the row or the view is not of the
    // requested class.
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    // llCompt is looked up as a plain View because the adapter only changes its visibility.
    target.llCompt = Utils.findRequiredView(source, R.id.llCompt, "field 'llCompt'");
    target.ivMycustomer_tag = Utils.findRequiredViewAsType(source, R.id.ivMycustomer_tag, "field 'ivMycustomer_tag'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupCustomerAdapter2.DataHolder target = this.target;
    // A second unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChecked = null;
    target.ivIcon = null;
    target.tvGroupName = null;
    target.llCompt = null;
    target.ivMycustomer_tag = null;
  }
}
