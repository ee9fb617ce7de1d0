/*
 * Draws a ring progress indicator: a grey full circle as the track and, over it, a round-capped
 * arc whose sweep is the progress share of 360 degrees, starting at twelve o'clock. onSizeChanged
 * fits a square inside the padding and builds the gradient shader for it. setProgColor changes the
 * colours, and setProgress changes the value, either at once or animated with deceleration.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

/**
 * Ring progress (0-100) drawn clockwise from the top over a light grey track, in a gradient of
 * two colours.
 */
public class CircularProgressView extends View {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();
    /**
     * LinearGradient needs at least two colours, so the default repeats one colour twice for a
     * flat ring.
     */
    private int[] mColors = {Color.parseColor("#588EE9"), Color.parseColor("#588EE9")};
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both strokes are 5 dp wide, converted to pixels for this screen.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                context.getResources().getDisplayMetrics());
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(width);
        mBackPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setStrokeWidth(width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = mProgPaint.getStrokeWidth();
        // The square is shrunk by one stroke width because a stroke is centred on its path: in a
        // 100 by 100 view with no padding and a 10 px stroke, size is 90 and the rect runs from 5
        // to 95, so the stroke's outer edge reaches 0 and 100.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom()) - stroke;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mRectF.set(left, top, left + size, top + size);
        // The shader depends on the rect, so it is rebuilt whenever the size changes.
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(mRectF, mBackPaint);
        // -90 starts at the top; progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(mRectF, -90, 360 * mProgress / 100f, false, mProgPaint);
    }

    /**
     * 进度颜色，从 startColor 渐变到 endColor（颜色资源 id）。
     */
    public void setProgColor(int startColorRes, int endColorRes) {
        // Colours set before the first layout stay in mColors, and onSizeChanged later builds the
        // shader with them.
        mColors = new int[]{ContextCompat.getColor(getContext(), startColorRes),
                ContextCompat.getColor(getContext(), endColorRes)};
        updateShader();
        invalidate();
    }

    /**
     * 设置进度（0-100，超出的取边界），animTime 毫秒内从当前进度动画过去；animTime 不大于 0 时直接设置。
     */
    public void setProgress(int progress, long animTime) {
        // 150 becomes 100 and -5 becomes 0.
        float target = Math.max(0, Math.min(100, progress));
        if (mAnimator != null) {
            // Cancelling leaves mProgress where the old animation stopped, so the new one
            // continues from the value on screen.
            mAnimator.cancel();
        }
        if (animTime <= 0) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(animTime);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private void updateShader() {
        if (mRectF.isEmpty()) {
            return;
        }
        // The gradient runs along the rect's diagonal, from top-left to bottom-right.
        mProgPaint.setShader(new LinearGradient(mRectF.left, mRectF.top, mRectF.right, mRectF.bottom,
                mColors, null, Shader.TileMode.CLAMP));
    }
}
