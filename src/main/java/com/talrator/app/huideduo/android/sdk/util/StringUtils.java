/*
 * Reads the login values saved through SP as strings, formats amounts to two decimals, and limits
 * numbers typed into an EditText. The limiting methods edit the given Editable in place and then
 * put the cursor at the end, and each call applies at most one trimming rule.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.text.Editable;
import android.widget.EditText;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 登录信息（密钥、uNo、dNo、商户类型）的读取，以及数字输入与显示的处理。
 */
public class StringUtils {

    //请求加密用的密钥，登录时保存
    public static String getKey() {
        // The + "" turns the returned Object into a String; the key must have been saved as a
        // String, because a String default makes get use getString.
        return SP.get("key", "") + "";
    }

    public static String getuNo() {
        return SP.get("uNo", "") + "";
    }

    public static String getdNo() {
        return SP.get("dNo", "") + "";
    }

    //商户类型，登录时保存为 token
    public static String getAuthorization() {
        return SP.get("token", "") + "";
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 保留两位小数，如 12.5 显示为 12.50。
     */
    public static String df(double value) {
        // Locale.US keeps the point as the decimal separator, whatever the device locale.
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 限制输入的数字：整数部分最多 integerLength 位，小数部分最多 decimalLength 位，以 "." 开头时补 0。
     */
    public static void setDispose(EditText editText, Editable s, int integerLength, int decimalLength) {
        String text = s.toString();
        if (text.startsWith(".")) {
            // A leading point becomes "0.", so ".5" becomes "0.5"; the other checks are skipped on
            // this call.
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        if (dot < 0) {
            if (text.length() > integerLength) {
                s.delete(integerLength, text.length());
            }
        } else if (dot > integerLength) {
            // With integerLength 3, "12345.6" has its point at index 5, so characters 3 to 5 are
            // deleted and it becomes "123.6".
            s.delete(integerLength, dot);
        } else if (text.length() - dot - 1 > decimalLength) {
            // With decimalLength 2, "1.234" has 3 decimals, so everything from index 4 is deleted,
            // leaving "1.23".
            s.delete(dot + decimalLength + 1, text.length());
        }
        editText.setSelection(s.length());
    }

    /**
     * 折扣输入：同 setDispose，且不超过 10 折。
     */
    public static void setZKDispose(EditText editText, Editable s, int integerLength, int decimalLength) {
        setDispose(editText, s, integerLength, decimalLength);
        String text = s.toString();
        if (text.length() > 0 && !text.equals(".") && Double.parseDouble(text) > 10) {
            // With two integer digits allowed, "12" becomes "10", and so does "10.5".
            s.replace(0, s.length(), "10");
        }
        editText.setSelection(s.length());
    }
}
