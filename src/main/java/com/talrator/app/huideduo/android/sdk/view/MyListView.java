/*
 * A ListView that measures itself to the full height of all its items rather than its parent's
 * limit.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The shift keeps the size within a MeasureSpec's 30 size bits while leaving it practically
	 * unlimited.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 让高度按全部内容展开
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
