/*
 * Owns the selection, the allowed range and the day marks, and builds its pages on demand. Each
 * GridAdapter page instantiates the configured grid class by reflection, fills it with a month or
 * week counted from the range's first day, and gives it this view as owner. The grids call back
 * into applyScheme while drawing and into onDayClicked on a tap. Only one of the month and week
 * pagers is visible at a time, and only the visible one reports page changes to the month, year
 * and week listeners.
 */
package com.selrivo.user.common.ui.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrivo.user.bah.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's calendar: a weekday bar over a pager of month grids, or of single weeks once
 * collapsed (CalendarLayout). Pages run from the month (week) of the range's first day to that of
 * its last. The grid views are the classes named by the calendar_month_view and calendar_week_view
 * attributes. Days marked through setSchemeDate are drawn with their colour and label; a tapped day
 * in range becomes the selection.
 */
public class CalendarView extends LinearLayout {

    /**
     * onCalendarOutOfRange gets taps on days outside the range, which are not selected.
     * onCalendarSelect gets every accepted tap, always with isClick true here.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Fired only when the reported year differs from the last one reported. The first report fires
     * for any nonzero year, since shownYear starts at 0.
     */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * Receives true when the month grid becomes visible and false when the week row does.
     */
    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public final ViewPager monthViewPager;
    public final ViewPager weekViewPager;
    /** There is no year view; this pager stays hidden. */
    public final ViewPager yearViewPager;
    /**
     * Row height of 56 dp in pixels; the month pager is six rows tall and the week pager one.
     */
    final int itemHeight;
    /**
     * Read by the grids while drawing to place the selection ring.
     */
    Calendar selected;
    private final Calendar today;
    private Calendar min;
    private Calendar max;
    /**
     * Marks keyed by the day's yyyymmdd string; the map passed to setSchemeDate is kept as given.
     */
    private Map<String, Calendar> schemes = new HashMap<>();
    private final String monthViewClass;
    private final String weekViewClass;
    private int shownYear;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The two attributes must name BaseView subclasses that have a public (Context)
        // constructor, one a MonthView and one a WeekView, because the adapter casts each page to
        // those types.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        monthViewClass = array.getString(R.styleable.CalendarView_calendar_month_view);
        weekViewClass = array.getString(R.styleable.CalendarView_calendar_week_view);
        array.recycle();
        itemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        today = Calendar.of(java.util.Calendar.getInstance());
        selected = today;
        min = today;
        max = today;

