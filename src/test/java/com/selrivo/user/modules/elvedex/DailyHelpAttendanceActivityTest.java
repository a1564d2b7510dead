package com.selrivo.user.modules.elvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selrivo.user.modules.elvedex.entity.Attendance;
import com.selrivo.user.modules.elvedex.entity.AttendanceItem;
import com.selrivo.user.modules.elvedex.entity.VisitLog;
import com.selrivo.user.modules.elvedex.events.IGetHelpAttendanceManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.ui.DailyHelpAttendanceActivity;
import com.selrivo.user.utilities.eventbus.EventbusImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The monthly attendance of a hired daily help: the month's attendance, as the manager hands it to
 * the screen, marks the calendar; tapping a day shows that day's status and the button that flips it.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyHelpAttendanceActivityTest {

    @Test
    public void tappingAnAbsentDayShowsItAbsentAndOffersMarkAsPresent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyHelpAttendanceActivity.class)
                .putExtra("dhelpId", "77").putExtra("dhelpName", "asha").putExtra("hired", true);
        DailyHelpAttendanceActivity activity = Robolectric.buildActivity(DailyHelpAttendanceActivity.class, intent).setup().get();

        Calendar today = Calendar.getInstance();
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        Attendance attendance = new Attendance();
        attendance.setRequestTag("77");
        attendance.setaAttendance(new ArrayList<>(Collections.singletonList(item(first, "500"))));
        attendance.setpAttendance(today.get(Calendar.DAY_OF_MONTH) == 1 ? new ArrayList<AttendanceItem>()
                : new ArrayList<>(Collections.singletonList(item(today, "0"))));
        EventbusImpl.instance.post(new IGetHelpAttendanceManagerSuccessEvent() {
            @Override
            public Attendance getAttendance() {
                return attendance;
            }

            @Override
            public List<VisitLog> getCurrentVisitDetails() {
                return null;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        if (today.get(Calendar.DAY_OF_MONTH) != 1) {
            assertEquals("PRESENT", activity.attendanceStatus.getText().toString());
        }

        // The month page on screen: a grid of six weeks from the Sunday on or before the 1st.
        ViewPager months = activity.calendarView.monthViewPager;
        View page = null;
        for (int i = 0; i < months.getChildCount(); i++) {
            if (months.getChildAt(i).getLeft() == months.getScrollX()) page = months.getChildAt(i);
        }
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        float x = (cell + 0.5f) * page.getWidth() / 7;
        float y = 0.5f * page.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.calendarView.getSelectedCalendar().day);
        assertEquals("ABSENT", activity.attendanceStatus.getText().toString());
        assertEquals("MARK AS PRESENT", activity.btnAttendanceStatus.getText().toString());
        assertTrue("the calendar folds to the tapped day's week", activity.calendarView.weekViewPager.getVisibility() == View.VISIBLE);
    }

    private static AttendanceItem item(Calendar day, String amount) {
        AttendanceItem item = new AttendanceItem();
        item.setDate(String.format(Locale.ENGLISH, "%1$tY-%1$tm-%1$td", day));
        item.setDay(day.getTimeInMillis() / 1000);
        item.setAmount(amount);
        return item;
    }
}
