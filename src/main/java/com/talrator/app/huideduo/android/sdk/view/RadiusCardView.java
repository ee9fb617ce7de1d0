/*
 * Clips only the children's drawing. Before the children draw, the canvas is limited to a rounded
 * rectangle with the card's radius inside its padding, and it is restored afterwards.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A CardView whose content is clipped to its rounded corners on every API level, so an image
 * that fills the card does not show square corners over the card's round ones.
 */
public class RadiusCardView extends CardView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RadiusCardView(Context context) {
        super(context);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float radius = getRadius();
        // With no radius there is nothing to round, so the children draw unclipped.
        if (radius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The rect and path are reused on every frame, so drawing allocates nothing. They are
        // inset by the padding, so the clip follows the content area.
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // restoreToCount undoes the clip, so anything drawn after the children is not clipped.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
