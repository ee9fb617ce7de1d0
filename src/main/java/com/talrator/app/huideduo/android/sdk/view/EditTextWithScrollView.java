/*
 * Keeps vertical drags for this text field's own text while it sits inside a scrolling parent. On
 * each touch event it checks whether the text can still scroll either way. It then tells the
 * parent chain to hold off or resume intercepting, and always passes the event on to the normal
 * EditText handling, so editing and selection still work.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line input placed inside a ScrollView: while its text is taller than the box, a drag
 * scrolls the text instead of the outer scroll view.
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // 文字可以滚动时，不让外层 ScrollView 拦截
                    boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
                    // Passing false when the text fits lets the outer scroll view take the drag as
                    // usual. The check runs again on every move.
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing the request at the end of each gesture means the next gesture
                    // starts with the parent free to intercept.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
