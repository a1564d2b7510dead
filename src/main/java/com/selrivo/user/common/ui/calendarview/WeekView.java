/*
 * Holds the seven days of one Sunday-to-Saturday week and forwards the base view's drawing hooks
 * to subclass hooks without the y coordinate. That coordinate is always 0 because seven days fill
 * a single row.
 */
package com.selrivo.user.common.ui.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/** One week, Sunday to Saturday, as a single row. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    void setWeek(java.util.Calendar sunday) {
        days.clear();
        // Replacing the list and invalidating redraws the row; the height stays at one row because
        // it is derived from the list size.
        days.addAll(daysOf(sunday));
        invalidate();
    }

    /**
     * Shared by setWeek and CalendarView.notifyWeek. It steps a clone, so the Calendar passed in
     * is left unchanged, and returns seven consecutive days starting from it, whatever weekday it
     * is.
     */
    static List<Calendar> daysOf(java.util.Calendar sunday) {
        List<Calendar> week = new ArrayList<>();
        java.util.Calendar date = (java.util.Calendar) sunday.clone();
        for (int i = 0; i < 7; i++) {
            week.add(Calendar.of(date));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    /** Draws a marked day; false leaves the day drawn as unmarked. */
    protected abstract boolean onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    boolean drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        return onDrawScheme(canvas, calendar, x, true);
    }

    @Override
    void drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        onDrawSelected(canvas, calendar, x, hasScheme, true);
    }

    @Override
    void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
