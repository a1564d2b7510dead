/*
 * Click handler that checks and saves a recurring cab pre-approval held by the cab fragment. With
 * no active flat it does nothing. If the flat id fails isNotNullOrMinusOne, it posts an
 * approval-pending navigation event instead. Otherwise it reads the stored from and to times as
 * local hours and minutes and rejects an end that is not after the start. It then turns the
 * selected week days into three-letter codes. Finally it clears the vehicle, saves through the kid
 * view model and tracks the event.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.ApprovalPendingModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;
import app.text.AppHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class CabFrequencySendListener implements View.OnClickListener {

    private final DorriVanCabFragment fragment;

    public CabFrequencySendListener(DorriVanCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.INSTANCE.log("DorriVanCabFragment", "cabFreqSend");
        Flat flat = fragment.activeFlat;
        if (flat != null) {
            if (!KotlinUtils.isNotNullOrMinusOne(flat.getFlatId())) {
                // postValue hands the model to LiveData observers on the main thread.
                // requireActivity throws if the fragment is detached.
                fragment.navigationViewModel.navigationLiveData.postValue(new ApprovalPendingModel("DorriVanCabFragment", fragment.requireActivity()));
            } else {
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                // The times are in seconds. The 1000L factor keeps the product in long arithmetic,
                // so values above about 2.1 million seconds do not overflow as they would with
                // int. The calendar uses the default time zone, so the hours are local.
                calendar.setTimeInMillis(fragment.preApproveData.getToTime() * 1000L);
                int end_hour = calendar.get(Calendar.HOUR_OF_DAY);
                int end_minute = calendar.get(Calendar.MINUTE);

                calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.setTimeInMillis(fragment.preApproveData.getFromTime() * 1000L);
                int start_hour = calendar.get(Calendar.HOUR_OF_DAY);
                int start_minute = calendar.get(Calendar.MINUTE);
                // Within the same half of the day the start must not come after the end
                if ((start_hour > 12 && end_hour > 12) || (start_hour <= 12 && end_hour <= 12)) {
                    // Hour 12 counts as the first half. Example: start 9:00 and end 8:30 are both
                    // in the first half, so 9 > 8 rejects them. Start 14:00 and end 3:00 fall in
                    // different halves and pass this check.
                    if (start_hour > end_hour) {
                        AppHelpers.showMessageById(R.string.less_time_warn_end);
                        return;
                    }
                }

                // Equal hours are compared by minutes. 10:30 to 10:30 and 10:45 to 10:30 are
                // rejected, while 10:15 to 10:30 passes.
                if ((start_hour == end_hour) && (start_minute >= end_minute)) {
                    AppHelpers.showMessageById(R.string.less_time_warn_end);
                    return;
                }
                ArrayList<String> validDay = new ArrayList<>();
                for (DayWeek day : fragment.weekDays) {
                    if (day.selected) {
                        // dayId 1 to 7 maps to Monday through Sunday. Any other id adds nothing,
                        // and the codes keep the order of weekDays.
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
                fragment.preApproveData.setValidDays(validDay);
                fragment.binding.errorLayout.rootLayout.setVisibility(View.VISIBLE);
                // The vehicle is set to null before saving, so this path saves no vehicle number.
                fragment.preApproveData.setVehicle(null);
                fragment.kidViewModel.savePreApproveData(fragment.preApproveData);
                fragment.trackPreapprovalEvent();
            }
        }
    }
}
