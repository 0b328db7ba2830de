// Stand-in for com.haibin.calendarview.Calendar (haibin CalendarView, not served): one day of the
// calendar, with its lunar-calendar text and an optional mark (scheme) and mark colour.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.io.Serializable;
import java.util.GregorianCalendar;

public class Calendar implements Serializable {
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int year;
    /** 1 to 12. */
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    boolean isSameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    /**
     * The day in the Chinese lunar calendar: a festival's name on festivals, the month's name
     * ("正月", "闰四月"...) on a lunar month's first day, otherwise the day ("初五", "廿三"...).
     */
    public String getLunar() {
        // Computes the text from the date each time it is called and names only three solar
        // festivals and no solar terms; in the library, getLunar returns text that the view works
        // out when it builds its days, and that text also covers solar terms.
        switch (month * 100 + day) {
            case 101:
                return "元旦";
            case 501:
                return "劳动节";
            case 1001:
                return "国庆节";
            default:
                break;
        }
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis());
        int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        if (!leap) {
            switch (lunarMonth * 100 + lunarDay) {
                case 101:
                    return "春节";
                case 115:
                    return "元宵节";
                case 505:
                    return "端午节";
                case 707:
                    return "七夕";
                case 815:
                    return "中秋节";
                case 909:
                    return "重阳节";
                case 1208:
                    return "腊八节";
                default:
                    break;
            }
            if (lunarMonth == 12 && lunarDay == lunar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)) {
                return "除夕";
            }
        }
        if (lunarDay == 1) {
            return (leap ? "闰" : "") + LUNAR_MONTHS[lunarMonth - 1];
        }
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        return DAY_TENS[lunarDay / 10] + DAY_UNITS[(lunarDay - 1) % 10];
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
