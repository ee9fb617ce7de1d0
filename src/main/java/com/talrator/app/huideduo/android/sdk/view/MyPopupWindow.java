/*
 * Popup window that inflates a layout, spans the full width and either wraps its content or takes
 * a fixed height. Both constructors give it a translucent black background and make it focusable
 * and closable by outside touches; showPopupWindow toggles it under a view.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {
    public View view;

    public MyPopupWindow(Activity mContext, int layout) {
        super(mContext);
        this.view = LayoutInflater.from(mContext).inflate(layout, null);
        setContentView(view);
        setContentView(this.view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ARGB with alpha 0x99, about 60% opaque black.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setoutsidedis();
    }

    public MyPopupWindow(Activity mContext, int layout, int hieght) {
        super(mContext);
        this.view = LayoutInflater.from(mContext).inflate(layout, null);
        setContentView(view);
        setContentView(this.view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(hieght);
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setoutsidedis();

    }

    void setoutsidedis() {
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    public void showPopupWindow(View clickView) {
        if (!this.isShowing()) {
            // The x offset is half the view's layout-params width, so MATCH_PARENT (-1) gives 0
            // and WRAP_CONTENT (-2) gives -1.
            this.showAsDropDown(clickView, clickView.getLayoutParams().width / 2, 1);
        } else {
            this.dismiss();
        }
    }

    public View getView() {
        return view;
    }
}
