/*
 * Reserves vertical space equal to the system status bar. init reads the bar height once from the
 * platform dimension and the type attribute from XML. For type 0, onMeasure forces the view's own
 * height to that value. For type 1, the height goes into the top padding so that children sit
 * below the bar.
 */
package com.talrator.app.huideduo.android.statusbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talrator.app.huideduo.android.R;

public class StatusBarHeightView extends LinearLayout {

    // 0代表设置自己的高度为状态栏的高度 1代表设置PaddingTop为状态栏的高度
    private int type;
    /**
     * Pixel height read from the platform's status_bar_height dimension; it stays 0 below API 19
     * or when that dimension is not found.
     */
    private int statusBarHeight;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle, int style) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 第一步：获取状态栏高度。
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            if (resourceId > 0) {
                statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // 第二步：获取type值。
            type = typedArray.getInt(0, 0);
            typedArray.recycle();
        }

        // 第三步：根据type值，通过padding的方式将状态栏高度加在View上。
        switch (type) {
            //0 表示将状态栏高度设置在宽高度上
            case 0:

                break;
            //1 表示 将状态栏高度设置在 paddingTop上
            case 1:
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                int paddingBottom = getPaddingBottom();
                // Keeps the left, right and bottom padding from XML and replaces only the top, so
                // a 72 px bar on a view with 8 px top padding gives 72 px, not 80 px.
                setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 第四步：测量。
        if (type == 0) {
            // Width follows the normal measure spec, but the height spec is ignored, so even
            // match_parent measures to exactly statusBarHeight.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
