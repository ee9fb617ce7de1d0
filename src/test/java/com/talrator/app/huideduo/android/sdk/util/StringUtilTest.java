/*
 * Pins the emptiness check in StringUtil and the text that trimZero makes of weights, including
 * products computed by multiply.
 */
package com.talrator.app.huideduo.android.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void emptinessAndWeightText() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        // A lone space counts as not empty, so isEmpty does no trimming.
        assertFalse(StringUtil.isEmpty(" "));

        // Weights shown on the declaration screens: trailing zeros of the fraction go, whole
        // numbers stay as they are.
        assertEquals("12.5", StringUtil.trimZero("12.50"));
        assertEquals("6", StringUtil.trimZero("6.0"));
        assertEquals("100", StringUtil.trimZero("100"));
        // The whole zero fraction goes, point included, while the zeros before the point stay.
        assertEquals("100", StringUtil.trimZero("100.00"));
        assertEquals("7.5", StringUtil.trimZero(String.valueOf(StringUtil.multiply(3f, 2.5f))));
        // As plain floats, 3f * 2.1f prints 6.2999997. The expected 6.3 therefore shows that
        // multiply does more than a float product before trimZero sees it.
        assertEquals("6.3", StringUtil.trimZero(String.valueOf(StringUtil.multiply(3f, 2.1f))));
    }
}
