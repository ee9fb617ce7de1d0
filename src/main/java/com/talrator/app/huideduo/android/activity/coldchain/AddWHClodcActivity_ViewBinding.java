/*
 * Connects the AddWHClodcActivity screen to its layout views and later releases them. The
 * one-argument constructor uses the activity's window decor view as the search root and hands off
 * to the two-argument one. That constructor looks up each id and assigns the view to the matching
 * activity field. unbind then clears every one of those fields. The binding has to exist before
 * the activity reads these fields, and unbind may run only once.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class AddWHClodcActivity_ViewBinding implements Unbinder {
  private AddWHClodcActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise the
   * required lookups below find nothing and throw.
   */
  public AddWHClodcActivity_ViewBinding(AddWHClodcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type makes the ButterKnife call
   * throw with the field name in its message, rather than leaving the field null.
   */
  public AddWHClodcActivity_ViewBinding(AddWHClodcActivity target, View source) {
    this.target = target;

    target.tmToolBar = Utils.findRequiredViewAsType(source, R.id.tmToolBar, "field 'tmToolBar'", TMBlueToolbar.class);
    target.tvBigModel = Utils.findRequiredViewAsType(source, R.id.tv_big_model, "field 'tvBigModel'", TextView.class);
    target.tvSmallModel = Utils.findRequiredViewAsType(source, R.id.tv_small_model, "field 'tvSmallModel'", TextView.class);
    target.rbWeight = Utils.findRequiredViewAsType(source, R.id.rb_weight, "field 'rbWeight'", TextView.class);
    target.rbCount = Utils.findRequiredViewAsType(source, R.id.rb_count, "field 'rbCount'", TextView.class);
    target.weightRcy = Utils.findRequiredViewAsType(source, R.id.weight_recycle, "field 'weightRcy'", RecyclerView.class);
    target.countRcy = Utils.findRequiredViewAsType(source, R.id.count_recycle, "field 'countRcy'", RecyclerView.class);
    target.addViewImg = Utils.findRequiredViewAsType(source, R.id.add_view_img, "field 'addViewImg'", ImageView.class);
    target.totalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'totalSize'", TextView.class);
    target.totalWeight = Utils.findRequiredViewAsType(source, R.id.total_weight, "field 'totalWeight'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    // The stored target is cleared before the fields, so a second unbind hits the null check and
    // throws instead of running again.
    AddWHClodcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tmToolBar = null;
    target.tvBigModel = null;
    target.tvSmallModel = null;
    target.rbWeight = null;
    target.rbCount = null;
    target.weightRcy = null;
    target.countRcy = null;
    target.addViewImg = null;
    target.totalSize = null;
    target.totalWeight = null;
    target.tvCommit = null;
    target.tvAddress = null;
  }
}
