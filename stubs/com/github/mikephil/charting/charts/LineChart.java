// Stand-in for MPAndroidChart's LineChart: draws each data set as a line through its points, with axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private static final int GRID_COLOR = Color.rgb(220, 220, 220);
    private static final int AXIS_COLOR = Color.GRAY;
    // Number of x labels aimed at.
    private static final int X_LABEL_COUNT = 6;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    // Only the left axis is drawn; the right one just keeps its settings.
    private final YAxis mAxisRight = new YAxis();
    private MarkerView mMarker;
    private boolean mDrawBorders;
    // Zooming is not offered; the switch is only kept.
    private boolean mScaleEnabled = true;
    // Content area and value ranges of the last draw, to map values and touches to pixels.
    private final RectF mContent = new RectF();
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float d = density();
        Paint p = mPaint;
        p.setStyle(Paint.Style.FILL);
        computeRanges();
        List<Float> yValues = yLabelValues();
        List<Float> xValues = xLabelValues();

        // Room for the labels: y labels on the left, x labels (maybe rotated) below.
        p.setTextSize(mAxisLeft.getTextSize() * d);
        float yLabelWidth = 0;
        if (mAxisLeft.isEnabled()) {
            for (float v : yValues) {
                yLabelWidth = Math.max(yLabelWidth, p.measureText(format(mAxisLeft.getValueFormatter(), v)));
            }
        }
        float yTextHeight = p.getFontSpacing();
        p.setTextSize(mXAxis.getTextSize() * d);
        float xLabelWidth = 0;
        for (float v : xValues) {
            xLabelWidth = Math.max(xLabelWidth, p.measureText(format(mXAxis.getValueFormatter(), v)));
        }
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float xLabelHeight = (float) (Math.abs(xLabelWidth * Math.sin(angle))
                + p.getFontSpacing() * Math.abs(Math.cos(angle)));
        float pad = 10f * d;
        mContent.set(getPaddingLeft() + pad + yLabelWidth, getPaddingTop() + Math.max(pad, yTextHeight / 2f),
                getWidth() - getPaddingRight() - Math.max(pad, xLabelWidth / 2f),
                getHeight() - getPaddingBottom() - xLabelHeight - mXAxis.getYOffset() * d);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        // Y axis: grid lines and labels right-aligned to the left of the content.
        p.setStrokeWidth(d);
        p.setTextSize(mAxisLeft.getTextSize() * d);
        p.setTextAlign(Paint.Align.RIGHT);
        for (float v : yValues) {
            float y = py(v);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                p.setColor(GRID_COLOR);
                canvas.drawLine(mContent.left, y, mContent.right, y, p);
            }
            if (mAxisLeft.isEnabled()) {
                p.setColor(mAxisLeft.getTextColor());
                canvas.drawText(format(mAxisLeft.getValueFormatter(), v), mContent.left - 5f * d,
                        y + yTextHeight / 3f, p);
            }
        }

        // X axis: grid lines and labels centred under their positions, rotated about their anchor.
        p.setTextSize(mXAxis.getTextSize() * d);
        p.setTextAlign(Paint.Align.CENTER);
        // X labels always sit below the content in this stub. The library's XAxis is placed at the
        // top unless its position is changed.
        float baseline = mContent.bottom + mXAxis.getYOffset() * d - p.ascent();
        for (float v : xValues) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                p.setColor(GRID_COLOR);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, p);
            }
            p.setColor(mXAxis.getTextColor());
            canvas.save();
            canvas.rotate(mXAxis.getLabelRotationAngle(), x, baseline);
            canvas.drawText(format(mXAxis.getValueFormatter(), v), x, baseline, p);
            canvas.restore();
        }
        p.setColor(AXIS_COLOR);
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, p);
        // Only the left axis is drawn here. The library also draws the right axis's line and
        // labels by default.
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, p);
        }
        if (mDrawBorders) {
            p.setStyle(Paint.Style.STROKE);
            canvas.drawRect(mContent, p);
        }

        // Lines, their point circles and values.
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(set.getLineWidth() * d);
            p.setColor(set.getColor(0));
            canvas.drawPath(path, p);

            p.setStyle(Paint.Style.FILL);
            float radius = set.getCircleRadius() * d;
            p.setTextSize(mData.getValueTextSize() * d);
            for (Entry e : entries) {
                float x = px(e.getX());
                float y = py(e.getY());
                p.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, p);
                if (set.isDrawCircleHoleEnabled()) {
                    p.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, p);
                }
                if (mData.isDrawValuesEnabled()) {
                    p.setColor(mData.getValueTextColor());
                    canvas.drawText(format(set.getValueFormatter(), e.getY()), x, y - radius - 3f * d, p);
                }
            }
        }

        // Only the marker marks the touched entry here. The library also draws the data set's
        // highlight lines through the entry by default.
        if (mMarker != null && mHighlightEntry != null) {
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, px(mHighlightEntry.getX()), py(mHighlightEntry.getY()));
        }
    }

    /** Highlights the entry nearest in x to the touch, of the data sets the nearest in y. */
    @Override
    protected void highlightAt(float x, float y) {
        if (mContent.isEmpty()) {
            return;
        }
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled()) {
                continue;
            }
            for (Entry e : sets.get(i).getEntries()) {
                float dx = Math.abs(px(e.getX()) - x);
                float dy = Math.abs(py(e.getY()) - y);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    mHighlight = new Highlight(i);
                    mHighlightEntry = e;
                }
            }
        }
    }

    /** X range from the axis limits, else the data; y range likewise, else the data with 10% room. */
    private void computeRanges() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float room = (yMax > yMin ? yMax - yMin : Math.max(Math.abs(yMax), 1f)) * 0.1f;
        mXMin = mXAxis.resolveMinimum(xMin);
        mXMax = mXAxis.resolveMaximum(xMax);
        mYMin = mAxisLeft.resolveMinimum(yMin - room);
        mYMax = mAxisLeft.resolveMaximum(yMax + room);
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    private List<Float> yLabelValues() {
        int count = Math.max(2, mAxisLeft.getLabelCount());
        List<Float> values = new ArrayList<>();
        if (mAxisLeft.isForceLabelsEnabled()) {
            float step = (mYMax - mYMin) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(mYMin + step * i);
            }
            return values;
        }
        return steps(mYMin, mYMax, niceStep((mYMax - mYMin) / (count - 1)));
    }

    /** Round steps of at least the granularity, about X_LABEL_COUNT of them. */
    private List<Float> xLabelValues() {
        float step = niceStep((mXMax - mXMin) / (X_LABEL_COUNT - 1));
        float granularity = mXAxis.getGranularity();
        if (granularity > 0) {
            step = (float) Math.ceil(step / granularity) * granularity;
        }
        return steps(mXMin, mXMax, step);
    }

    private static List<Float> steps(float min, float max, float step) {
        List<Float> values = new ArrayList<>();
        for (float v = (float) Math.ceil(min / step) * step; v <= max + step / 1000f; v += step) {
            values.add(v);
        }
        return values;
    }

    /** Rounds up to 1, 2 or 5 times a power of ten. */
    private static float niceStep(float raw) {
        if (raw <= 0) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double m = raw / magnitude;
        return (float) ((m <= 1 ? 1 : m <= 2 ? 2 : m <= 5 ? 5 : 10) * magnitude);
    }

    private float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }
}
