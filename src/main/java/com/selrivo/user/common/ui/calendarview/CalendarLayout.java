/*
 * Watches drags as they pass to its children, without taking them, and switches the first
 * CalendarView found in its subtree between week and month display.
 */
package com.selrivo.user.common.ui.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout around a CalendarView: collapseCalendar shows just the selected day's week,
 * expandCalendar the month again. Dragging up on the calendar collapses it, dragging down expands it.
 */
public class CalendarLayout extends LinearLayout {
    private float downX;
    private float downY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void collapseCalendar() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) calendarView.showWeek(true);
    }

    public void expandCalendar() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) calendarView.showWeek(false);
    }

    /**
     * Depth-first search that starts at the view itself and returns the first CalendarView it
     * meets, or null. The layout runs it on each use rather than keeping a reference.
     */
    private static CalendarView findCalendarView(View view) {
        if (view instanceof CalendarView) return (CalendarView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = findCalendarView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Always returns false, so children still receive the whole gesture. A move counts once it is
     * past the touch slop, more vertical than horizontal, and started above the calendar's bottom
     * edge; an upward drag (dy < 0) collapses and a downward one expands.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !Float.isNaN(downY)) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            CalendarView calendarView = findCalendarView(this);
            if (calendarView != null && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && Math.abs(dy) > Math.abs(dx) && downY < calendarView.getBottom()) {
                calendarView.showWeek(dy < 0);
                // NaN blocks further switching until the next press, so one drag toggles at most
                // once.
                downY = Float.NaN;
            }
        }
        return false;
    }
}
