/*
 * Rebuilds every child view from the adapter whenever an adapter is set or its data changes, and
 * throws away the selection each time. The selection lives in mCheckedTags, keyed by adapter
 * position, which equals child index because each position adds exactly one child in order. Taps
 * either go to the click listener or toggle the selection and report it. onMeasure and onLayout
 * walk the children with the same wrap rule, so the rows drawn match the measured height.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag layout: lays its children left to right and wraps to a new row when a row is full. The tags
 * come from a ListAdapter; in single or multiple choice mode a tap toggles a tag's selected state
 * and reports the selected positions, and an adapter that implements OnInitSelectedPosition picks
 * the tags selected at first.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    /**
     * Any data change goes through reloadData, so tags are recreated and the current selection is
     * lost.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Positions with no entry read as false. The whole array is cleared on every reload.
     */
    private final SparseBooleanArray mCheckedTags = new SparseBooleanArray();
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    /**
     * FLOW_TAG_CHECKED_NONE, FLOW_TAG_CHECKED_SINGLE or FLOW_TAG_CHECKED_MULTI
     */
    public void setTagCheckedMode(int mode) {
        // The mode is read at tap time and in reloadData. Changing it does not rebuild the tags or
        // clear the current selection, so the adapter's initial selection only follows a mode set
        // before setAdapter or the next data change.
        mTagCheckMode = mode;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregister the old adapter first, so its later changes no longer rebuild this layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        mCheckedTags.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so every reload creates fresh tag views and none are
            // recycled.
            final View tag = mAdapter.getView(i, null, this);
            // In single mode only the first position the adapter reports is taken;
            // indexOfValue(true) < 0 means nothing is selected yet. Example: the adapter reports
            // positions 1 and 3. Single mode selects only 1, multi mode selects both, and mode
            // NONE selects nothing.
            if (mTagCheckMode != FLOW_TAG_CHECKED_NONE && mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)
                    && (mTagCheckMode == FLOW_TAG_CHECKED_MULTI || mCheckedTags.indexOfValue(true) < 0)) {
                mCheckedTags.put(i, true);
                tag.setSelected(true);
            }
            // position is a per-iteration copy, so each tag reports its own index.
            tag.setOnClickListener(v -> onTagClick(tag, position));
            addView(tag);
        }
    }

    private void onTagClick(View tag, int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onItemClick(this, tag, position);
            }
            return;
        }
        // A tap toggles the tag. Tapping a selected tag deselects it, in single mode too, which
        // can leave nothing selected.
        boolean select = !mCheckedTags.get(position);
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && select) {
            // 单选：先取消其它
            for (int i = 0; i < getChildCount(); i++) {
                mCheckedTags.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        mCheckedTags.put(position, select);
        tag.setSelected(select);
        if (mOnTagSelectListener != null) {
            // The list is rebuilt in ascending position order on every tap. select tells whether
            // this tap selected or deselected its tag.
            List<Integer> selected = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (mCheckedTags.get(i)) {
                    selected.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selected, select);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so all children stay on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins subtracts this layout's padding and the child's margins, so
            // a child can be at most as wide as a row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child starts a new row when it would overflow a non-empty row. Because of
            // lineWidth > 0, a child wider than the limit gets a row of its own instead of leaving
            // an empty row before it. Example: limit 300, children 120, 120 and 120 wide and 40,
            // 50 and 30 tall. The third child wraps (360 > 300), giving usedWidth 240 and height
            // 50 + 30 = 80.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // An EXACTLY width is used as given. Otherwise the widest row plus padding is used, capped
        // by an AT_MOST bound.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width,
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same wrap rule as onMeasure in view coordinates. x starts at the left padding, so x >
        // getPaddingLeft() plays the part of lineWidth > 0. The two must stay in step or rows
        // spill past the measured height.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins are applied inside each child's slot; the slot width already includes them.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Together with generateLayoutParams(LayoutParams), this makes addView convert any other
        // params to MarginLayoutParams. The casts in onMeasure and onLayout rely on that.
        return p instanceof MarginLayoutParams;
    }
}
