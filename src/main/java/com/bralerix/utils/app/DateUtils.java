/*
 * Counts calendar days between two dates in the default time zone. Each date is moved to noon and
 * converted to local wall-clock millis, and the difference is divided by a day's length.
 */
package com.bralerix.utils.app;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Calendar days from the first date to the second (negative when the second is earlier). */
    public static int differentDays(Date from, Date to) {
        // For example, 23:00 on the 1st to 01:00 on the 3rd becomes noon to noon, which is 48
        // hours and gives 2. Across a daylight saving change, the added DST offset restores the
        // missing hour so the division stays whole.
        return (int) ((startOfDay(to) - startOfDay(from)) / (24L * 60 * 60 * 1000));
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Noon keeps daylight-saving shifts from moving the day boundary.
        return c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
    }
}
