/*
 * Binds the title text and the line chart of a DataStatisticsChildFragment from a source view by
 * id, and clears both on unbind. The lookups are required and typed. unbind nulls the stored
 * target first, so a second call throws instead of running again.
 */
package com.talrator.app.huideduo.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.talrator.app.huideduo.android.R;

public class DataStatisticsChildFragment_ViewBinding implements Unbinder {
  private DataStatisticsChildFragment target;

  public DataStatisticsChildFragment_ViewBinding(DataStatisticsChildFragment target,
      View source) {
    // Keeping the target lets unbind clear the same fragment's fields later and tell whether that
    // has already been done.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    DataStatisticsChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lineChart = null;
  }
}
