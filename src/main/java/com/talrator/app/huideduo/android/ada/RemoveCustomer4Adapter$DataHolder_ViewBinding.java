/*
 * Binds the avatar, name, tag and close views of a RemoveCustomer4Adapter row holder by id when
 * constructed. unbind clears all four fields and drops the holder, and throws if called again.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RemoveCustomer4Adapter$DataHolder_ViewBinding implements Unbinder {
  private RemoveCustomer4Adapter.DataHolder target;

  public RemoveCustomer4Adapter$DataHolder_ViewBinding(RemoveCustomer4Adapter.DataHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, when the row lacks the id or the view is not a
    // CircleImageView. The same holds for the other three lookups.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.ivMycustomer_tag = Utils.findRequiredViewAsType(source, R.id.ivMycustomer_tag, "field 'ivMycustomer_tag'", ImageView.class);
    // The close image is found under id tvRemoveCustomers.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.tvRemoveCustomers, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemoveCustomer4Adapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what lets a repeated unbind detect that the bindings are already
    // cleared.
    this.target = null;

    target.ivIcon = null;
    target.tvGroupName = null;
    target.ivMycustomer_tag = null;
    target.ivClose = null;
  }
}
