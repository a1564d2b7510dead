/*
 * Checks that the attendance screen for one hired helper shows the month the server holds and can
 * flip a day's status. The test seeds attendance rows for the current month in the stub server. It
 * opens the activity with the helper's extras and waits until today's status has loaded. It then
 * taps the 1st of the month in the grid at computed coordinates and checks the status, the button
 * label and the fold to one week. Last, it taps the button and waits for the server row to change.
 * A fresh stub server is started before each test and stopped after it.
 */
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

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.modules.elvedex.ui.DailyHelpAttendanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;

import stubserver.StubServer;

/**
 * The monthly attendance of a hired daily help, as the server holds it: the month marks the
 * calendar; tapping a day shows that day's status and the button that flips it on the server.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DailyHelpAttendanceActivityTest {
    /**
     * Started in serve and stopped in stop, so each test reads and writes its own tables.
     */
    private StubServer server;

    @Before
    public void serve() {
        server = AppStart.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Key format is flat id, helper id and ISO date joined by colons, which is the key the final
     * wait reads back. The "day" field is the start of that date in the system zone, in epoch
     * seconds.
     */
    private void mark(LocalDate date, String status) {
        JsonObject day = new JsonObject();
        day.addProperty("flatid", AppStart.FLAT_ID);
        day.addProperty("dhelpid", "77");
        day.addProperty("calendar_day", date.toString());
        day.addProperty("day", date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        day.addProperty("amount", "0");
        day.addProperty("status", status);
        server.table("attendance").put(AppStart.FLAT_ID + ":77:" + date, day);
    }

    @Test
    public void anAbsentDayIsMarkedPresentOnTheServer() {
        AppStart.signIn(server);
        LocalDate today = LocalDate.now();
        LocalDate first = today.withDayOfMonth(1);
        mark(first, "ABSENT");
        // On the 1st, today and first share one key, so marking today PRESENT would overwrite the
        // ABSENT row; todayShown below follows the same rule.
        if (today.getDayOfMonth() != 1) mark(today, "PRESENT");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyHelpAttendanceActivity.class)
                .putExtra("dhelpId", "77").putExtra("dhelpName", "asha").putExtra("hired", true);
        DailyHelpAttendanceActivity activity = Robolectric.buildActivity(DailyHelpAttendanceActivity.class, intent).setup().get();
        String todayShown = today.getDayOfMonth() == 1 ? "ABSENT" : "PRESENT";
        // The status only shows once the server's month has arrived, so this wait keeps the tap
        // from landing on an empty grid.
        AppStart.waitFor(() -> todayShown.equals(activity.attendanceStatus.getText().toString()));

        // The month page on screen: a grid of six weeks from the Sunday on or before the 1st.
        ViewPager months = activity.calendarView.monthViewPager;
        // The pager lays out pages beside the visible one too; the visible page is the child whose
        // left edge equals the pager's scroll offset.
        View page = null;
        for (int i = 0; i < months.getChildCount(); i++) {
            if (months.getChildAt(i).getLeft() == months.getScrollX()) page = months.getChildAt(i);
        }
        Calendar firstDay = Calendar.getInstance();
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        // Column of the 1st, with Sunday as 0. If the 1st is a Wednesday, DAY_OF_WEEK is 4, cell
        // is 3, and x is 3.5 × width / 7, the middle of the fourth column.
        int cell = firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        float x = (cell + 0.5f) * page.getWidth() / 7;
        // The 1st always falls in the first of the six rows, because the grid begins on the Sunday
        // on or before it; y is that row's centre.
        float y = 0.5f * page.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, and idling the main looper
        // runs the click it posts.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.calendarView.getSelectedCalendar().day);
        assertEquals("ABSENT", activity.attendanceStatus.getText().toString());
        assertEquals("MARK AS PRESENT", activity.btnAttendanceStatus.getText().toString());
        assertTrue("the calendar folds to the tapped day's week", activity.calendarView.weekViewPager.getVisibility() == View.VISIBLE);

        // The server change is asynchronous, so the wait polls the first day's row until its
        // status reads PRESENT.
        AppStart.tap(activity.btnAttendanceStatus);
        AppStart.waitFor(() -> "PRESENT".equals(
                server.table("attendance").get(AppStart.FLAT_ID + ":77:" + first).get("status").getAsString()));
    }
}
