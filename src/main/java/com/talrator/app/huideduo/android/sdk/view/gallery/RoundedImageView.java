/*
 * Clips an AppCompatImageView's drawing to a rounded rectangle with a corner radius fixed at
 * construction. On every pass, onDraw rebuilds the clip path from the current size and then lets
 * the superclass draw the image inside it.
 */
package com.talrator.app.huideduo.android.sdk.view.gallery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for photos and head pictures, drawn with rounded corners (6dp).
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mCornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 6dp to pixels once, using the display density. For example, density 3 at xxhdpi
        // gives 18px. The radius is never read from attrs.
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw from getWidth and getHeight, so it follows size
        // changes. reset drops the previous pass's rectangle before the new one is added.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        // Restoring to the returned save count removes the clip after the image is drawn, so it
        // does not stay on the canvas.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
