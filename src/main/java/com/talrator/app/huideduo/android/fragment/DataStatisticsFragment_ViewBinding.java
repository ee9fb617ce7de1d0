/*
 * Connects DataStatisticsFragment's eleven view fields to the inflated layout and clears them
 * again. The constructor looks up each id in source and casts it to the field's type.
 * findRequiredViewAsType throws, naming the field, when an id is missing or has another view type.
 * unbind nulls every field and may run only once per binding.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.talrator.app.huideduo.android.R;

public class DataStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks this binding as released.
   */
  private DataStatisticsFragment target;

  /**
   * source must be the view inflated from a layout that holds all eleven ids, or construction
   * throws.
   */
  public DataStatisticsFragment_ViewBinding(DataStatisticsFragment target, View source) {
    this.target = target;

    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.recyclePrice = Utils.findRequiredViewAsType(source, R.id.recycle_price, "field 'recyclePrice'", RecyclerView.class);
    target.mPieChartWeight = Utils.findRequiredViewAsType(source, R.id.mPieChartWeight, "field 'mPieChartWeight'", PieChart.class);
    target.recycleWeight = Utils.findRequiredViewAsType(source, R.id.recycle_weight, "field 'recycleWeight'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.llPriceTop5Empty = Utils.findRequiredViewAsType(source, R.id.ll_price_top5_empty, "field 'llPriceTop5Empty'", LinearLayout.class);
    target.llPriceTop5 = Utils.findRequiredViewAsType(source, R.id.ll_price_top5, "field 'llPriceTop5'", LinearLayout.class);
    target.llWeightTop5Empty = Utils.findRequiredViewAsType(source, R.id.ll_weight_top5_empty, "field 'llWeightTop5Empty'", LinearLayout.class);
    target.llWeightTop5 = Utils.findRequiredViewAsType(source, R.id.ll_weight_top5, "field 'llWeightTop5'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataStatisticsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the fragment object stays alive.
    target.mPieChart = null;
    target.recyclePrice = null;
    target.mPieChartWeight = null;
    target.recycleWeight = null;
    target.viewPager = null;
    target.view1 = null;
    target.view2 = null;
    target.llPriceTop5Empty = null;
    target.llPriceTop5 = null;
    target.llWeightTop5Empty = null;
    target.llWeightTop5 = null;
  }
}
