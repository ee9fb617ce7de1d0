/*
 * Pins TimeUtil's day counts between parsed dates and the text its format constants produce.
 * Parsing a day and formatting it again within the same run must show midnight of that same day.
 */
package com.talrator.app.huideduo.android.sdk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    // The filter screens refuse a range when dateDiff(start, end) > 90 or < 0, and round-trip the
    // picked date through getStringToDate / getTime(.., DATE_FORMAT_DATE).
    @Test
    public void dateRangeArithmeticAndFormatting() {
        // The three months add up to 31 + 29 + 30 = 90 days, because February has 29 days in that
        // year. One more day gives 91, which is the first count the screens refuse.
        assertEquals(90, TimeUtil.dateDiff("2024-01-01", "2024-03-31", "yyyy-MM-dd"));
        assertEquals(91, TimeUtil.dateDiff("2024-01-01", "2024-04-01", "yyyy-MM-dd"));
        // A leap day still counts as one day.
        assertEquals(1, TimeUtil.dateDiff("2024-02-28", "2024-02-29", "yyyy-MM-dd"));
        assertEquals(0, TimeUtil.dateDiff("2024-05-06", "2024-05-06", "yyyy-MM-dd"));
        // An end before the start gives a negative count, not an absolute one.
        assertEquals(-3, TimeUtil.dateDiff("2024-05-06", "2024-05-03", "yyyy-MM-dd"));

        long millis = TimeUtil.getStringToDate("2024-03-05", TimeUtil.DATE_FORMAT_DATE);
        assertEquals("2024-03-05", TimeUtil.getTime(millis, TimeUtil.DATE_FORMAT_DATE));
        // A date-only parse lands on midnight, so the time part reads all zeros.
        assertEquals("2024-03-05 00:00:00", TimeUtil.getTime(millis, TimeUtil.DEFAULT_DATE_FORMAT));
        // getTimeToString takes the milliseconds as text, which is why millis is joined to an
        // empty string.
        assertEquals("2024.03.05 00:00:00", TimeUtil.getTimeToString(millis + "", TimeUtil.POINT_DEFAULT_DATE_FORMAT));
        assertEquals("00:00", TimeUtil.getTime(millis, TimeUtil.HOUER));
        // The Date overload is expected to use the date-only pattern.
        assertEquals("2024-03-05", TimeUtil.getTime(new java.util.Date(millis)));
        // getNowTime is expected to equal the current time formatted with DATE_FORMAT_DATE.
        assertEquals(TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE), TimeUtil.getNowTime());
    }
}
