/*
 * A TextView drawn with an icon font loaded from the app's assets, which can show one of two
 * string resources depending on whether the view is selected.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talrator.app.huideduo.android.R;

public class IconfontTextView extends TextView {
    public IconfontTextView(Context context) {
        this(context, null);
    }

    public IconfontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconfontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        try {
            setTypeface(Typeface.createFromAsset(getResources().getAssets(), "iconfont/iconfont.ttf"));
            // Views built in code have no attributes, so they keep the icon font but never switch
            // text.
            if (null == attrs)
                return;
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconfontTextView);
            // Indices 0 and 1 follow the attribute order of the IconfontTextView styleable, and 0
            // means the attribute was not set.
            normalTextId = a.getResourceId(0, 0);
            selectedTextId = a.getResourceId(1, 0);
            a.recycle();
            if (normalTextId > 0 && selectedTextId > 0) {
                updateText();
            }
        } catch (RuntimeException e) {
            //字体或属性加载失败时忽略
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Text is swapped only when both resources were set; otherwise the view keeps whatever
        // text the caller assigned.
        if (normalTextId > 0 && selectedTextId > 0) {
            updateText();
        }
    }

    private void updateText() {
        setText(isSelected() ? selectedTextId : normalTextId);
    }

    private int normalTextId;
    private int selectedTextId;
}
