/*
 * A swipe starts in onInterceptTouchEvent. On down it notes the touched item, the item's adapter
 * position and the width of the item's second child. It takes over the gesture once isSlide sees a
 * mostly horizontal move. onTouchEvent then scrolls that item between 0 and the menu width. On
 * release, mScroller snaps the item fully open or shut: a fling faster than 600 px/s decides,
 * otherwise whether half the menu is showing. computeScroll applies each Scroller step while the
 * item is still a visible child. The velocity tracker is obtained on the first event and released
 * on up or cancel.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for a swipe-menu list that the sources import from the XRecyclerView package, though that
 * library (com.jcodecraeer:xrecyclerview) has none and no registry here serves it. Each item is a
 * ViewGroup whose first child is the content and whose second child is the menu laid out to its right;
 * swiping an item left scrolls it to show the menu, closeMenu() scrolls it back.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int INVALID = -1;
    private static final int SNAP_VELOCITY = 600;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * 当前滑动的条目
     */
    private ViewGroup mFlingView;
    private int mMenuViewWidth = INVALID;
    private int mPosition = INVALID;
    private boolean mIsSlide;
    private float mFirstX;
    private float mFirstY;
    private float mLastX;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = e.getX();
                float y = e.getY();
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mIsSlide = false;
                mFirstX = mLastX = x;
                mFirstY = y;
                View child = findChildViewUnder(x, y);
                mPosition = child == null ? INVALID : getChildAdapterPosition(child);
                if (mPosition != INVALID) {
                    View last = mFlingView;
                    mFlingView = child instanceof ViewGroup ? (ViewGroup) child : null;
                    // 按下别的条目时收起已经打开的菜单
                    if (last != null && last != mFlingView && last.getScrollX() != 0) {
                        last.scrollTo(0, 0);
                    }
                    mMenuViewWidth = mFlingView != null && mFlingView.getChildCount() >= 2
                            ? mFlingView.getChildAt(1).getWidth() : INVALID;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSlide(e)) {
                    mIsSlide = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mPosition != INVALID && e.getAction() != MotionEvent.ACTION_DOWN) {
            obtainVelocity(e);
            // 条目不消费按下时，之后的事件不再经过 onInterceptTouchEvent，在这里判断是否开始滑动条目
            if (!mIsSlide && e.getAction() == MotionEvent.ACTION_MOVE) {
                mIsSlide = isSlide(e);
            }
        }
        if (mIsSlide && mPosition != INVALID) {
            float x = e.getX();
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (mMenuViewWidth != INVALID) {
                        float dx = mLastX - x;
                        int scrollX = mFlingView.getScrollX();
                        int target = (int) Math.max(0, Math.min(mMenuViewWidth, scrollX + dx));
                        mFlingView.scrollTo(target, 0);
                        mLastX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mMenuViewWidth != INVALID) {
                        int scrollX = mFlingView.getScrollX();
                        mVelocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = mVelocityTracker.getXVelocity();
                        boolean open;
                        if (xVelocity < -SNAP_VELOCITY) {
                            open = true;
                        } else if (xVelocity > SNAP_VELOCITY) {
                            open = false;
                        } else {
                            open = scrollX >= mMenuViewWidth / 2;
                        }
                        int dx = open ? mMenuViewWidth - scrollX : -scrollX;
                        mScroller.startScroll(scrollX, 0, dx, 0, Math.abs(dx));
                        invalidate();
                    }
                    mMenuViewWidth = INVALID;
                    mIsSlide = false;
                    mPosition = INVALID;
                    releaseVelocity();
                    break;
            }
            return true;
        }
        // 没有在滑动条目时，点击或滚动列表都先收起菜单
        closeMenu();
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            releaseVelocity();
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (mFlingView != null && isInWindow(mFlingView)) {
                mFlingView.scrollTo(mScroller.getCurrX(), 0);
                invalidate();
            } else {
                mScroller.abortAnimation();
            }
        }
    }

    /**
     * 收起已经打开的菜单
     */
    public void closeMenu() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
    }

    /**
     * 横向快速滑动，或横向拖动超过 touch slop 且多于纵向
     */
    private boolean isSlide(MotionEvent e) {
        mVelocityTracker.computeCurrentVelocity(1000);
        float xVelocity = mVelocityTracker.getXVelocity();
        float yVelocity = mVelocityTracker.getYVelocity();
        float dx = Math.abs(e.getX() - mFirstX);
        float dy = Math.abs(e.getY() - mFirstY);
        boolean fling = Math.abs(xVelocity) > SNAP_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity);
        return fling || dx >= mTouchSlop && dx > dy;
    }

    private boolean isInWindow(View view) {
        return view.getParent() == this && view.getLocalVisibleRect(new Rect());
    }

    private void obtainVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
