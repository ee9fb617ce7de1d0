/*
 * Wires DeclareActivity to its layout: it looks up the toolbar into the activity's field and
 * attaches click listeners on the declare and log buttons, both calling onViewClicked. The two
 * button references are kept so unbind can detach the listeners and drop the target.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class DeclareActivity_ViewBinding implements Unbinder {
  private DeclareActivity target;

  private View tvIntoDeclareView;
  private View tvDeclareLogView;

  public DeclareActivity_ViewBinding(DeclareActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeclareActivity_ViewBinding(final DeclareActivity target, View source) {
    this.target = target;

    View view;
    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    view = Utils.findRequiredView(source, R.id.tvIntoDeclare, "method 'onViewClicked'");
    tvIntoDeclareView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeclareLog, "method 'onViewClicked'");
    tvDeclareLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeclareActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;

    tvIntoDeclareView.setOnClickListener(null);
    tvIntoDeclareView = null;
    tvDeclareLogView.setOnClickListener(null);
    tvDeclareLogView = null;
  }
}
