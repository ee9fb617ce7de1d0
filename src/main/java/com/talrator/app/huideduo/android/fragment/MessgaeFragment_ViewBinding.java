/*
 * Wires the fragment's two view fields to views found by id inside the source view, then nulls
 * them on unbind; each binding can be unbound only once.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;

public class MessgaeFragment_ViewBinding implements Unbinder {
  private MessgaeFragment target;

  public MessgaeFragment_ViewBinding(MessgaeFragment target, View source) {
    this.target = target;

    // ButterKnife throws here instead of returning null if no view with this id exists in the
    // source.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessgaeFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.Fresh = null;
  }
}
