/*
 * Paints a circular background behind each calendar day in the given list, in red, grey or green.
 * The constructor picks the drawable once from the color string, and any value other than "red" or
 * "grey", null included, gives green. The calendar calls shouldDecorate for each day and decorate
 * for the days that match.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.selrivo.user.bah.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.List;

public class OneDayDecorator implements DayViewDecorator {

    public final Drawable dayDrawable;
    /**
     * Kept by reference, so later changes to the list change which days match; matching uses
     * CalendarDay equality through contains.
     */
    public List<CalendarDay> highlightedDays;

    public OneDayDecorator(Context context, List<CalendarDay> highlightedDays, String color) {
        this.highlightedDays = highlightedDays;
        if ("red".equals(color)) {
            dayDrawable = context.getResources().getDrawable(R.drawable.circular_red_cal);
        } else if ("grey".equals(color)) {
            dayDrawable = context.getResources().getDrawable(R.drawable.circular_grey_cal);
        } else {
            dayDrawable = context.getResources().getDrawable(R.drawable.circular_green_cal);
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return highlightedDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(dayDrawable);
    }
}
