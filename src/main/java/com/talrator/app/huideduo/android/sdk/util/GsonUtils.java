/*
 * Each instance owns its own Gson, so separate instances never share one.
 */
package com.talrator.app.huideduo.android.sdk.util;

import com.google.gson.Gson;

/**
 * 提供 Gson 实例
 */
public class GsonUtils {
    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }
}
