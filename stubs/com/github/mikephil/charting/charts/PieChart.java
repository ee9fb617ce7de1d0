// Stand-in for MPAndroidChart's PieChart: draws the entries of its data set as slices in the set's colours.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    // Percent of the pie's radius.
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    // Degrees clockwise from 3 o'clock where the first slice starts.
    private float mRotationAngle = 270f;
    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;
    // Turning the pie by dragging is not offered; the switch is only kept.
    private boolean mRotationEnabled = true;
    // dp
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    // Share of each slice's sweep shown, animated by animateY.
    private float mPhaseY = 1f;
    // Centre and radius of the last draw, to find the touched slice.
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Values are then shown as their percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Room in dp kept free around the pie. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    /** Grows the slices from nothing to their full sweep. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            postInvalidate();
        });
        animator.start();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float d = density();
        Paint p = mPaint;
        PieDataSet set = mData.getDataSets().get(0);
        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        // A touched slice moves out by shift, so the pie leaves that much room.
        float shift = set.isHighlightEnabled() ? 12f * d : 0f;
        // The 12 dp selection shift is fixed here, unlike MPAndroidChart, where it comes from the
        // data set's selection shift, 18 dp unless changed.
        float left = getPaddingLeft() + mExtraLeft * d;
        float top = getPaddingTop() + mExtraTop * d;
        float right = getWidth() - getPaddingRight() - mExtraRight * d;
        float bottom = getHeight() - getPaddingBottom() - mExtraBottom * d;
        mCenterX = (left + right) / 2f;
        mCenterY = (top + bottom) / 2f;
        mRadius = Math.min(right - left, bottom - top) / 2f - shift;
        if (mRadius <= 0 || total <= 0) {
            return;
        }

        float gap = (float) Math.toDegrees(set.getSliceSpace() * d / mRadius);
        RectF oval = new RectF();
        p.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = e.getY() / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float out = e == mHighlightEntry ? shift : 0f;
            float cx = mCenterX + (float) Math.cos(mid) * out;
            float cy = mCenterY + (float) Math.sin(mid) * out;
            oval.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
            p.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2f, Math.max(0f, sweep - gap), true, p);
            angle += sweep;
        }
        if (mTransparentCircleRadius > mHoleRadius) {
            p.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadius / 100f, p);
        }
        if (mHoleRadius > 0) {
            p.setColor(Color.WHITE);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadius / 100f, p);
        }

        // Values (and entry labels under them) midway along each slice, outside the hole.
        float labelRadius = mHoleRadius > 0 ? mRadius * (1f + mHoleRadius / 100f) / 2f : mRadius * 0.64f;
        p.setTextAlign(Paint.Align.CENTER);
        angle = mRotationAngle;
        for (PieEntry e : entries) {
            float sweep = e.getY() / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float x = mCenterX + (float) Math.cos(mid) * labelRadius;
            float y = mCenterY + (float) Math.sin(mid) * labelRadius;
            if (mData.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? e.getY() / total * 100f : e.getY();
                p.setTextSize(mData.getValueTextSize() * d);
                p.setColor(mData.getValueTextColor());
                canvas.drawText(format(set.getValueFormatter(), value), x, y, p);
                y += p.getFontSpacing();
            }
            if (mDrawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                p.setTextSize(13f * d);
                p.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), x, y, p);
            }
        }
    }

    /** Highlights the slice under the touch; a touch outside the pie clears it. */
    @Override
    protected void highlightAt(float x, float y) {
        PieDataSet set = mData.getDataSets().get(0);
        float total = total(set.getEntries());
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        if (!set.isHighlightEnabled() || total <= 0 || dx * dx + dy * dy > mRadius * mRadius) {
            return;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float end = 0f;
        for (PieEntry e : set.getEntries()) {
            end += e.getY() / total * 360f * mPhaseY;
            if (angle < end) {
                mHighlight = new Highlight(0);
                mHighlightEntry = e;
                return;
            }
        }
    }

    private static float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry e : entries) {
            total += e.getY();
        }
        return total;
    }
}
