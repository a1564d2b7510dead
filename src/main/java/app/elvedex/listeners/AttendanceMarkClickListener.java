/*
 * Handles a tap on one calendar day in a daily help's attendance view. It logs the day's time,
 * shows the activity's progress indicator, queues a mark-attendance task on the attendance view
 * model's business executor, and records a metrics event. The three fields are set at
 * construction, so each listener is bound to one activity, one day and the status that day had
 * when the listener was built. The task runs on the executor, so its result reaches the screen
 * later through the view model, not through this listener.
 */
package app.elvedex.listeners;

import android.view.View;

import app.text.AppHelpers;
import com.selrivo.user.common.ui.calendarview.Calendar;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.elvedex.ui.DailyHelpAttendanceActivity;
import com.selrivo.user.modules.elvedex.ui.viewmodel.AttendanceViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.AttendanceViewModelMarkAttendanceTask;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.sql.Timestamp;
import java.util.Objects;

public final class AttendanceMarkClickListener implements View.OnClickListener {
    public final DailyHelpAttendanceActivity activity;
    public final Calendar calendar;
    public final String status;

    @Override
    public final void onClick(View view) {
        DailyHelpAttendanceActivity dailyHelpAttendanceActivity = this.activity;
        Calendar calendar = this.calendar;
        String status = this.status;
        Objects.requireNonNull(dailyHelpAttendanceActivity);
        StringBuilder logMessage = new StringBuilder("onClick: ").append(new Timestamp(calendar.getTimeInMillis()).getTime()).append("  ");
        logMessage.append(calendar.getTimeInMillis());
        Log.instance.debug("DailyHelpAttendanceActivity", logMessage.toString());
        // Progress is shown before the task is queued, and nothing in this listener hides it
        // again.
        dailyHelpAttendanceActivity.showProgress(true, null);
        // A day marked absent is toggled to present, any other status to absent
        if ("absent".equalsIgnoreCase(status)) {
            AttendanceViewModel viewModel = dailyHelpAttendanceActivity.attendanceViewModel;
            // The day is sent as its epoch-millisecond value turned into a decimal string; for
            // example, a calendar set to 1000 ms is sent as "1000".
            viewModel.businessExecutor.execute(new AttendanceViewModelMarkAttendanceTask(viewModel, dailyHelpAttendanceActivity.dailyHelpId, "" + calendar.getTimeInMillis(), SelriVoConstant.AttendanceStatus.PRESENT));
        } else {
            AttendanceViewModel viewModel = dailyHelpAttendanceActivity.attendanceViewModel;
            viewModel.businessExecutor.execute(new AttendanceViewModelMarkAttendanceTask(viewModel, dailyHelpAttendanceActivity.dailyHelpId, "" + calendar.getTimeInMillis(), SelriVoConstant.AttendanceStatus.ABSENT));
        }
        // The metric label uses the status the day had before the tap. Tapping an absent day
        // therefore records "Mark as absent", even though the task marks it present.
        dailyHelpAttendanceActivity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap(AppHelpers.concatTwoStrings("Mark as ", status), CommonUtility.toLowerCaseOrEmpty(dailyHelpAttendanceActivity.dailyHelpTypeName), "calendar", null, "hired"));
    }

    public AttendanceMarkClickListener(DailyHelpAttendanceActivity dailyHelpAttendanceActivity, Calendar calendar, String status) {
        this.activity = dailyHelpAttendanceActivity;
        this.calendar = calendar;
        this.status = status;
    }
}
