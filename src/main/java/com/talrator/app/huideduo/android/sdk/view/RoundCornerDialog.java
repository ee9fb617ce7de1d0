/*
 * Sets up the window in onCreate. The given view becomes the content, the window background
 * becomes a white GradientDrawable with 10dp corners, the dialog is centred, and its size comes
 * from the constructor arguments. The size is fixed for the dialog's lifetime, since the fields
 * are final.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Centred dialog on a white box with round corners, showing the given layout. A width or height
 * of 0 means the default: 80% of the screen width, and the layout's own height.
 */
public class RoundCornerDialog extends Dialog {

    private final int width;
    private final int height;
    private final View layout;

    public RoundCornerDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        this.width = width;
        this.height = height;
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        Window window = getWindow();
        // Without a window the content is still set, but none of the styling or sizing is applied.
        if (window == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // 10dp is converted to pixels for the device, e.g. 30 px at density 3.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getContext().getResources().getDisplayMetrics()));
        window.setBackgroundDrawable(background);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Any value not above 0 falls back to the default. Example: on a 1080 px wide screen,
        // width 0 gives (int) (1080 * 0.8) = 864.
        params.width = width > 0 ? width : (int) (screenWidth * 0.8f);
        params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        // setAttributes is what pushes the changed params to the window.
        window.setAttributes(params);
    }
}
