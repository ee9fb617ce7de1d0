/*
 * Checks EditInputFilter as the only filter on an Editable, both one key at a time and as a
 * whole-text replace. It holds the text to digits, one point and at most two decimals, capped at
 * 999999.99.
 */
package com.talrator.app.huideduo.android.sdk.util;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditInputFilterTest {

    /**
     * Each character is appended on its own, so the filter judges every key against the text so
     * far, as typing would. A refused character simply does not appear.
     */
    private static String type(String keys) {
        Editable text = new SpannableStringBuilder();
        text.setFilters(new InputFilter[]{new EditInputFilter()});
        for (char c : keys.toCharArray()) {
            text.append(String.valueOf(c));
        }
        return text.toString();
    }

    @Test
    public void acceptsDigitsWithAtMostTwoDecimalsUpToTheMaximum() {
        assertEquals("12.34", type("12.345"));
        // A leading point is expected to come out with a zero in front of it.
        assertEquals("0.5", type(".5"));
        assertEquals("1.23", type("1.2.3"));
        assertEquals("78", type("7a-8 "));
        // The third decimal is refused. In the next line the seventh whole digit is refused,
        // because it would go past 999999.
        assertEquals("999999.99", type("999999.999"));
        assertEquals("999999", type("9999999"));

        // Pasting a whole value goes through the same rule; deleting is always allowed.
        Editable text = new SpannableStringBuilder("8.5");
        text.setFilters(new InputFilter[]{new EditInputFilter()});
        // A three-decimal value is refused whole, so the old text stays as it was rather than
        // being trimmed to two decimals.
        text.replace(0, text.length(), "3.141");
        assertEquals("8.5", text.toString());
        text.replace(0, text.length(), "3.14");
        assertEquals("3.14", text.toString());
        // Removing the point at index 1 of 3.14 leaves 314.
        text.delete(1, 2);
        assertEquals("314", text.toString());
    }
}
