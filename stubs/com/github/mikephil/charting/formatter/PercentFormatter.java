// Stand-in for MPAndroidChart's PercentFormatter: one decimal, followed by " %" when the pie chart shows percentages.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
    private final PieChart mPieChart;

    public PercentFormatter(PieChart pieChart) {
        mPieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        // No null check on the chart, unlike MPAndroidChart.
        return mFormat.format(value) + (mPieChart.isUsePercentValuesEnabled() ? " %" : "");
    }
}
