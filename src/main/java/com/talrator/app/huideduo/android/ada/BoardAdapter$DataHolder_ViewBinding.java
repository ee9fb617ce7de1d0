/*
 * Connects a BoardAdapter.DataHolder to the two text views in its row layout, and later
 * disconnects them. The constructor finds each view by id under the given root and stores it on
 * the holder. If a view is missing or has another type, ButterKnife throws. unbind clears those
 * fields.
 */
package com.talrator.app.huideduo.android.ada;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class BoardAdapter$DataHolder_ViewBinding implements Unbinder {
  private BoardAdapter.DataHolder target;

  public BoardAdapter$DataHolder_ViewBinding(BoardAdapter.DataHolder target, View source) {
    this.target = target;

    target.item_board_time = Utils.findRequiredViewAsType(source, R.id.item_board_time, "field 'item_board_time'", TextView.class);
    target.item_board_info = Utils.findRequiredViewAsType(source, R.id.item_board_info, "field 'item_board_info'", TextView.class);
  }

  @Override
  public void unbind() {
    BoardAdapter.DataHolder target = this.target;
    // The target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_board_time = null;
    target.item_board_info = null;
  }
}
