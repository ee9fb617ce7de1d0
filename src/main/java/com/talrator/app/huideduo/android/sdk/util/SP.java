/*
 * Keeps small values in one private preferences file, opened through the context AppUtils holds.
 * put picks the typed setter from the runtime class of the value, and get picks the typed getter
 * from the runtime class of the default, so a key must be read with a default of the same type it
 * was written with.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：按默认值或写入值的类型选择 String、Integer、Boolean、Float、Long。
 */
public class SP {

    private static final String FILE_NAME = "app_data";

    private static SharedPreferences sp() {
        return AppUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as Double, is stored as its toString text, so a Double 1.5
            // comes back as the String "1.5" when read with a String default.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, while the value is already visible in memory to
        // the next get.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default also lands here, as a String read whose fallback is null.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
