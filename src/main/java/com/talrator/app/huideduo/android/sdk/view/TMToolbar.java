package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrator.app.huideduo.android.R;

/**
 * White toolbar built in code, with the same structure and attribute indexes as the blue variant,
 * but a dark title and a fixed white background.
 */
public class TMToolbar extends LinearLayout {

    private Context mContext;

    private ImageView mBtnLeft;
    private ImageView mBtnRight;
    private TextView mTvTitle;
    private TextView mTvLeft;
    private TextView mTvRight;

    public ImageView getBtnLeft() {
        return mBtnLeft;
    }

    public ImageView getBtnRight() {
        return mBtnRight;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvLeft() {
        return mTvLeft;
    }

    public TextView getTvRight() {
        return mTvRight;
    }

    public TMToolbar(Context context) {
        this(context, null);
    }

    public TMToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setPadding(0, 75, 0, 0);
        setBackgroundColor(Color.rgb(255, 255, 255));

        // Attribute indexes refer to positions in R.styleable.TMToolbar; they must match that
        // styleable's order.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TMToolbar);
        final int titleRes = a.getResourceId(9, 0);
        final int buttonLeft = a.getResourceId(0, 0);
        final int buttonRightRes = a.getResourceId(2, 0);
        final boolean isShowButtonLeft = a.getBoolean(4, false);
        final boolean isShowButtonRight = a.getBoolean(6, false);
        final boolean isShowTextLeft = a.getBoolean(5, false);
        final boolean isShowTextRight = a.getBoolean(7, false);
        final int textLeftRes = a.getResourceId(1, 0);
        final int textRightRes = a.getResourceId(3, 0);

        // toolbar
        RelativeLayout mainBar = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context,47));
        mainBar.setLayoutParams(mainParams);
        // toolbar view

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams leftBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        leftBtnParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams rightBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightBtnParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams leftTxtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftTxtParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        leftTxtParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        leftTxtParams.setMargins(dp2px(context,10), 0, 0, 0);

        RelativeLayout.LayoutParams rightTxtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightTxtParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightTxtParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightTxtParams.setMargins(0, 0, dp2px(context,10), 0);

        mBtnLeft = new ImageView(context);
        mBtnLeft.setPadding(dp2px(context,15), dp2px(context,2), dp2px(context,15), dp2px(context,2));
        mBtnLeft.setScaleType(ImageView.ScaleType.CENTER);
        mBtnLeft.setLayoutParams(leftBtnParams);
        if (buttonLeft > 0) {
            mBtnLeft.setImageResource(buttonLeft);
        } else {
            // Falls back to the chevron drawable when no left icon attribute is given.
            mBtnLeft.setImageResource(R.drawable.ic_chevron_left_black_24dps);
        }
        mBtnLeft.setVisibility(isShowButtonLeft ? View.VISIBLE : View.GONE);
        mainBar.addView(mBtnLeft);

        mTvLeft = new TextView(context);
        mTvLeft.setLayoutParams(leftTxtParams);
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvLeft.setGravity(Gravity.CENTER);
        mTvLeft.setTextColor(Color.rgb(61, 66, 77));
        mTvLeft.setVisibility(isShowTextLeft ? View.VISIBLE : View.GONE);
        mTvLeft.setText(textLeftRes > 0 ? a.getResources().getText(textLeftRes) : a.getString(1));
        // Id 1 is the anchor referenced by the title's RIGHT_OF rule below.
        mTvLeft.setId(1);
        mainBar.addView(mTvLeft);

        mTvTitle = new TextView(context);
        titleParams.addRule(RelativeLayout.RIGHT_OF, 1);
        mTvTitle.setLayoutParams(titleParams);
        mTvTitle.setTextColor(Color.rgb(61, 66, 77));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mTvTitle.setPadding(dp2px(context,45), dp2px(context,0), dp2px(context,55), dp2px(context,0));
        mTvTitle.setSingleLine();
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setText(titleRes > 0 ? a.getResources().getText(titleRes) : a.getString(9));
        // mainParams overrides titleParams here, so the title fills the bar width and the RIGHT_OF
        // rule is not applied.
        mainBar.addView(mTvTitle, mainParams);

        mBtnRight = new ImageView(context);
        mBtnRight.setPadding(dp2px(context,1), dp2px(context,2), dp2px(context,15), dp2px(context,2));
        mBtnRight.setLayoutParams(rightBtnParams);
        mBtnRight.setScaleType(ImageView.ScaleType.CENTER);
        if (buttonRightRes > 0) {
            mBtnRight.setImageResource(buttonRightRes);
        }
        mBtnRight.setVisibility(isShowButtonRight ? View.VISIBLE : View.GONE);
        mainBar.addView(mBtnRight);


        mTvRight = new TextView(context);
        mTvRight.setLayoutParams(rightTxtParams);
        mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvRight.setGravity(Gravity.CENTER_VERTICAL);
        mTvRight.setVisibility(isShowTextRight ? View.VISIBLE : View.GONE);
        mTvRight.setTextColor(Color.rgb(61, 66, 77));
        mTvRight.setText(textRightRes > 0 ? a.getResources().getText(textRightRes) : a.getString(3));
        mainBar.addView(mTvRight);

        addView(mainBar);
        // Recycled last because the text fallbacks above read from the array.
        a.recycle();
    }

    /**
     * Height fixed at 70dp whatever the parent offers; width taken from the spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = dp2px(mContext, 70);
        setMeasuredDimension(width, heightSize);
    }

    private int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }
}
