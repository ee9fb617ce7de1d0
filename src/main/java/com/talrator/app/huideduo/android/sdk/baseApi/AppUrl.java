package com.talrator.app.huideduo.android.sdk.baseApi;

/**
 * 网页地址。
 */
public class AppUrl {
    //追溯等 H5 页面
    public static final String AOS_URL = "http://aos.example";
}
