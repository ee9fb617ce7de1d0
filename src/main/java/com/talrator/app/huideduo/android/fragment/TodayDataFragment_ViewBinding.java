/*
 * Connects TodayDataFragment's list, pager, two indicator views and empty placeholder to their
 * layout ids. unbind clears them, and it may run only once.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrator.app.huideduo.android.R;

public class TodayDataFragment_ViewBinding implements Unbinder {
  private TodayDataFragment target;

  public TodayDataFragment_ViewBinding(TodayDataFragment target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain each id with the matching view class.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.llTop5Empty = Utils.findRequiredViewAsType(source, R.id.ll_top5_empty, "field 'llTop5Empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TodayDataFragment target = this.target;
    // A repeated unbind throws instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.viewPager = null;
    target.view1 = null;
    target.view2 = null;
    target.llTop5Empty = null;
  }
}
