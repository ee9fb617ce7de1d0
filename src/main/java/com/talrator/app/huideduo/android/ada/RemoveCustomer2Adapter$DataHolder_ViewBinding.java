/*
 * Fills the name text and close image fields of a RemoveCustomer2Adapter row holder by id in the
 * constructor, and nulls them in unbind, which throws if it is called a second time.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class RemoveCustomer2Adapter$DataHolder_ViewBinding implements Unbinder {
  private RemoveCustomer2Adapter.DataHolder target;

  public RemoveCustomer2Adapter$DataHolder_ViewBinding(RemoveCustomer2Adapter.DataHolder target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    // The close field takes the view with id tvRemoveCustomers, which must be an ImageView or the
    // lookup throws.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.tvRemoveCustomers, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemoveCustomer2Adapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.ivClose = null;
  }
}
