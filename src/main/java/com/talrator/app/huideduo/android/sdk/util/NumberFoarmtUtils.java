/*
 * Formats amounts with comma grouping and exactly two decimals.
 */
package com.talrator.app.huideduo.android.sdk.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额显示格式
 */
public class NumberFoarmtUtils {

    /**
     * 千位分隔、保留两位小数（按显示的十进制值四舍五入，2.345 得 2.35），例如 1234567.5 显示为 1,234,567.50
     */
    public static String getNumberDectail(double number) {
        // US symbols keep the comma and dot fixed whatever the device locale.
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // BigDecimal.valueOf works from Double.toString, which is why 2.345 rounds as the decimal
        // it displays.
        return format.format(BigDecimal.valueOf(number));
    }
}
