/*
 * Binds the four views of a ReplenishHistoryAdapter.DataHolder by id, three text views and one
 * RelativeLayout, and sets them back to null on unbind.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class ReplenishHistoryAdapter$DataHolder_ViewBinding implements Unbinder {
  private ReplenishHistoryAdapter.DataHolder target;

  public ReplenishHistoryAdapter$DataHolder_ViewBinding(ReplenishHistoryAdapter.DataHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, naming the field in the message.
    target.historyTime = Utils.findRequiredViewAsType(source, R.id.history_time, "field 'historyTime'", TextView.class);
    target.historyId = Utils.findRequiredViewAsType(source, R.id.history_id, "field 'historyId'", TextView.class);
    target.historyNum = Utils.findRequiredViewAsType(source, R.id.history_num, "field 'historyNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReplenishHistoryAdapter.DataHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail at the check above.
    this.target = null;

    target.historyTime = null;
    target.historyId = null;
    target.historyNum = null;
    target.llContent = null;
  }
}
