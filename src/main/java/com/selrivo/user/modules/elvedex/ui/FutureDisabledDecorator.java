/*
 * Disables, in a MaterialCalendarView, each day whose calendar time in milliseconds is later than
 * that of the list's first entry; only element 0 is read, so the list needs at least one day.
 */
package com.selrivo.user.modules.elvedex.ui;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.List;

public class FutureDisabledDecorator implements DayViewDecorator {
    public List<CalendarDay> disabledDays;

    public FutureDisabledDecorator(List<CalendarDay> disabledDays) {
        this.disabledDays = disabledDays;
    }

    // Days after the first day of the list get disabled.
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.getCalendar().getTimeInMillis() > disabledDays.get(0).getCalendar().getTimeInMillis();
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Applied only to days for which shouldDecorate returned true.
        view.setDaysDisabled(true);
    }
}
