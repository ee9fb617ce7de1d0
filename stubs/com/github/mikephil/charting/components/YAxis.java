// Stand-in for MPAndroidChart's YAxis: the value labels beside a line chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private int mLabelCount = 6;
    private boolean mForceLabels;

    /** With force, exactly count labels evenly from minimum to maximum; else about count round ones. */
    public void setLabelCount(int count, boolean force) {
        // Stored as given, while MPAndroidChart clamps the count to 2..25.
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }
}
