/*
 * Small helpers for empty checks, for trimming trailing zeros from decimal text, and for
 * multiplying floats through BigDecimal.
 */
package com.talrator.app.huideduo.android.sdk.util;

import java.math.BigDecimal;

/**
 * 字符串与数值的小工具
 */
public class StringUtil {

    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 去掉小数末尾多余的 0 和小数点，例如 12.50 -> 12.5，6.0 -> 6；没有小数点的原样返回
     */
    public static String trimZero(String number) {
        if (number == null || number.indexOf('.') < 0) {
            return number;
        }
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /**
     * 按十进制相乘，避免 float 直接相乘的误差，例如 3 x 2.1 = 6.3
     */
    public static float multiply(float a, float b) {
        // Float.toString gives the shortest text for each float, so 2.1f enters BigDecimal as
        // exactly 2.1 and not as its binary value.
        return new BigDecimal(Float.toString(a)).multiply(new BigDecimal(Float.toString(b))).floatValue();
    }
}
