/*
 * Registers the application object with AppUtils when the process starts, before any activity runs
 * its own code.
 */
package com.talrator.app.huideduo.android;

import android.app.Application;

import com.talrator.app.huideduo.android.sdk.util.AppUtils;

/**
 * 应用入口：为静态工具类（AppUtils、SP、ToastUtils 等）提供全局 Context。
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
    }
}
