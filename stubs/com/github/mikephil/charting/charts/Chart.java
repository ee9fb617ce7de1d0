// Stand-in for MPAndroidChart's Chart: the view holding a chart's data, description, legend and touched entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<?>> extends View {
    private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("###,###,##0.##");

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T mData;
    // The touched entry and its highlight, null when nothing is touched.
    protected Highlight mHighlight;
    protected Entry mHighlightEntry;
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private String mNoDataText = "No chart data available.";
    private boolean mHighlightPerTap = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
    }

    /** Drops the data; the chart shows the no-data text. */
    public void clear() {
        setData(null);
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * This stub only stores the description, and the legend from getLegend. Nothing here draws
     * either, while the library draws both on the chart by default.
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12f * density());
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawChart(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !mHighlightPerTap) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // This stub highlights while the finger is down or moving and never clears on release. The
        // library highlights on a tap, and a second tap on the same entry clears it.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            mHighlight = null;
            mHighlightEntry = null;
            highlightAt(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }

    /** Draws the data, which has at least one entry. */
    protected abstract void drawChart(Canvas canvas);

    /** Sets mHighlight and mHighlightEntry to the entry at the touched point, if any. */
    protected abstract void highlightAt(float x, float y);

    protected float density() {
        return getResources().getDisplayMetrics().density;
    }

    protected static String format(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : DEFAULT_FORMAT.format(value);
    }
}
