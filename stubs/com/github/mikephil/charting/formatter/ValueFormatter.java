// Stand-in for MPAndroidChart's ValueFormatter: turns a value or axis position into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /**
     * Abstract here, while MPAndroidChart returns String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
