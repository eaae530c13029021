// Stand-in for XUtil (not served): the current date and the year of a date.
package com.xuexiang.xutil.data;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    private DateUtils() {
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
}
