/*
 * Static helpers that cut out the text between two markers and convert strings to int, long or
 * double. Each returns a caller-supplied default instead of failing. Every method first checks for
 * null or empty input, so the default also covers missing text.
 */
package com.huawei.rtc.utils;

public class HRTCParser {
    public static final int BUTT = -1;

    /**
     * 从字串中解析出两个关键字之间的值
     * @param jsonValue 源字串
     * @param keyWordBegin 起始关键字
     * @param keyWordEnd 结束关键字
     * @param defaultValue 默认字串
     * @return 关键字对应的值
     */
    public static String findStringElement(String jsonValue, String keyWordBegin, String keyWordEnd, String defaultValue) {
        String resStr = defaultValue;
        if (null != jsonValue && !jsonValue.equals("")) {
            // Only the first occurrence of keyWordBegin counts. A null keyWordBegin or keyWordEnd
            // makes indexOf throw NullPointerException.
            int private_key_start = jsonValue.indexOf(keyWordBegin);
            // The end marker is searched for only past the whole begin marker. For "a=[5]" with
            // "[" and "]", the search starts at index 3, finds "]" at 4, and yields "5".
            int private_key_end = jsonValue.indexOf(keyWordEnd, private_key_start + keyWordBegin.length());
            // The BUTT checks catch a missing marker: if the begin marker is absent, or the end
            // marker is absent after it, the default is returned. For "a=[]", the result is the
            // empty string, not the default.
            if (BUTT != private_key_start && BUTT != private_key_end && private_key_end > private_key_start) {
                resStr = jsonValue.substring(private_key_start + keyWordBegin.length(),
                    private_key_end);
            }
        }

        return resStr;
    }

    /**
     * 字串转换成整型
     * @param str int型字串
     * @param defaultValue 默认int值
     * @return 字串的整型值
     */
    public static int stringToInt(String str, int defaultValue){
        int val = defaultValue;
        if (null != str && !str.equals("")) {
            try {
                // No surrounding spaces are allowed, so " 42" gives the default, as does any value
                // outside the int range.
                val = Integer.parseInt(str);
            } catch (NumberFormatException er) {
                val = defaultValue;
            }
        }

        return val;
    }

    /**
     * 字串转换成长整型
     * @param str long型字串
     * @param defaultValue 默认long值
     * @return 字串的长整型值
     */
    public static long stringToLong(String str, long defaultValue){
        long val = defaultValue;
        if (null != str && !str.equals("")) {
            try {
                // A suffix such as "12L" or a decimal such as "1.5" is rejected, and the default
                // is returned.
                val = Long.parseLong(str);
            } catch (NumberFormatException er) {
                val = defaultValue;
            }
        }

        return val;
    }

    /**
     * 字串转换成浮点型
     * @param str double型字串
     * @param defaultValue 默认double值
     * @return 字串的浮点型值
     */
    public static double stringToDouble(String str, double defaultValue){
        double val = defaultValue;
        if (null != str && !str.equals("")) {
            try {
                // Double.parseDouble trims whitespace and accepts forms such as "1e3" or "NaN", so
                // those parse rather than giving the default.
                val = Double.parseDouble(str);
            } catch (NumberFormatException er) {
                val = defaultValue;
            }
        }

        return val;
    }
}
