/*
 * RecyclerView whose measured height grows to fit all its items instead of following the height it
 * is given.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        //解决高度属性失效
        int expandSpec2 = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits within MeasureSpec's size bits.
        super.onMeasure(widthSpec, expandSpec2);
    }
}
