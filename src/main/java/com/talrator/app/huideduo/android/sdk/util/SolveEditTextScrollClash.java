/*
 * Touch listener for a multi-line EditText inside a scrolling parent: while the text can still
 * scroll either way, it stops the parent from taking over the gesture, and it hands the gesture
 * back when the finger lifts or the gesture is cancelled.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 解决 ScrollView 里多行 EditText 的滑动冲突：EditText 内容能滚动时，由它自己处理滑动。
 */
public class SolveEditTextScrollClash implements View.OnTouchListener {
    private final EditText editText;

    public SolveEditTextScrollClash(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == editText && (editText.canScrollVertically(1) || editText.canScrollVertically(-1))) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }
}
