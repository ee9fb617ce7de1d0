/*
 * WebView that ignores the parent's height limit, measuring with an AT_MOST spec of
 * Integer.MAX_VALUE >> 2 so it grows to its content height.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        //解决高度属性失效
        int expandSpec2 = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec2);
    }
}
