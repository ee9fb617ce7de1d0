/*
 * Reduces a string to initials for letter indexing. ASCII letters and digits pass through
 * unchanged, and any other character that is not Han is dropped. A Han character is compared with
 * a fixed list of boundary characters under a Chinese collator, and takes the letter of the
 * boundary range it falls in. The collator is created once, on first use, and shared by every
 * caller.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.os.Build;

import java.util.Comparator;
import java.util.Locale;

/**
 * 汉字拼音首字母工具。
 * No pinyin table ships with the app: a Chinese collator orders Han characters by pinyin, so a
 * character's initial is the letter of the last boundary character that does not sort after it.
 * Each boundary is the first character of its letter in that order (there are no pinyin initials
 * i, u and v).
 */
public class PinyinUtils {

    /**
     * LETTERS and BOUNDARIES are index-aligned, 23 entries each. The boundaries must stay in
     * ascending collation order for initialOf to work.
     */
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    // 阿 丷 嚓 咑 妸 发 旮 哈 丌 咔 垃 呣 嗯 喔 妑 七 呥 仨 他 屲 夕 丫 帀
    private static final String BOUNDARIES = "\u963f\u4e37\u5693\u5491\u59b8\u53d1\u65ee\u54c8\u4e0c"
            + "\u5494\u5783\u5463\u55ef\u5594\u5991\u4e03\u5465\u4ee8\u4ed6\u5c72\u5915\u4e2b\u5e00";

    private static Comparator<Object> sCollator;

    /**
     * synchronized, so threads making the first calls at once end up with a single collator.
     */
    private static synchronized Comparator<Object> collator() {
        if (sCollator == null) {
            // android.icu exists from API 24; below it java.text.Collator is backed by the same
            // ICU data on Android. The filters call this from worker threads: a frozen ICU
            // collator may be shared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sCollator = android.icu.text.Collator.getInstance(Locale.CHINA).freeze();
            } else {
                sCollator = java.text.Collator.getInstance(Locale.CHINA);
            }
        }
        return sCollator;
    }

    /**
     * 获取字符串的拼音首字母（小写），如 "张三" 得 "zs"；英文字母和数字原样保留，其它符号去掉。
     */
    public static String getFirstSpell(String chinese) {
        StringBuilder sb = new StringBuilder();
        if (chinese == null) {
            return "";
        }
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            // ASCII letters keep their case, so "Ab-1" gives "Ab1".
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    sb.append(c);
                }
            } else if (isHan(c)) {
                char initial = initialOf(c);
                // A Han character that sorts before the first boundary gets 0 and is left out.
                if (initial != 0) {
                    sb.append(initial);
                }
            }
        }
        return sb.toString();
    }

    private static boolean isHan(char c) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
        }
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    private static char initialOf(char c) {
        String s = String.valueOf(c);
        Comparator<Object> collator = collator();
        // Scans from the last boundary down and stops at the first one that does not sort after c.
        // With ascending boundaries, that is the start of the letter range containing c.
        for (int i = BOUNDARIES.length() - 1; i >= 0; i--) {
            if (collator.compare(s, String.valueOf(BOUNDARIES.charAt(i))) >= 0) {
                return LETTERS.charAt(i);
            }
        }
        return 0;
    }
}
