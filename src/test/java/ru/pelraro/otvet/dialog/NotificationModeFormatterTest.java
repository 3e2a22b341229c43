/*
 * Tests NotificationModeFormatter's handling of silent-hours times given as seconds of the day.
 * formatTime and formatRange show such times with an unpadded hour and two-digit minutes.
 * isInRange takes a moment in milliseconds and checks it against a start and an end in seconds.
 * The range tests build every moment on one fixed calendar day through today, so only the hour and
 * minute change. One range wraps past midnight and one lies inside a day.
 */
package ru.pelraro.otvet.dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The silent-hours times: seconds of the day shown as H:MM, and whether a moment falls in the range. */
@RunWith(RobolectricTestRunner.class)
public class NotificationModeFormatterTest {

    /**
     * Seconds in an hour and in a minute, the unit that all three formatter methods take for times
     * of day.
     */
    static final int H = 3600, M = 60;

    /**
     * Only the hour and minute vary, and the fields below the minute are zero, so today(14, 0)
     * lands exactly on an end of 14 * H.
     */
    static long today(int hour, int minute) {
        return new GregorianCalendar(2026, 11, 17, hour, minute).getTimeInMillis();
    }

    @Test
    public void timesShowHoursAndTwoDigitMinutes() {
        assertEquals("0:00", NotificationModeFormatter.formatTime(0));
        // 7 * H + 5 * M is 25500 seconds, which shows as 7:05: the minute is padded to two digits
        // and the hour is not.
        assertEquals("7:05", NotificationModeFormatter.formatTime(7 * H + 5 * M));
        assertEquals("23:00 - 8:00", NotificationModeFormatter.formatRange(23 * H, 8 * H));
    }

    @Test
    public void rangeOverMidnightTakesBothEveningAndMorning() {
        // The start, 23:00, comes after the end, 8:00, so the range wraps: 23:30 and 7:59 lie
        // inside, and 8:01 and 22:59 lie just outside.
        assertTrue(NotificationModeFormatter.isInRange(today(23, 30), 23 * H, 8 * H));
        assertTrue(NotificationModeFormatter.isInRange(today(7, 59), 23 * H, 8 * H));
        assertFalse(NotificationModeFormatter.isInRange(today(8, 1), 23 * H, 8 * H));
        assertFalse(NotificationModeFormatter.isInRange(today(22, 59), 23 * H, 8 * H));
    }

    @Test
    public void rangeWithinADayHasBothEnds() {
        assertTrue(NotificationModeFormatter.isInRange(today(13, 0), 13 * H, 14 * H));
        // 14:00 sharp still counts as inside, so the end is inclusive; one minute later it is out.
        assertTrue(NotificationModeFormatter.isInRange(today(14, 0), 13 * H, 14 * H));
        assertFalse(NotificationModeFormatter.isInRange(today(14, 1), 13 * H, 14 * H));
        assertFalse(NotificationModeFormatter.isInRange(today(3, 0), 13 * H, 14 * H));
    }
}
