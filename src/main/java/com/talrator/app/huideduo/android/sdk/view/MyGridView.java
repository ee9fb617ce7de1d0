/*
 * A GridView that measures itself tall enough to show every row instead of being bounded by its
 * parent's height.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {


    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }



    /**
     * Integer.MAX_VALUE >> 2 fits the 30 size bits of a MeasureSpec, so AT_MOST with it is
     * effectively unbounded.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 让高度按全部内容展开
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
