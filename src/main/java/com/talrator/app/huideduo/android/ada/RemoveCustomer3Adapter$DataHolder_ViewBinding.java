/*
 * Fills the four view fields of a RemoveCustomer3Adapter row holder from the row view by id: the
 * round avatar, the name text, the tag image and the close image. unbind sets them back to null.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RemoveCustomer3Adapter$DataHolder_ViewBinding implements Unbinder {
  private RemoveCustomer3Adapter.DataHolder target;

  public RemoveCustomer3Adapter$DataHolder_ViewBinding(RemoveCustomer3Adapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.ivMycustomer_tag = Utils.findRequiredViewAsType(source, R.id.ivMycustomer_tag, "field 'ivMycustomer_tag'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.tvRemoveCustomers, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemoveCustomer3Adapter.DataHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvGroupName = null;
    target.ivMycustomer_tag = null;
    target.ivClose = null;
  }
}
