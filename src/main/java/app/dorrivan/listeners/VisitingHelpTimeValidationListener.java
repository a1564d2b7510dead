package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import app.text.AppHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Click handler that checks the visiting help fragment's from and to times and saves its
 * pre-approval. It reads both stored times as local hours and minutes and stops with a warning
 * when the end is not after the start. It then writes the selected week days as three-letter codes
 * into preApproveData, shows errorLayout's root, saves through the kid view model and tracks the
 * event. Unlike the cab paths, it checks no flat first.
 */
public final class VisitingHelpTimeValidationListener implements View.OnClickListener {

    private final VisitingHelpApprovalFragment fragment;

    public VisitingHelpTimeValidationListener(VisitingHelpApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The times are in seconds. Casting to long before multiplying by 1000 keeps the product
        // from overflowing int. For example, 3,600 s becomes 3,600,000 ms, and the hours follow
        // the default time zone.
        calendar.setTimeInMillis(((long) (fragment.preApproveData.getToTime())) * 1000);
        int end_hour = calendar.get(Calendar.HOUR_OF_DAY);
        int end_minute = calendar.get(Calendar.MINUTE);

        calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(((long) (fragment.preApproveData.getFromTime())) * 1000);
        int start_hour = calendar.get(Calendar.HOUR_OF_DAY);
        int start_minute = calendar.get(Calendar.MINUTE);
        // Within the same half of the day the start must not come after the end
        if ((start_hour > 12 && end_hour > 12) || (start_hour <= 12 && end_hour <= 12)) {
            // Hour 12 counts as the first half. Start 9:00 and end 8:30 are rejected since 9 > 8,
            // while start 14:00 and end 3:00 sit in different halves and pass.
            if (start_hour > end_hour) {
                AppHelpers.showMessageById(R.string.less_time_warn_end);
                return;
            }
        }

        // Equal hours are compared by minutes. 10:30 to 10:30 and 10:45 to 10:30 are rejected,
        // while 10:15 to 10:30 passes.
        if ((start_hour == end_hour) && (start_minute >= end_minute)) {
            AppHelpers.showMessageById(R.string.less_time_warn_end);
            return;
        }
        ArrayList<String> validDay = new ArrayList<>();
        for (DayWeek day : fragment.weekDays) {
            if (day.selected) {
                // dayId 1 to 7 maps to Monday through Sunday. Any other id adds nothing, and the
                // codes keep the order of weekDays.
                switch (day.dayId) {
                    case 1:
                        validDay.add("MON");
                        break;
                    case 2:
                        validDay.add("TUE");
                        break;
                    case 3:
                        validDay.add("WED");
                        break;
                    case 4:
                        validDay.add("THU");
                        break;
                    case 5:
                        validDay.add("FRI");
                        break;
                    case 6:
                        validDay.add("SAT");
                        break;
                    case 7:
                        validDay.add("SUN");
                        break;
                }
            }
        }
        // No day selected means every day
        if (validDay.isEmpty()) {
            validDay.add("MON");
            validDay.add("TUE");
            validDay.add("WED");
            validDay.add("THU");
            validDay.add("FRI");
            validDay.add("SAT");
            validDay.add("SUN");
        }
        // The day list is set on preApproveData before the save, so the saved object carries it.
        fragment.preApproveData.setValidDays(validDay);
        fragment.binding.errorLayout.rootLayout.setVisibility(View.VISIBLE);
        fragment.kidViewModel.savePreApproveData(fragment.preApproveData);
        fragment.trackPreApprovalEvent();
    }
}
