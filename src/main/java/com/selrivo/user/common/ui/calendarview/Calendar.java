package com.selrivo.user.common.ui.calendarview;

import java.util.Locale;

/**
 * One day of the calendar widget. month is 1-based. The scheme fields are what a caller marks on
 * a day (colour, label, flag); the widget copies them into the drawn day as schemeColor, scheme
 * and highlighted.
 */
public class Calendar {
    public int year;
    public int month;
    public int day;
    /** True when the day belongs to the month a month page shows. */
    public boolean currentMonth = true;
    public int schemeColor;
    public String schemeText;
    public boolean isSchemeDate;
    /** Label drawn under a marked day, and whether the mark is highlighted. */
    public String scheme;
    public boolean highlighted;

    public Calendar() {
    }

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    static Calendar of(java.util.Calendar date) {
        return new Calendar(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Local midnight of this day. */
    public long getTimeInMillis() {
        return toJavaCalendar().getTimeInMillis();
    }

    java.util.Calendar toJavaCalendar() {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        return date;
    }

    /** yyyymmdd as a number, for comparing days. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    /** The key of this day in a scheme map, e.g. "20240307". */
    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%04d%02d%02d", year, month, day);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Calendar && ((Calendar) other).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }
}
