/*
 * Keeps all its state in fields shared by touch handling and drawing. onSizeChanged fixes the row
 * height and the top of the letter column. Touch events store the finger's y in mTouchY and map it
 * to an index in mChoose, notifying on change. animateWave drives mWave between 0 and 1. onDraw
 * reads all three to push each letter out through bulgeAt and to draw the bubble, and each change
 * calls invalidate so the next frame shows it.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index bar (A-Z, #) along the right edge. Touching or dragging over it reports the letter
 * under the finger; the letters near the finger bulge out to the left in a wave, and the touched
 * letter is shown large in a bubble beside the wave.
 */
public class WaveSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    // 波浪影响的范围（上下各几个字母）
    private static final float WAVE_RANGE_ITEMS = 3f;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBarWidth;
    private final float mWaveHeight;
    private final float mBubbleRadius;
    private final float mMaxItemHeight;

    private float mItemHeight;
    /**
     * Top of the first row. It is set in onSizeChanged so the column is centred vertically.
     */
    private float mTop;
    /**
     * -1 means no letter is chosen. Drawing and bulgeAt then leave every letter flat and skip the
     * bubble.
     */
    private int mChoose = -1;
    private float mTouchY;
    private float mWave; // 0 = flat, 1 = fully out
    private ValueAnimator mWaveAnimator;
    private OnTouchLetterChangeListener mListener;

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarWidth = dp(24);
        mWaveHeight = dp(40);
        mBubbleRadius = dp(24);
        mMaxItemHeight = dp(20);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mBubblePaint.setColor(Color.parseColor("#3DA3F6"));
        mBubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        mBubbleTextPaint.setColor(Color.WHITE);
        mBubbleTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                getResources().getDisplayMetrics()));
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float space = h - getPaddingTop() - getPaddingBottom();
        // Rows share the height but never exceed 20dp. Example: at density 3 (cap 60 px), with no
        // padding, h = 810 gives 30 px rows and mTop 0. h = 2000 gives 60 px rows, a 1620 px
        // column and mTop 190.
        mItemHeight = Math.min(space / LETTERS.length, mMaxItemHeight);
        // 字母列在可用高度中垂直居中
        mTop = getPaddingTop() + (space - mItemHeight * LETTERS.length) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() - getPaddingRight() - mBarWidth / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this baseline puts the middle of the
        // text's box at the middle of its row.
        float baseline = (mItemHeight - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            float itemCenterY = mTop + mItemHeight * i + mItemHeight / 2f;
            float bulge = bulgeAt(itemCenterY);
            mTextPaint.setColor(i == mChoose ? Color.parseColor("#3DA3F6") : Color.parseColor("#666666"));
            mTextPaint.setFakeBoldText(i == mChoose);
            // The chosen letter's row grows up to twice its size at the finger. The scale pivots
            // on the row's vertical middle after the row has moved left by mWaveHeight times
            // bulge.
            float scale = 1f + bulge;
            canvas.save();
            canvas.translate(centerX - mWaveHeight * bulge, mTop + mItemHeight * i);
            canvas.scale(scale, scale, 0, mItemHeight / 2f);
            canvas.drawText(LETTERS[i], 0, baseline, mTextPaint);
            canvas.restore();
        }
        if (mChoose >= 0 && mWave > 0) {
            // The bubble sits left of the fully extended wave, one bubble diameter further out.
            float bubbleX = centerX - mWaveHeight - mBubbleRadius * 2f;
            // Clamped so the whole circle stays inside the view near the top and bottom edges.
            float bubbleY = Math.max(mBubbleRadius, Math.min(getHeight() - mBubbleRadius, mTouchY));
            // The bubble's alpha and radius both follow mWave, so it grows in on touch and fades
            // out on release.
            mBubblePaint.setAlpha((int) (255 * mWave));
            canvas.drawCircle(bubbleX, bubbleY, mBubbleRadius * mWave, mBubblePaint);
            Paint.FontMetrics bfm = mBubbleTextPaint.getFontMetrics();
            mBubbleTextPaint.setAlpha((int) (255 * mWave));
            canvas.drawText(LETTERS[mChoose], bubbleX, bubbleY - (bfm.top + bfm.bottom) / 2f, mBubbleTextPaint);
        }
    }

    /**
     * 0..1: how far the letter at y is pushed out; 1 right at the finger, falling off as a cosine
     * to 0 at WAVE_RANGE_ITEMS letters away.
     */
    private float bulgeAt(float y) {
        if (mChoose < 0 || mWave <= 0 || mItemHeight <= 0) {
            return 0f;
        }
        // Distance is measured in units of the wave range. Example: 30 px rows give a range of 90
        // px. A letter 45 px from the finger has distance 0.5, cos(0.5 * pi) = 0, so bulge = mWave
        // * 0.5.
        float distance = Math.abs(y - mTouchY) / (mItemHeight * WAVE_RANGE_ITEMS);
        if (distance >= 1f) {
            return 0f;
        }
        return mWave * (float) (Math.cos(distance * Math.PI) + 1f) / 2f;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the letter column takes the touch; the rest of the view lets it through.
                if (event.getX() < getWidth() - getPaddingRight() - mBarWidth * 1.5f) {
                    return false;
                }
                // Stops a scrolling parent from taking over the drag while the finger moves along
                // the column.
                getParent().requestDisallowInterceptTouchEvent(true);
                animateWave(1f);
                touchAt(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                touchAt(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateWave(0f);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void touchAt(float y) {
        mTouchY = y;
        if (mItemHeight > 0) {
            // The cast truncates toward zero, and the index is then clamped, so touches above or
            // below the column pick the first or last letter. Example: mTop 0, 30 px rows, y = 95
            // gives 3, which is "D".
            int index = (int) ((y - mTop) / mItemHeight);
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            // The listener fires only when the letter changes, not on every move.
            if (index != mChoose) {
                mChoose = index;
                if (mListener != null) {
                    mListener.onLetterChange(LETTERS[index]);
                }
            }
        }
        invalidate();
    }

    private void animateWave(final float to) {
        if (mWaveAnimator != null) {
            mWaveAnimator.cancel();
        }
        // Starts from the current mWave, so reversing the wave partway is continuous. The previous
        // animator is cancelled first, so only one writes mWave.
        mWaveAnimator = ValueAnimator.ofFloat(mWave, to);
        mWaveAnimator.setDuration(200);
        mWaveAnimator.addUpdateListener(a -> {
            mWave = (float) a.getAnimatedValue();
            // Once flat again after the finger is lifted, no letter is chosen.
            if (to == 0f && mWave == 0f) {
                mChoose = -1;
            }
            invalidate();
        });
        mWaveAnimator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
