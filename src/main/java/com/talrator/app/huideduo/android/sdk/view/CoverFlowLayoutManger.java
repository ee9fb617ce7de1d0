/*
 * Horizontal layout manager that lays items out from one scroll offset in pixels, mOffsetAll, with
 * item i centred when the offset equals i times the interval. Every layout pass and every scroll
 * step detaches all views, re-adds the visible ones with the middle item added last, and sets each
 * one's scale, turn, alpha and grey from its distance to the middle in items. When scrolling
 * stops, the row snaps to the nearest item through a smooth scroll of the attached RecyclerView.
 * notifySelected reports a change of middle item while moving and once more when the row rests.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cover flow layout: one horizontal row with the selected item in the middle and its neighbours
 * overlapping at either side, smaller (and turned away unless flat, greyed or faded if asked).
 * Scrolling stops on an item; the item in the middle is reported to OnSelected.
 */
public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {

    /**
     * Scale of an item one interval or more from the middle.
     */
    private static final float MIN_SCALE = 0.7f;
    /**
     * Turn in degrees of an item one interval or more from the middle.
     */
    private static final float MAX_ROTATION = 30f;

    private final boolean mIsFlat;
    private final boolean mIsGreyItem;
    private final boolean mIsAlphaItem;
    // 相邻两项的间距占项宽度的比例
    private float mIntervalRatio;

    /**
     * Scroll position in pixels, kept between 0 and maxOffset.
     */
    private int mOffsetAll;
    private int mItemWidth;
    private int mItemHeight;
    private int mStartX;
    private int mStartY;
    /**
     * -1 matches no position, so the first notifySelected always reports.
     */
    private int mLastReported = -1;
    private boolean mLastReportedScrolling;
    private RecyclerView mRecyclerView;
    private OnSelected mSelectedListener;

    public interface OnSelected {
        /**
         * @param position     the item now in the middle
         * @param isScrolling true while the row is still moving, false once it has stopped there
         */
        void onItemSelected(int position, boolean isScrolling);
    }

    /**
     * @param isFlat        true: side items are not turned
     * @param isGreyItem    true: side items are shown in grey
     * @param isAlphaItem   true: side items fade with their distance from the middle
     * @param intervalRatio distance between neighbouring items as a share of an item's width
     */
    public CoverFlowLayoutManger(boolean isFlat, boolean isGreyItem, boolean isAlphaItem, float intervalRatio) {
        mIsFlat = isFlat;
        mIsGreyItem = isGreyItem;
        mIsAlphaItem = isAlphaItem;
        // A ratio of 0 or below falls back to 0.5.
        mIntervalRatio = intervalRatio > 0 ? intervalRatio : 0.5f;
    }

    public void setIntervalRatio(float ratio) {
        if (ratio > 0) {
            mIntervalRatio = ratio;
            requestLayout();
        }
    }

    public void setOnSelectedListener(OnSelected listener) {
        mSelectedListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mRecyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items the offset resets, so a later list starts at item 0.
        if (getItemCount() <= 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetAll = 0;
            return;
        }
        // No pre-layout pass is done, so there are no predictive item animations.
        if (state.isPreLayout()) {
            return;
        }
        // Every item is taken to be the size of the first one.
        View first = recycler.getViewForPosition(0);
        // The first view is added so it can be measured, then scrapped so layoutItems can take it
        // back.
        addView(first);
        measureChildWithMargins(first, 0, 0);
        mItemWidth = getDecoratedMeasuredWidth(first);
        mItemHeight = getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);

        // Centres an item: a width of 1000 with a 400-wide item and no padding gives 300.
        mStartX = (getHorizontalSpace() - mItemWidth) / 2 + getPaddingLeft();
        mStartY = (getVerticalSpace() - mItemHeight) / 2 + getPaddingTop();
        // Clamps when the list shrank: 10 items at interval 200 with offset 1800 cut to 5 items
        // gives a maximum of 800.
        mOffsetAll = Math.min(mOffsetAll, maxOffset());
        layoutItems(recycler);
        notifySelected(getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0 || mItemWidth == 0) {
            return 0;
        }
        // Returning less than dx tells RecyclerView the edge was reached: from offset 700 with a
        // maximum of 800, dx 250 moves only 100.
        int target = Math.max(0, Math.min(maxOffset(), mOffsetAll + dx));
        int travel = target - mOffsetAll;
        mOffsetAll = target;
        layoutItems(recycler);
        notifySelected(true);
        return travel;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || mItemWidth == 0) {
            return;
        }
        // 停下时对齐到最近的一项
        int snap = getSelectedPos() * interval() - mOffsetAll;
        if (snap != 0 && mRecyclerView != null) {
            mRecyclerView.smoothScrollBy(snap, 0);
        } else {
            notifySelected(false);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Positions outside the list, or calls before the first layout, are ignored.
        if (position < 0 || position >= getItemCount() || mItemWidth == 0) {
            return;
        }
        int dx = position * interval() - mOffsetAll;
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    /**
     * 当前居中的项
     */
    private int getSelectedPos() {
        // interval is 0 before the first layout, when mItemWidth is 0.
        if (interval() == 0) {
            return 0;
        }
        return Math.round((float) mOffsetAll / interval());
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        // All views are detached first, so each pass rebuilds the visible set from scratch.
        detachAndScrapAttachedViews(recycler);
        int interval = interval();
        int width = getWidth();
        List<Integer> visible = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            int left = mStartX + i * interval - mOffsetAll;
            // The test uses the untransformed bounds: an item is visible if it overlaps 0 to
            // getWidth().
            if (left + mItemWidth > 0 && left < width) {
                visible.add(i);
            }
        }
        // Items nearer the middle are added later, so they are drawn over the outer ones.
        final int selected = getSelectedPos();
        // Sorted by distance from the middle, largest first; with item 3 selected, 1 to 5 are
        // added as 1, 5, 2, 4, 3, since the sort keeps ties in order.
        Collections.sort(visible, (a, b) -> Math.abs(b - selected) - Math.abs(a - selected));
        for (int i : visible) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int left = mStartX + i * interval - mOffsetAll;
            layoutDecorated(child, left, mStartY, left + mItemWidth, mStartY + mItemHeight);
            // With offset 330 and interval 200, item 2 sits at (400 - 330) / 200 = 0.35 items
            // right of the middle.
            transform(child, (float) (left - mStartX) / interval);
        }
        // Views that scrolled out stay in the scrap; hand them back for reuse.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * @param distance distance from the middle, in items (negative: left of it)
     */
    private void transform(View child, float distance) {
        // Capped at 1, so items beyond one interval all look the same; at 0.35, the scale is
        // 0.895, the turn -10.5 degrees and, when fading, the alpha 0.825.
        float d = Math.min(1f, Math.abs(distance));
        float scale = 1f - (1f - MIN_SCALE) * d;
        child.setScaleX(scale);
        child.setScaleY(scale);
        // Items left of the middle have a negative distance and so get a positive turn.
        child.setRotationY(mIsFlat ? 0f : -MAX_ROTATION * Math.max(-1f, Math.min(1f, distance)));
        child.setAlpha(mIsAlphaItem ? 1f - 0.5f * d : 1f);
        if (mIsGreyItem) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 1 keeps the middle in full colour, and 0 makes an item one interval away
            // fully grey.
            matrix.setSaturation(1f - d);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            // The layer paint's colour filter applies to everything the view draws.
            child.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    private void notifySelected(boolean isScrolling) {
        if (mSelectedListener == null || getItemCount() <= 0) {
            return;
        }
        int pos = getSelectedPos();
        // Reported when the middle item changes, and once more when the row stops on it.
        if (pos != mLastReported || (!isScrolling && mLastReportedScrolling)) {
            mLastReported = pos;
            mLastReportedScrolling = isScrolling;
            mSelectedListener.onItemSelected(pos, isScrolling);
        }
    }

    private int interval() {
        // An item 400 wide at ratio 0.5 gives 200.
        return Math.round(mItemWidth * mIntervalRatio);
    }

    private int maxOffset() {
        // With 5 items at interval 200 the maximum is 800; a single item gives 0, so it cannot
        // scroll.
        return (getItemCount() - 1) * interval();
    }

    private int getHorizontalSpace() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getScrollState() {
        // Taken as idle while not attached to a RecyclerView.
        return mRecyclerView == null ? RecyclerView.SCROLL_STATE_IDLE : mRecyclerView.getScrollState();
    }
}
