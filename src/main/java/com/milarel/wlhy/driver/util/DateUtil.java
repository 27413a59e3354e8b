/*
 * Shifts dates by whole days and formats dates with a pattern under the Chinese locale.
 */
package com.milarel.wlhy.driver.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The date moved by the given number of days, negative for earlier.
     */
    public static Date getBeforeAfterDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding by day of month rolls over month and year ends, so day 30 of a 31-day month plus
        // 3 gives day 2 of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String toPattern(Date date, String pattern) {
        // A new formatter per call means calls share no formatter state.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getNowString(String pattern) {
        return toPattern(new Date(), pattern);
    }
}
