/*
 * Binds the four text views of a MyOrderDetailsAdapter.DataHolder from an order line row and nulls
 * them again on unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class MyOrderDetailsAdapter$DataHolder_ViewBinding implements Unbinder {
  private MyOrderDetailsAdapter.DataHolder target;

  public MyOrderDetailsAdapter$DataHolder_ViewBinding(MyOrderDetailsAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Required lookups: a row layout missing tvUnitPrice, tvPrice, tvFrom or tvName makes this
    // constructor throw.
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailsAdapter.DataHolder target = this.target;
    // Clearing target first makes unbind usable once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvUnitPrice = null;
    target.tvPrice = null;
    target.tvFrom = null;
    target.tvName = null;
  }
}
