/*
 * Thin wrapper over android.util.Base64. Encoding uses NO_WRAP, so no line breaks enter form
 * fields. Decoding throws IllegalArgumentException on malformed input.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.util.Base64;

/**
 * Base64 编码（标准字母表，不换行）与解码。
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
