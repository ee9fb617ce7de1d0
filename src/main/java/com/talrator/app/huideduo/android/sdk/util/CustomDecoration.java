/*
 * RecyclerView divider that reserves space after every item except the last through
 * getItemOffsets, then paints the drawable into that space in onDraw. The drawable is the theme's
 * listDivider or one set later. Any orientation value other than 0 draws horizontal lines. A null
 * drawable disables both drawing and offsets.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线：画在相邻两项之间，最后一项后面不画。
 * orientation 1 (VERTICAL) 画横线，0 (HORIZONTAL) 画竖线。
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    private static final int HORIZONTAL = 0;
    private Drawable mDivider;
    private final int mOrientation;
    private final Rect mBounds = new Rect();

    public CustomDecoration(Context context, int orientation) {
        // Reads listDivider from the context's theme; the drawable is null if the theme defines
        // none.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        // Replacing the drawable changes both the painting and the reserved space from the next
        // layout on.
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int count = parent.getChildCount();
        // Saving and restoring around the loop leaves the canvas state as it was found.
        c.save();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child)) {
                continue;
            }
            // The bounds include margins and decoration offsets, so the divider lands inside the
            // space reserved by getItemOffsets.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == HORIZONTAL) {
                // Adding the translation keeps the divider moving with an item that is animating.
                int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - mDivider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                // E.g. with bottom 200 and a divider 2px high, it spans y 198 to 200 across the
                // parent width minus left and right padding.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), bottom - mDivider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            }
            mDivider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || isLast(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == HORIZONTAL) {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }
    }

    private boolean isLast(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A missing adapter or NO_POSITION (e.g. a child being removed) counts as last, so that
        // child gets no divider.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }
}
