/*
 * Loads URLs into ImageViews with Glide. Glide.with(imageView) ties each request to the lifecycle
 * of the view's host. The circle variant crops the image to a circle before display.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载
 */
public class GlideLoadUtil {

    /**
     * 按原样加载网络图片
     */
    public static void loadNormalImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 加载圆形头像
     */
    public static void loadCirclePhoto(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
