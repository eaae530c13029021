/*
 * Formats millisecond or second timestamps with a pattern the caller gives, and parses "yyyy-MM-dd
 * HH:mm:ss" strings to compare or subtract them. The formatting methods catch any exception and
 * return an empty string. Parsing returns null on failure, and the comparison methods then answer
 * false or zero. Each call builds its own SimpleDateFormat, so no formatter state is shared.
 */
package evsavik.com.framework.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */

public class DateUtil {
    private static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    public static String formatString(String str, String pattenr) {
        try {
            // A null or non-numeric string throws NumberFormatException here, which the catch
            // turns into "".
            Long timestampValue = Long.parseLong(str);
            SimpleDateFormat format = new SimpleDateFormat(pattenr);
            return format.format(timestampValue);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String format(long timestamp, String pattenr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattenr);
            return format.format(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatUnix(String str, String pattenr) {
        try {
            Long timestampValue = Long.parseLong(str);
            SimpleDateFormat format = new SimpleDateFormat(pattenr);
            // The value is in seconds, so "1" becomes 1000 ms; values above Long.MAX_VALUE / 1000
            // wrap silently when multiplied.
            return format.format(new Date(timestampValue * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 传递两个时间来判断是否过期
     * 如果d1的时间比d2的时间早，说明过期，反之则没过期。
     *
     * @param date1 第一个时间
     * @param date2 第二个时间
     */
    public static boolean timesOut(String date1, String date2) {
        // Either string failing to parse yields null here, which counts as not timed out.
        Date d1 = parseDateByPattern(date1, yyyyMMddHHmmss);
        Date d2 = parseDateByPattern(date2, yyyyMMddHHmmss);
        if (d1 == null || d2 == null)
            return false;
        // Integer division truncates toward zero, so if d1 is only 500 ms earlier, count is 0 and
        // the result is false.
        long count = (d1.getTime() - d2.getTime()) / 1000;

        if (count < 0)
            return true;
        else
            return false;
    }

    /**
     * 取两个时间的差值
     *
     * @return 返回绝对差值（秒）
     */
    public static int getTimeDelta(Date date1, Date date2) {
        // The result is absolute and truncated to whole seconds: 10:00:05 against 10:00:00 gives 5
        // in either order.
        long count = (date1.getTime() - date2.getTime()) / 1000;

        return count > 0 ? (int) count : (int) Math.abs(count);
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 解析两个时间并取绝对差值（秒）
     */
    public static int getTimeDelta(String date1, String date2) {
        Date d1 = parseDateByPattern(date1, yyyyMMddHHmmss);
        Date d2 = parseDateByPattern(date2, yyyyMMddHHmmss);
        // A string that fails to parse leaves no time to count.
        if (d1 == null || d2 == null)
            return 0;
        return getTimeDelta(d1, d2);
    }

    /**
     * 使用某个样式来解析时间，解析失败返回null
     *
     * @param date         时间
     * @param datePatterns 样式，如yyyy-MM-dd HH:mm:ss
     */
    public static Date parseDateByPattern(String date, String datePatterns) {
        Date datetime = null;
        SimpleDateFormat sf = new SimpleDateFormat(datePatterns);
        try {
            // Only ParseException is caught; DateFormat.parse reads from the start of the string
            // and may ignore trailing text.
            datetime = sf.parse(date);
        } catch (ParseException e) {
            Log.e("PurchaseTime", e.toString());
        }
        return datetime;
    }
}
