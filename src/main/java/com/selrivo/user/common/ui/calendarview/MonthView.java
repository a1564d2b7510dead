/*
 * Builds a 42-day list around a month and forwards the base view's drawing hooks to subclass
 * hooks. The scheme and selected flags are passed as true because the base view calls those hooks
 * only for a marked or a selected day.
 */
package com.selrivo.user.common.ui.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** One month as a six-row grid starting on Sunday; days of the months around it fill the edges. */
public abstract class MonthView extends BaseView {
    int year;
    int month;

    public MonthView(Context context) {
        super(context);
    }

    void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        days.clear();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        // Backs up to the Sunday on or before the 1st. For example, 1 March 2024 is a Friday (6),
        // so the grid starts on 25 February and its 42 days end on 6 April.
        date.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - date.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            Calendar day = Calendar.of(date);
            // Edge days from the neighbouring months are flagged so the subclass can draw them
            // differently.
            day.currentMonth = day.month == month;
            days.add(day);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Draws a marked day; false leaves the day drawn as unmarked. */
    protected abstract boolean onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    boolean drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        return onDrawScheme(canvas, calendar, x, y, true);
    }

    @Override
    void drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        onDrawSelected(canvas, calendar, x, y, hasScheme, true);
    }

    @Override
    void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
