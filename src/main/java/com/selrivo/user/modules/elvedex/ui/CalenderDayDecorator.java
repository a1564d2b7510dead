/*
 * Calendar day decorator whose decoration hides a day's number by colouring its text transparent.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.LinkedList;

public class CalenderDayDecorator implements DayViewDecorator {

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // No set of dates is held here to check against
        throw null;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A transparent foreground span keeps the digits in place for layout but draws them with
        // no visible colour.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        view.addSpan(foregroundColorSpan);
    }
}
