package medical.gzmedical.com.companyproject.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates for the booking screens. Date strings are year-month-day with '-' ("2024-03-05"; the
 * parsers also take unpadded "2024-3-5"), in the device's time zone.
 */
public class DateUtil {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * Number of days offered by the booking date lists, today included.
     */
    private static final int DAYS = 7;
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK2 = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Milliseconds since 1970 to "yyyy-MM-dd", e.g. 1709568000000 gives "2024-03-05" in China.
     */
    public static String stampToYMD(long millis) {
        return format("yyyy-MM-dd", new Date(millis));
    }

    /**
     * Midnight at the start of the given "yyyy-M-d" day in milliseconds, or 0 when the text is
     * not such a date.
     */
    public static long yymmddToStamp(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * Midnight at the start of today in milliseconds.
     */
    public static long getCurDayStamp() {
        return startOfToday().getTimeInMillis();
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurDateString() {
        return format("yyyy-MM-dd", new Date());
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDateString() {
        return getCurDateString();
    }

    /**
     * Whole days from start to end (both in milliseconds), e.g. today's and tomorrow's midnight
     * give 1. Negative when end is earlier.
     */
    public static int timeInterval(long start, long end) {
        return (int) Math.round((end - start) / (double) DAY_MILLIS);
    }

    /**
     * Weekday of a date as "周一" ... "周日". Takes "yyyy-M-d", or "M-d" meaning the next such day
     * from today on. An unreadable date gives "".
     */
    public static String getWeek(String date) {
        Calendar c = toCalendar(date);
        return c == null ? "" : WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Weekday of a date as "星期一" ... "星期日"; same input as getWeek.
     */
    public static String getWeek2(String date) {
        Calendar c = toCalendar(date);
        return c == null ? "" : WEEK2[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The seven days from today as "yyyy-MM-dd".
     */
    public static List<String> getSevendate() {
        return sevenDays("yyyy-MM-dd");
    }

    /**
     * The seven days from today as "MM-dd", for the date strip of the booking screen.
     */
    public static List<String> getSevendate2() {
        return sevenDays("MM-dd");
    }

    /**
     * The seven days from today as "yyyy-MM-dd", in an ArrayList (callers cast it).
     */
    public static List<String> getSevendate3() {
        return sevenDays("yyyy-MM-dd");
    }

    /**
     * The seven days from today as labels such as "03月05日".
     */
    public static List<String> getSevendate4() {
        return sevenDays("MM月dd日");
    }

    /**
     * The seven days from today as "今天 03-05", "明天 03-06", then "周四 03-07" and so on.
     */
    public static List<String> get7dateAndweek() {
        List<String> list = new ArrayList<>();
        Calendar c = startOfToday();
        for (int i = 0; i < DAYS; i++) {
            String day;
            if (i == 0) {
                day = "今天";
            } else if (i == 1) {
                day = "明天";
            } else {
                day = WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
            }
            list.add(day + " " + format("MM-dd", c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static ArrayList<String> sevenDays(String pattern) {
        ArrayList<String> list = new ArrayList<>();
        Calendar c = startOfToday();
        for (int i = 0; i < DAYS; i++) {
            list.add(format(pattern, c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static Calendar startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        sdf.setLenient(false);
        try {
            return sdf.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar toCalendar(String date) {
        if (date == null) {
            return null;
        }
        String text = date.trim();
        Date parsed = parseDate(text);
        if (parsed != null && text.split("-").length == 3) {
            Calendar c = Calendar.getInstance();
            c.setTime(parsed);
            return c;
        }
        // "M-d": this year's day, or next year's when it has already passed.
        String[] parts = text.split("-");
        if (parts.length != 2) {
            return null;
        }
        try {
            int month = Integer.parseInt(parts[0].trim());
            int day = Integer.parseInt(parts[1].trim());
            Calendar today = startOfToday();
            Calendar c = startOfToday();
            c.setLenient(false);
            c.set(Calendar.MONTH, month - 1);
            c.set(Calendar.DAY_OF_MONTH, day);
            c.getTimeInMillis();
            if (c.before(today)) {
                c.add(Calendar.YEAR, 1);
            }
            return c;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
