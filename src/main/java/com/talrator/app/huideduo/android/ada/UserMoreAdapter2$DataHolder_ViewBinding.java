/*
 * Binds a UserMoreAdapter2.DataHolder to its cell view by finding the icon and label views by id.
 * unbind nulls both fields and the holder reference, so a repeated unbind throws
 * IllegalStateException.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class UserMoreAdapter2$DataHolder_ViewBinding implements Unbinder {
  private UserMoreAdapter2.DataHolder target;

  public UserMoreAdapter2$DataHolder_ViewBinding(UserMoreAdapter2.DataHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if the inflated layout lacks these ids, so
    // layout and ids must match.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    UserMoreAdapter2.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMore = null;
    target.tvMore = null;
  }
}
