/*
 * InputFilter that builds the text as it would read after the edit and checks it against the
 * pattern and the maximum. It then accepts the edit, rewrites it or cancels it.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额/重量输入限制：只能输入数字和一个小数点，小数最多两位，数值不超过 MAX_VALUE。
 * 开头输入小数点时补成 "0."。不合规的输入整段丢弃（原内容不变），删除总是允许。
 */
public class EditInputFilter implements InputFilter {
    /** 最大值 */
    private static final double MAX_VALUE = 999999.99;
    /** 小数点后的位数 */
    private static final int POINTER_LENGTH = 2;
    private static final Pattern PATTERN = Pattern.compile("\\d*(\\.\\d{0," + POINTER_LENGTH + "})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // An empty replacement is a deletion; returning null accepts it.
        if (input.isEmpty()) {
            return null;
        }
        if (dstart == 0 && input.startsWith(".")) {
            input = "0" + input;
        }
        // This is the whole text after the edit, e.g. dest "12.3" plus "4" at the end gives
        // "12.34"; a further "5" gives "12.345", which fails the pattern.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (!PATTERN.matcher(result).matches()
                || (!result.equals(".") && Double.parseDouble(result) > MAX_VALUE)) {
            // 不合规：保留被替换的原内容
            return dest.subSequence(dstart, dend);
        }
        // Null keeps the source as typed, spans included; only the "0." rewrite returns new text.
        return input.equals(source.subSequence(start, end).toString()) ? null : input;
    }
}
