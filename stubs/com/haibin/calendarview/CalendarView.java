// Stand-in for com.haibin.calendarview.CalendarView (haibin CalendarView, not served): a month grid
// with a week-day bar, swiped sideways to change month, days tapped to select, marks (schemes) for
// given days, and a year panel to jump to a month of another year.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends FrameLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF046CEA;
    private static final int DEFAULT_SCHEME_COLOR = 0xFFEC407A;

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private int panelYear;
    private Calendar selected;
    private final List<Calendar> schemes = new ArrayList<>();
    private OnDateSelectedListener dateSelectedListener;
    private OnYearChangeListener yearChangeListener;
    private boolean weekMode = false;

    private final LinearLayout monthPanel;
    private final MonthView monthView;
    private final LinearLayout yearPanel;
    private final TextView yearTitle;
    private final float density;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // No custom attributes are read from attrs, so colours, week start, date range and the
        // month view class are fixed here; the library reads all of these from its XML attributes.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = day(curYear, curMonth, curDay);

        monthPanel = new LinearLayout(context);
        monthPanel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String weekDay : WEEK_DAYS) {
            TextView tv = new TextView(context);
            tv.setText(weekDay);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, dp(6), 0, dp(6));
            weekBar.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        monthPanel.addView(weekBar);
        monthView = new MonthView(context);
        monthPanel.addView(monthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(monthPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The year panel shows one year as twelve month names, and the arrows step it one year at
        // a time. The library's year view pages through years of small month grids instead.
        yearPanel = new LinearLayout(context);
        yearPanel.setOrientation(LinearLayout.VERTICAL);
        yearPanel.setBackgroundColor(Color.WHITE);
        yearPanel.setVisibility(GONE);
        LinearLayout yearBar = new LinearLayout(context);
        yearBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow(context, "<", -1);
        yearTitle = new TextView(context);
        yearTitle.setGravity(Gravity.CENTER);
        yearTitle.setTextSize(18);
        TextView next = arrow(context, ">", 1);
        yearBar.addView(previous);
        yearBar.addView(yearTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        yearBar.addView(next);
        yearPanel.addView(yearBar);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 4; col++) {
                final int month = row * 4 + col + 1;
                TextView cell = new TextView(context);
                cell.setText(month + "月");
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, dp(14), 0, dp(14));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeYearSelectLayout();
                        showMonth(panelYear, month);
                        selectDefaultDayOfShownMonth();
                    }
                });
                line.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            yearPanel.addView(line);
        }
        addView(yearPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView arrow(Context context, String text, final int step) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(18);
        tv.setPadding(dp(16), dp(10), dp(16), dp(10));
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                panelYear += step;
                yearTitle.setText(String.valueOf(panelYear));
                if (yearChangeListener != null) {
                    yearChangeListener.onYearChange(panelYear);
                }
            }
        });
        return tv;
    }

    private int dp(float value) {
        return (int) (value * density);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Marks these days with their scheme text and colour; replaces the marks set before. */
    public void setSchemeDate(List<Calendar> mSchemeDate) {
        schemes.clear();
        if (mSchemeDate != null) {
            schemes.addAll(mSchemeDate);
        }
        monthView.invalidate();
    }

    /** Shows the year panel at year; picking a month there shows that month. */
    public void showYearSelectLayout(int year) {
        panelYear = year;
        yearTitle.setText(String.valueOf(year));
        yearPanel.setVisibility(VISIBLE);
        monthPanel.setVisibility(INVISIBLE);
    }

    private void closeYearSelectLayout() {
        yearPanel.setVisibility(GONE);
        monthPanel.setVisibility(VISIBLE);
    }

    /** Goes back to today's month and selects today. */
    public void scrollToCurrent() {
        closeYearSelectLayout();
        showMonth(curYear, curMonth);
        select(day(curYear, curMonth, curDay), false);
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        monthView.requestLayout();
        monthView.invalidate();
    }

    private void showMonth(int year, int month) {
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        monthView.requestLayout();
        monthView.invalidate();
        if (oldYear != year && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    /** After a month change: today if the month holds it, otherwise its first day. */
    private void selectDefaultDayOfShownMonth() {
        if (shownYear == curYear && shownMonth == curMonth) {
            select(day(curYear, curMonth, curDay), false);
        } else {
            select(day(shownYear, shownMonth, 1), false);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        monthView.invalidate();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(calendar, isClick);
        }
    }

    /**
     * No lower or upper month bound applies here. The library stops scrolling at the ends of its
     * set date range.
     */
    private void moveMonth(int step) {
        int index = shownYear * 12 + (shownMonth - 1) + step;
        showMonth(index / 12, index % 12 + 1);
        selectDefaultDayOfShownMonth();
    }

    /** The 42 days of the 6-week grid of the shown month, starting on the Sunday on or before the 1st. */
    private List<Calendar> gridDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        // Weeks always start on Sunday here. The library can also start them on Monday or
        // Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> days = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            days.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** In week mode only the row holding the selected day shows; otherwise all six. */
    private int firstRow(List<Calendar> days) {
        if (weekMode) {
            for (int i = 0; i < days.size(); i++) {
                if (days.get(i).isSameDay(selected)) {
                    return i / 7;
                }
            }
        }
        return 0;
    }

    private Calendar schemeOf(Calendar calendar) {
        for (Calendar scheme : schemes) {
            if (scheme.isSameDay(calendar)) {
                return scheme;
            }
        }
        return null;
    }

    /**
     * Days and marks are drawn in one fixed style here. In the library, an XML attribute chooses
     * which month view class draws them.
     */
    private class MonthView extends View {
        private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint lunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GestureDetector detector;

        MonthView(Context context) {
            super(context);
            dayPaint.setTextAlign(Paint.Align.CENTER);
            dayPaint.setTextSize(dp(15));
            lunarPaint.setTextAlign(Paint.Align.CENTER);
            lunarPaint.setTextSize(dp(10));
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                // A fling changes the month at once, with no paging animation. The library turns
                // months with a view pager.
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // A sideways swipe turns the month: to the left shows the next one.
                    if (Math.abs(velocityX) > Math.abs(velocityY)) {
                        moveMonth(velocityX < 0 ? 1 : -1);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    List<Calendar> days = gridDays();
                    int col = (int) (e.getX() / (getWidth() / 7f));
                    int row = firstRow(days) + (int) (e.getY() / rowHeight());
                    int index = row * 7 + Math.max(0, Math.min(6, col));
                    if (index < 0 || index >= days.size()) {
                        return false;
                    }
                    Calendar tapped = days.get(index);
                    if (tapped.getMonth() != shownMonth) {
                        showMonth(tapped.getYear(), tapped.getMonth());
                    }
                    select(tapped, true);
                    return true;
                }
            });
        }

        private float rowHeight() {
            return dp(48);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int rows = weekMode ? 1 : 6;
            int height = resolveSize((int) (rowHeight() * rows), heightMeasureSpec);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return detector.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            List<Calendar> days = gridDays();
            float cellWidth = getWidth() / 7f;
            float rowHeight = rowHeight();
            int first = firstRow(days);
            int rows = weekMode ? 1 : 6;
            for (int r = 0; r < rows; r++) {
                for (int col = 0; col < 7; col++) {
                    Calendar calendar = days.get((first + r) * 7 + col);
                    float cx = col * cellWidth + cellWidth / 2;
                    float top = r * rowHeight;
                    boolean inMonth = calendar.getMonth() == shownMonth;
                    boolean isSelected = calendar.isSameDay(selected);
                    boolean isToday = calendar.getYear() == curYear && calendar.getMonth() == curMonth
                            && calendar.getDay() == curDay;
                    if (isSelected) {
                        markPaint.setColor(SELECTED_COLOR);
                        canvas.drawCircle(cx, top + rowHeight / 2, Math.min(cellWidth, rowHeight) / 2 - dp(2), markPaint);
                    }
                    int textColor = isSelected ? Color.WHITE : isToday ? SELECTED_COLOR
                            : inMonth ? 0xFF333333 : 0xFFCCCCCC;
                    dayPaint.setColor(textColor);
                    lunarPaint.setColor(isSelected ? Color.WHITE : inMonth ? 0xFF999999 : 0xFFDDDDDD);
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, top + rowHeight * 0.48f, dayPaint);
                    Calendar scheme = schemeOf(calendar);
                    if (scheme != null && scheme.getScheme() != null) {
                        lunarPaint.setColor(isSelected ? Color.WHITE
                                : scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : DEFAULT_SCHEME_COLOR);
                        canvas.drawText(scheme.getScheme(), cx, top + rowHeight * 0.8f, lunarPaint);
                    } else {
                        canvas.drawText(calendar.getLunar(), cx, top + rowHeight * 0.8f, lunarPaint);
                    }
                    if (scheme != null) {
                        markPaint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : DEFAULT_SCHEME_COLOR);
                        canvas.drawCircle(cx + cellWidth / 4, top + rowHeight * 0.2f, dp(3), markPaint);
                    }
                }
            }
        }
    }
}
