/*
 * Finds the group row's name, count and discount text views in the given root view and stores them
 * in the target holder's fields; unbind nulls those fields so the holder stops referencing the
 * views. Each lookup throws if its id is absent or the view is not a TextView.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class GroupsAdapter$DataHolder_ViewBinding implements Unbinder {
  private GroupsAdapter.DataHolder target;

  public GroupsAdapter$DataHolder_ViewBinding(GroupsAdapter.DataHolder target, View source) {
    this.target = target;

    target.g_name = Utils.findRequiredViewAsType(source, R.id.g_name, "field 'g_name'", TextView.class);
    target.g_num = Utils.findRequiredViewAsType(source, R.id.g_num, "field 'g_num'", TextView.class);
    target.g_zk = Utils.findRequiredViewAsType(source, R.id.g_zk, "field 'g_zk'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupsAdapter.DataHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.g_name = null;
    target.g_num = null;
    target.g_zk = null;
  }
}
