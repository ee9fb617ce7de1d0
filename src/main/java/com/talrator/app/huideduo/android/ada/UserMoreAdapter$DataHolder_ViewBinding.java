/*
 * Binds a UserMoreAdapter.DataHolder to its row view: the constructor finds the icon image, the
 * name text and the nested RecyclerView by id and assigns them to the holder. unbind clears those
 * three fields and drops the held reference, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class UserMoreAdapter$DataHolder_ViewBinding implements Unbinder {
  private UserMoreAdapter.DataHolder target;

  public UserMoreAdapter$DataHolder_ViewBinding(UserMoreAdapter.DataHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserMoreAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.mRcy = null;
  }
}
