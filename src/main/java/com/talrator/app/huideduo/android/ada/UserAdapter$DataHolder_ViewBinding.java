/*
 * Finds the image, the name text and the clickable row layout of a menu item under a given root
 * view, stores them in the DataHolder, and nulls them again on unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class UserAdapter$DataHolder_ViewBinding implements Unbinder {
  private UserAdapter.DataHolder target;

  public UserAdapter$DataHolder_ViewBinding(UserAdapter.DataHolder target, View source) {
    this.target = target;

    // Throws if any of these ids is missing from source or holds a view of another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.viewSet = Utils.findRequiredViewAsType(source, R.id.viewSet, "field 'viewSet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserAdapter.DataHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.viewSet = null;
  }
}
