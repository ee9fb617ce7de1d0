/*
 * Connects PurHomeActivity's six @BindView fields to their views and clears them again. Each field
 * is looked up by id in a source view and cast to its declared type; a missing or mistyped view
 * throws.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class PurHomeActivity_ViewBinding implements Unbinder {
  private PurHomeActivity target;

  public PurHomeActivity_ViewBinding(PurHomeActivity target) {
    // With no source given, lookups run against the window's decor view, which holds the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PurHomeActivity_ViewBinding(PurHomeActivity target, View source) {
    // The target is kept so that unbind can clear the same activity later.
    this.target = target;

    target.purRecord = Utils.findRequiredViewAsType(source, R.id.pur_record, "field 'purRecord'", LinearLayout.class);
    target.purStock = Utils.findRequiredViewAsType(source, R.id.pur_stock, "field 'purStock'", LinearLayout.class);
    target.purBoard = Utils.findRequiredViewAsType(source, R.id.pur_board, "field 'purBoard'", LinearLayout.class);
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.purScan = Utils.findRequiredViewAsType(source, R.id.pur_scan, "field 'purScan'", ImageView.class);
    target.purError = Utils.findRequiredViewAsType(source, R.id.pur_error, "field 'purError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurHomeActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.purRecord = null;
    target.purStock = null;
    target.purBoard = null;
    target.tmToolBar = null;
    target.purScan = null;
    target.purError = null;
  }
}
