/*
 * Checks TimeUtils' day bounds and month lengths against dates built in the JVM's default time
 * zone. A helper builds each date from a one-based month and an explicit millisecond. The day test
 * expects a span from the first to the last millisecond of the day, and the month test covers leap
 * and common Februaries, a 30-day month and December.
 */
package com.melvitix.tools.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The bounds that the day, week, month and year statistics query between. */
public class TimeUtilsTest {

    /**
     * Calendar months are zero-based, so 2 becomes 1, which is February. The millisecond is set
     * separately because this constructor takes none, so the field is always set explicitly.
     */
    private static Date date(int year, int month, int day, int hour, int minute, int second, int millis) {
        Calendar calendar = new GregorianCalendar(year, month - 1, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, millis);
        return calendar.getTime();
    }

    @Test
    public void dayBoundsCoverTheWholeDay() {
        // A leap day at an arbitrary time checks that the bounds do not depend on the hour.
        Date noon = date(2024, 2, 29, 13, 45, 12, 345);
        assertEquals(date(2024, 2, 29, 0, 0, 0, 0), TimeUtils.INSTANCE.getStartTimeByDay(noon));
        // The end bound is the last millisecond, 23:59:59.999, so a query between the two bounds
        // covers the whole day.
        assertEquals(date(2024, 2, 29, 23, 59, 59, 999), TimeUtils.INSTANCE.getEndTimeByDay(noon));
    }

    @Test
    public void monthEndFollowsTheMonthLength() {
        assertEquals(29, TimeUtils.INSTANCE.getDaysByMonth(date(2024, 2, 10, 8, 0, 0, 0)));
        // 2023 is not a leap year, and a time late on the last day must not spill into March.
        assertEquals(28, TimeUtils.INSTANCE.getDaysByMonth(date(2023, 2, 28, 23, 0, 0, 0)));
        assertEquals(30, TimeUtils.INSTANCE.getDaysByMonth(date(2024, 4, 30, 0, 0, 0, 0)));
        // The year statistics end on the last day of December.
        assertEquals(31, TimeUtils.INSTANCE.getDaysByMonth(date(2024, 12, 1, 0, 0, 0, 0)));
    }
}
