/*
 * Plain RecyclerView subclass with the three standard view constructors, so layouts can name it as
 * a type of its own; it adds no behaviour.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The paged lists' RecyclerView; the screens load the next page from their own scroll listener
 * when the last row comes into view.
 */
public class BottomRecyclerView extends RecyclerView {

    public BottomRecyclerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor.
     */
    public BottomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
