// Stand-in for MPAndroidChart's Highlight: the data set of the entry the user touched.
package com.github.mikephil.charting.highlight;

public class Highlight {
    /**
     * Only the set index is kept; MPAndroidChart's Highlight also holds x and y.
     */
    private final int mDataSetIndex;

    public Highlight(int dataSetIndex) {
        mDataSetIndex = dataSetIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
