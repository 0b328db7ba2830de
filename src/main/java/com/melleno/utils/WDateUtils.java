/*
 * Formats Date objects or epoch milliseconds with SimpleDateFormat patterns in the default locale
 * and time zone, and parses strings back into Date or milliseconds.
 */
package com.melleno.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WDateUtils {

    public static String YYYYMMDD(Date date) {
        return formatDate(date, "yyyy/MM/dd");
    }

    public static String YYYYMMDD(long date) {
        return formatDate(date, "yyyy/MM/dd");
    }

    public static String YYYYMMDDHHmm(Date date) {
        return formatDate(date, "yyyy/MM/dd HH:mm");
    }

    public static String YYYYMMDDHHmm(long date) {
        return formatDate(date, "yyyy/MM/dd HH:mm");
    }

    public static String formatDate(Date mDate, String dateFormat) {
        return formatDate(mDate.getTime(), dateFormat);
    }

    public static String formatDate(long mDate, String dateFormat) {
        // Creating a fresh formatter on each call means no formatter state is shared between
        // callers.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(new Date(mDate));
    }

    /*
     * 将字符串转为时间戳
     */
    public static long stringToLong(String time, String dateFormat) throws ParseException {
        Date date = stringToDate(time, dateFormat);
        if (date == null) {
            return 0;
        }
        return dateToLong(date);
    }

    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        // Parsing is lenient by default, so out-of-range fields roll over instead of failing,
        // while text that does not match the pattern throws ParseException.
        return new SimpleDateFormat(formatType).parse(strTime);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }
}
