/*
 * Adds nothing to SlideRecyclerView; each constructor passes its arguments straight up.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Stand-in for the second swipe-menu list that the sources import from the XRecyclerView package,
 * though that library (com.jcodecraeer:xrecyclerview) has none. It is used the same way as
 * SlideRecyclerView (swipe an item to show its menu, closeMenu()), so it is one.
 */
public class BottomRecyclerViews extends SlideRecyclerView {

    public BottomRecyclerViews(Context context) {
        super(context);
    }

    public BottomRecyclerViews(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomRecyclerViews(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
