/*
 * Draws a loading spinner of eight balls spaced evenly on a circle inside the bounds, each
 * swelling and fading in turn, so the smallest ball moves round the circle. A repeating one-second
 * linear animator stores its fraction and invalidates, and draw derives every ball's size and
 * alpha from that single fraction. The drawable's own alpha scales the alpha of each ball, and its
 * intrinsic size is 45 dp square.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Loading spinner drawable: eight balls on a circle, each shrinking and fading in turn, so the
 * fade runs round the circle. It is Animatable, so a ProgressBar using it as its indeterminate
 * drawable starts and stops it.
 */
public class BallSpinFadeLoaderIndicator extends Drawable implements Animatable {

    private static final int BALL_COUNT = 8;
    private static final long DURATION = 1000L;
    private static final float MIN_SCALE = 0.4f;
    private static final int MIN_ALPHA = 77;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator;
    private final int mSize;
    private float mFraction;
    private int mAlpha = 255;

    public BallSpinFadeLoaderIndicator() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#ffce00"));
        // Resources.getSystem gives the screen density without a context; at density 2, 45 dp is
        // 90 px.
        mSize = (int) (45 * Resources.getSystem().getDisplayMetrics().density);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(a -> {
            mFraction = (float) a.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        // The ball radius is a tenth of the shorter side, and the circle is pulled in by one
        // radius so the balls touch the edge: for 100 px, the radius is 10 and the circle radius
        // 40.
        float ballRadius = size / 10f;
        float circleRadius = size / 2f - ballRadius;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        for (int i = 0; i < BALL_COUNT; i++) {
            // Ball i lags ball i-1 by 1/8 of the cycle; each goes 1 -> small -> 1 per cycle.
            float phase = (mFraction - (float) i / BALL_COUNT + 1f) % 1f;
            // Java's % keeps the sign of the left side, so the +1f above keeps phase in 0..1; wave
            // is 1 at phase 0 and falls to 0 at 0.5. At fraction 0, ball 0 is full size and ball 4
            // is at scale 0.4 and alpha 77.
            float wave = Math.abs(1f - 2f * phase);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * wave;
            int alpha = (int) (MIN_ALPHA + (255 - MIN_ALPHA) * wave);
            // Angle 0 lies to the right of the centre, and since y grows downwards the balls run
            // clockwise.
            double angle = 2 * Math.PI * i / BALL_COUNT;
            float x = cx + (float) (circleRadius * Math.cos(angle));
            float y = cy + (float) (circleRadius * Math.sin(angle));
            // After setAlpha(128), a fully opaque ball is drawn at 255 * 128 / 255 = 128.
            mPaint.setAlpha(alpha * mAlpha / 255);
            canvas.drawCircle(x, y, ballRadius * scale, mPaint);
        }
    }

    @Override
    public void start() {
        // The guard keeps a second start from restarting the cycle at 0.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        // cancel leaves mFraction where it was, so the spinner stays drawn as it stopped.
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public int getIntrinsicWidth() {
        return mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
