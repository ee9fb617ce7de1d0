// Stand-in for MPAndroidChart's XAxis: the label row under a line chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Labels are always drawn below the chart. */
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Starts at BOTTOM, unlike MPAndroidChart's XAxis, which defaults to TOP.
     */
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    // dp between the chart and the labels
    private float mYOffset = 5f;
    // 0: labels are spaced freely
    private float mGranularity;
    private float mLabelRotationAngle;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public void setYOffset(float offset) {
        mYOffset = offset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }
}
