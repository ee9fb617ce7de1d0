/*
 * Shows a loading dialog whose content is built in code: a centred spinner drawn by a
 * BallSpinFadeLoaderIndicator, an optional message line and an optional rounded translucent
 * backdrop. setMessage and setShowBackground only store values. init reads those values when
 * onCreate runs on the dialog's first show, so callers must set them before that.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrator.app.huideduo.android.R;

public class TMProgressDialog extends ProgressDialog {

    private String mMessage;
    private boolean mIsShowBackground = false;

    public TMProgressDialog(Context context) {
        super(context, R.style.LoadingProgressDialog);
    }

    /**
     * Resolves the resource and stores it through the String overload. An unknown id throws
     * Resources.NotFoundException.
     */
    public void setMessage(int resId) {
        setMessage(getContext().getResources().getString(resId));
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setShowBackground(boolean showBackground) {
        mIsShowBackground = showBackground;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The back key can cancel the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        GradientDrawable gradient = new GradientDrawable();
        // Black at alpha 120 of 255, with 15px rounded corners.
        gradient.setColor(Color.argb(120, 0, 0, 0));
        gradient.setCornerRadius(15);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Box size follows screen width. A 1080px screen gives 432 by 308, since 1080 / 3.5 =
        // 308.57 is truncated.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (getWidth() / 2.5), (int) (getWidth() / 3.5));
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        if (mIsShowBackground) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                linearLayout.setBackground(gradient);
            } else {
                linearLayout.setBackground(gradient);
            }
        }

        ProgressBar progressBar = new ProgressBar(getContext());

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(layoutParams1);

        BallSpinFadeLoaderIndicator ballSpinFadeLoaderIndicator = new BallSpinFadeLoaderIndicator();
        progressBar.setIndeterminateDrawable(ballSpinFadeLoaderIndicator);

        linearLayout.addView(progressBar);

        // The text line is added only when the message is neither null nor zero-length.
        if (!TextUtils.isEmpty(mMessage)) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setTextColor(Color.parseColor("#ffce00"));
            textView.setGravity(Gravity.CENTER);
            textView.setText(mMessage);
            linearLayout.addView(textView);
        }

        // Passing layoutParams here sizes the root box to the computed width and height.
        setContentView(linearLayout, layoutParams);
    }

    /**
     * Returns the default display's width in pixels. If no WindowManager is returned it gives 0,
     * which makes the box 0 by 0.
     */
    private int getWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        if (wm != null) {
            wm.getDefaultDisplay().getSize(outSize);
        }
        return outSize.x;
    }

}
