/*
 * Disables, in a MaterialCalendarView, every day that falls before the first entry of the given
 * list. shouldDecorate compares year, then month, then day of month against days.get(0), and
 * decorate disables the matching days. Only the first entry is read, so the list needs at least
 * one day.
 */
package com.selrivo.user.modules.elvedex.ui;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;
import java.util.List;

public class DayDecorator implements DayViewDecorator {

    public List<CalendarDay> days;

    public DayDecorator(List<CalendarDay> days) {
        this.days = days;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }


    // Matches every day earlier than the first day of the list
    @Override
    public boolean shouldDecorate(CalendarDay day) {

        // Example: with the first entry on the fifteenth of March, earlier years, January,
        // February and the first to fourteenth of March match, and the fifteenth onward does not.
        if (day.getCalendar().get(Calendar.YEAR) < days.get(0).getCalendar().get(Calendar.YEAR)) {
            return true;
        } else if (day.getCalendar().get(Calendar.YEAR) == days.get(0).getCalendar().get(Calendar.YEAR) &&
                day.getCalendar().get(Calendar.MONTH) < days.get(0).getCalendar().get(Calendar.MONTH)) {
            return true;
        } else if (day.getCalendar().get(Calendar.YEAR) == days.get(0).getCalendar().get(Calendar.YEAR) &&
                day.getCalendar().get(Calendar.MONTH) == days.get(0).getCalendar().get(Calendar.MONTH) &&
                day.getCalendar().get(Calendar.DAY_OF_MONTH) < days.get(0).getCalendar().get(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        return false;
    }

}
