/*
 * Builds a fixed-height title bar from XML attributes: a 47dp row holding a left image button,
 * left text, a bold white title, a right image button and right text. The constructor reads every
 * attribute once from the TMToolbar styleable, creates and places the child views, then recycles
 * the attribute array. Callers use the getters to reach the child views for listeners, text or
 * visibility. onMeasure forces the bar's height whatever the parent asks for.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;

public class TMBlueToolbar extends LinearLayout {

    /**
     * Kept so onMeasure can convert dp to pixels after construction.
     */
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

    public TMBlueToolbar(Context context) {
        this(context, null);
    }

    public TMBlueToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here with null attributes and style 0, so every lookup
     * falls back to its default: zero resource ids and all show flags false.
     */
    public TMBlueToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Top padding is 60 raw pixels, not dp, so its physical size changes with screen density.
        setPadding(0, 60, 0, 0);

        // Attributes are read by index: 9 gives the title, 0 and 2 the side images, 4 to 7 the
        // show flags, 1 and 3 the side texts, and 8 the background switch.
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
        final boolean isShowBackground = a.getBoolean(8, false);

        // With the flag set, the bar gets a mipmap drawable through ResourcesUtils; otherwise it
        // is transparent.
        if (isShowBackground) {
            setBackground(ResourcesUtils.getDrawable(R.mipmap.ding_bacgruand));
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }

        RelativeLayout mainBar = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 47));
        mainBar.setLayoutParams(mainParams);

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
        leftTxtParams.setMargins(dp2px(context, 10), 0, 0, 0);

        RelativeLayout.LayoutParams rightTxtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightTxtParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightTxtParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightTxtParams.setMargins(0, 0, dp2px(context, 10), 0);

        mBtnLeft = new ImageView(context);
        // Top padding of 12dp against 2dp at the bottom drops the icon lower in the bar. CENTER
        // scale type draws the image at its own size without stretching it.
        mBtnLeft.setPadding(dp2px(context, 15), dp2px(context, 12), dp2px(context, 15), dp2px(context, 2));
        mBtnLeft.setScaleType(ImageView.ScaleType.CENTER);
        mBtnLeft.setLayoutParams(leftBtnParams);
        // A resource id of 0 means the attribute is unset, so the left button falls back to the
        // back icon. The right button at 147 has no fallback and stays empty.
        if (buttonLeft > 0) {
            mBtnLeft.setImageResource(buttonLeft);
        } else {
            mBtnLeft.setImageResource(R.mipmap.icon_back);
        }
        mBtnLeft.setVisibility(isShowButtonLeft ? View.VISIBLE : View.GONE);
        mainBar.addView(mBtnLeft);

        mTvLeft = new TextView(context);
        mTvLeft.setLayoutParams(leftTxtParams);
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvLeft.setGravity(Gravity.CENTER);
        mTvLeft.setTextColor(Color.rgb(61, 66, 77));
        mTvLeft.setVisibility(isShowTextLeft ? View.VISIBLE : View.GONE);
        // A resource reference loads that text. Otherwise getString returns the literal attribute
        // value, or null when the attribute is absent.
        mTvLeft.setText(textLeftRes > 0 ? a.getResources().getText(textLeftRes) : a.getString(1));
        // Id 1 is the anchor that titleParams names in its RIGHT_OF rule.
        mTvLeft.setId(1);
        mainBar.addView(mTvLeft);

        mTvTitle = new TextView(context);
        titleParams.addRule(RelativeLayout.RIGHT_OF, 1);
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvTitle.setLayoutParams(titleParams);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mTvTitle.setPadding(dp2px(context, 45), dp2px(context, 10), dp2px(context, 55), dp2px(context, 0));
        mTvTitle.setSingleLine();
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setText(titleRes > 0 ? a.getResources().getText(titleRes) : a.getString(9));
        // addView with mainParams gives the title the full-width, 47dp-high params. Its single
        // line is centred inside 45dp left and 55dp right padding, and 10dp top padding lowers it.
        mainBar.addView(mTvTitle, mainParams);

        mBtnRight = new ImageView(context);
        mBtnRight.setPadding(dp2px(context, 1), dp2px(context, 12), dp2px(context, 20), dp2px(context, 2));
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
        mTvRight.setTextColor(Color.rgb(255, 255, 255));
        mTvRight.setText(textRightRes > 0 ? a.getResources().getText(textRightRes) : a.getString(3));
        mainBar.addView(mTvRight);

        addView(mainBar);
        // Recycled only after the text lookups above, which still read from the array.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure still measures the children. The result is then replaced with the spec's
        // width and a fixed 75dp height, whatever the height mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = dp2px(mContext, 75);
        setMeasuredDimension(width, heightSize);
    }

    /**
     * Truncates toward zero. For example, 47dp at density 2.75 is 129.25, returned as 129.
     */
    private int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }


}
