/*
 * Sets up the title bar of an activity whose layout holds a toolbar with a tv_title inside it,
 * and, for the menu variants, an iv_menu view. The overloads build on each other: the resource-id
 * one resolves the title text, and the menu one runs the basic one first and then shows the
 * right-hand button.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talrator.app.huideduo.android.R;

/**
 * 页面顶部标题栏：toolbar 里的 tv_title 显示标题，导航图标作返回键，
 * 需要时 iv_menu 显示右侧按钮。
 */
public class ToolbarHelper {

    public static void init(Activity activity, String title, int navIcon, View.OnClickListener navListener) {
        // The layout must contain these ids, or findViewById returns null and the calls below
        // throw.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Blanks the toolbar's own title, so only tv_title shows text.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(navIcon);
        toolbar.setNavigationOnClickListener(navListener);
        TextView tvTitle = toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    public static void init(Activity activity, int titleRes, int navIcon, View.OnClickListener navListener,
                            int menuIcon, View.OnClickListener menuListener) {
        init(activity, activity.getString(titleRes), navIcon, navListener, menuIcon, menuListener);
    }

    public static void init(Activity activity, String title, int navIcon, View.OnClickListener navListener,
                            int menuIcon, View.OnClickListener menuListener) {
        init(activity, title, navIcon, navListener);
        ImageView ivMenu = activity.findViewById(R.id.iv_menu);
        ivMenu.setImageResource(menuIcon);
        // The basic init never touches iv_menu, so unless this variant runs, it keeps the
        // visibility set in the layout.
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setOnClickListener(menuListener);
    }
}
