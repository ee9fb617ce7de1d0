/*
 * Wires five TextViews and the llContent LinearLayout of a StockItemAdapter.DataHolder to views
 * found by id, and sets them to null in unbind. StockItemAdapter runs this binding only for a row
 * whose root view id is llContent. The footer and no-data rows skip it, since a required lookup
 * throws when an id is missing. unbind works once; a second call throws IllegalStateException.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class StockItemAdapter$DataHolder_ViewBinding implements Unbinder {
  private StockItemAdapter.DataHolder target;

  public StockItemAdapter$DataHolder_ViewBinding(StockItemAdapter.DataHolder target, View source) {
    this.target = target;

    target.item_rc = Utils.findRequiredViewAsType(source, R.id.item_rc, "field 'item_rc'", TextView.class);
    target.item_cc = Utils.findRequiredViewAsType(source, R.id.item_cc, "field 'item_cc'", TextView.class);
    target.item_sy = Utils.findRequiredViewAsType(source, R.id.item_sy, "field 'item_sy'", TextView.class);
    target.item_id = Utils.findRequiredViewAsType(source, R.id.item_id, "field 'item_id'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    // When the row root itself has the llContent id, findViewById matches the root, so llContent
    // is the source view passed in.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StockItemAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_rc = null;
    target.item_cc = null;
    target.item_sy = null;
    target.item_id = null;
    target.item_time = null;
    target.llContent = null;
  }
}
