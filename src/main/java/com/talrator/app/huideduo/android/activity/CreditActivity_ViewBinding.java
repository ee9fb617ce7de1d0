/*
 * Fills CreditActivity's view fields and clears them again. The constructor looks up each required
 * view by id under a source view and casts it to the field's type. unbind nulls those fields and
 * drops the target, so calling unbind a second time throws IllegalStateException. Each id must
 * exist in the layout.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  public CreditActivity_ViewBinding(CreditActivity target) {
    // The decor view is the default search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CreditActivity_ViewBinding(CreditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has a different type, and the quoted
    // field name labels that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", BottomRecyclerView.class);
    target.Fresh = Utils.findRequiredViewAsType(source, R.id.Fresh, "field 'Fresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CreditActivity target = this.target;
    // target doubles as a marker that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.ivMenu = null;
    target.toolbar = null;
    target.rcy = null;
    target.Fresh = null;
  }
}
