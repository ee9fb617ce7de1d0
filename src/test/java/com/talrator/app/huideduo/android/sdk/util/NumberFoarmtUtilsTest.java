/*
 * Pins the money text made by getNumberDectail: comma grouping, exactly two decimals, a minus sign
 * for negatives, and rounding of inputs that binary floating point does not hold exactly.
 */
package com.talrator.app.huideduo.android.sdk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberFoarmtUtilsTest {

    @Test
    public void moneyHasGroupingAndTwoRoundedDecimals() {
        assertEquals("0.00", NumberFoarmtUtils.getNumberDectail(0));
        assertEquals("1,234,567.50", NumberFoarmtUtils.getNumberDectail(1234567.5));
        // The double nearest 2.345 is slightly smaller than 2.345, yet 2.35 is expected.
        assertEquals("2.35", NumberFoarmtUtils.getNumberDectail(2.345));
        assertEquals("2.50", NumberFoarmtUtils.getNumberDectail(25000 / 10000.0));
        // 0.6f * 3f gives a float that is not exactly 1.8, and widening it to double keeps its
        // extra digits. It must still read 1.80.
        assertEquals("1.80", NumberFoarmtUtils.getNumberDectail(0.6f * 3f));
        assertEquals("-12.30", NumberFoarmtUtils.getNumberDectail(-12.3));
    }
}
