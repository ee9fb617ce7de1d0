/*
 * Attaches the check icon, group name, arrow and separator views of a group-list row holder by id,
 * and nulls them on unbind, which throws if called twice.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class GroupAndCustomerAdapter$DataHolder_ViewBinding implements Unbinder {
  private GroupAndCustomerAdapter.DataHolder target;

  public GroupAndCustomerAdapter$DataHolder_ViewBinding(GroupAndCustomerAdapter.DataHolder target,
      View source) {
    this.target = target;

    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
    // llCompt is a plain View, so it is looked up without a type check, but it must still exist in
    // the row.
    target.llCompt = Utils.findRequiredView(source, R.id.llCompt, "field 'llCompt'");
  }

  @Override
  public void unbind() {
    GroupAndCustomerAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChecked = null;
    target.tvGroupName = null;
    target.ivArrowRight = null;
    target.llCompt = null;
  }
}