        LinearLayout weekBar = new LinearLayout(context);
        // Sunday comes first, matching the Sunday-start rows of MonthView and WeekView.
        for (String name : new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            weekBar.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        monthViewPager = addPager(context, 6 * itemHeight);
        weekViewPager = addPager(context, itemHeight);
        weekViewPager.setVisibility(GONE);
        yearViewPager = addPager(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        yearViewPager.setVisibility(GONE);
        monthViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page changes on a hidden pager are not reported, including when showWeek moves a
                // pager before showing it.
                if (monthViewPager.getVisibility() != VISIBLE) return;
                java.util.Calendar month = monthAt(position);
                notifyMonth(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1);
            }
        });
        weekViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (weekViewPager.getVisibility() == VISIBLE) notifyWeek(position);
            }
        });
        // Both ends start at today, which gives one page in each pager until the caller sets a
        // wider range. This call must come after the pagers exist because it installs their
        // adapters.
        setRange(today.year, today.month, today.day, today.year, today.month, today.day);
    }

    private ViewPager addPager(Context context, int height) {
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return pager;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public int getCurYear() {
        return today.year;
    }

    public int getCurMonth() {
        return today.month;
    }

    public int getCurDay() {
        return today.day;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Limits the calendar to these days (months 1-based); a selection outside moves to the nearer end. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = new Calendar(minYear, minMonth, minDay);
        max = new Calendar(maxYear, maxMonth, maxDay);
        if (selected.key() < min.key()) {
            selected = min;
        } else if (selected.key() > max.key()) {
            selected = max;
        }
        monthViewPager.setAdapter(new GridAdapter(true));
        weekViewPager.setAdapter(new GridAdapter(false));
        monthViewPager.setCurrentItem(monthIndex(selected), false);
        weekViewPager.setCurrentItem(weekIndex(selected), false);
        notifyMonth(selected.year, selected.month);
    }

    /** Marks days: each value's schemeColor, schemeText and isSchemeDate, keyed by the day's toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // null clears all marks; the redraw repaints the pages that exist now.
        schemes = schemeDates != null ? schemeDates : new HashMap<String, Calendar>();
        redraw();
    }

    /**
     * Called from BaseView.onDraw for every cell. It clears the fields when the day has no mark,
     * so removed marks vanish on the next draw.
     */
    boolean applyScheme(Calendar day) {
        Calendar scheme = schemes.get(day.toString());
        day.scheme = scheme != null ? scheme.schemeText : null;
        day.schemeColor = scheme != null ? scheme.schemeColor : 0;
        day.highlighted = scheme != null && scheme.isSchemeDate;
        return scheme != null;
    }

    void onDayClicked(Calendar day) {
        // Out-of-range taps are reported and leave the selection unchanged.
        if (day.key() < min.key() || day.key() > max.key()) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        selected = day;
        redraw();
        if (monthViewPager.getVisibility() == VISIBLE) {
            // Tapping an edge day from a neighbouring month scrolls the month pager to that month;
            // in week view the page stays where it is.
            monthViewPager.setCurrentItem(monthIndex(day), true);
        }
        if (selectListener != null) selectListener.onCalendarSelect(day, true);
    }

    /** Shows the month grid (false) or the selected day's week (true). */
    void showWeek(boolean week) {
        // Asking for the mode already shown does nothing, so no listener fires twice.
        if ((weekViewPager.getVisibility() == VISIBLE) == week) return;
        if (week) {
            // The pager about to appear is first moved to the selected day, so collapsing shows
            // that day's week and expanding shows its month.
            weekViewPager.setCurrentItem(weekIndex(selected), false);
        } else {
            monthViewPager.setCurrentItem(monthIndex(selected), false);
        }
        weekViewPager.setVisibility(week ? VISIBLE : GONE);
        monthViewPager.setVisibility(week ? GONE : VISIBLE);
        if (viewChangeListener != null) viewChangeListener.onViewChange(!week);
        if (week) {
            notifyWeek(weekViewPager.getCurrentItem());
        } else {
            notifyMonth(selected.year, selected.month);
        }
    }

    /**
     * Only the pages the pagers currently hold are invalidated; pages created later draw from the
     * current state.
     */
    private void redraw() {
        for (ViewPager pager : new ViewPager[]{monthViewPager, weekViewPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).invalidate();
            }
        }
    }

    private void notifyMonth(int year, int month) {
        if (year != shownYear && yearChangeListener != null) yearChangeListener.onYearChange(year);
        shownYear = year;
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    /**
     * week.get(3) is the Wednesday, and its month holds at least four of the seven days. For
     * Sunday 31 Mar to Saturday 6 Apr 2024 it is 3 Apr, so April is reported.
     */
    private void notifyWeek(int position) {
        List<Calendar> week = WeekView.daysOf(weekAt(position));
        // The week is shown under the selected day's month, else under the month holding most of its days.
        Calendar shown = week.contains(selected) ? selected : week.get(3);
        if (weekChangeListener != null) weekChangeListener.onWeekChange(week);
        notifyMonth(shown.year, shown.month);
    }

    /**
     * Counts months from min's month: with min in November 2023 and a day in February 2024, the
     * result is 12 + 2 - 11 = 3.
     */
    private int monthIndex(Calendar day) {
        return (day.year - min.year) * 12 + day.month - min.month;
    }

    private java.util.Calendar monthAt(int position) {
        // Starting from the first of min's month and adding whole months gives the first day of
        // the page's month.
        java.util.Calendar month = min.toJavaCalendar();
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        month.add(java.util.Calendar.MONTH, position);
        return month;
    }

    private static java.util.Calendar sundayOf(Calendar day) {
        java.util.Calendar date = day.toJavaCalendar();
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so a Thursday (5) moves back 4 days.
        date.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - date.get(java.util.Calendar.DAY_OF_WEEK));
        return date;
    }

    private int weekIndex(Calendar day) {
        long millis = sundayOf(day).getTimeInMillis() - sundayOf(min).getTimeInMillis();
        // Rounding absorbs days of 23 or 25 hours at daylight-saving changes. Three weeks across a
        // spring change measure three weeks less an hour, about 2.994, which rounds to 3.
        return (int) Math.round(millis / (7 * 24 * 3600 * 1000.0));
    }

    private java.util.Calendar weekAt(int position) {
        java.util.Calendar sunday = sundayOf(min);
        sunday.add(java.util.Calendar.DAY_OF_MONTH, 7 * position);
        return sunday;
    }

    private BaseView newGrid(String className) {
        try {
            // Any reflection failure becomes an IllegalStateException naming the class. owner is
            // set here, before the view is measured, because BaseView reads its row height from
            // it.
            BaseView view = (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
            view.owner = this;
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("calendar view class " + className, e);
        }
    }

    /** Pages of month grids or of weeks over the range. */
    private class GridAdapter extends PagerAdapter {
        private final boolean months;

        GridAdapter(boolean months) {
            this.months = months;
        }

        @Override
        public int getCount() {
            // Pages run from index 0, the range's first month or week, to the index of max, so a
            // single-day range has one page.
            return months ? monthIndex(max) + 1 : weekIndex(max) + 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new grid, filled with its month or week before it is added to the
            // container.
            BaseView view = newGrid(months ? monthViewClass : weekViewClass);
            if (months) {
                java.util.Calendar month = monthAt(position);
                ((MonthView) view).setMonth(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1);
            } else {
                ((WeekView) view).setWeek(weekAt(position));
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page key returned by instantiateItem is the view itself.
            return view == object;
        }
    }
}
