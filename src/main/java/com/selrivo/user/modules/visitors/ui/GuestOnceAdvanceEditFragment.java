/*
 * Lets the user edit a one-time guest visit as a start date, a start time and a fixed duration,
 * then hands the result back through a shared callback view model. Start and end are held as epoch
 * milliseconds, and computeEndTime derives the end again whenever the start or the duration
 * changes. The date comes from a calendar dialog and the duration from a bottom sheet. Both are
 * opened by posting to a shared navigation view model and answered through LiveData observers on
 * the callback view model, while the start time comes from a platform time picker. Send checks the
 * end's day against the start's day before dispatching and dismissing.
 */
package com.selrivo.user.modules.visitors.ui;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.CalendarDialogData;
import com.selrivo.user.common.navigation.model.CalendarModel;
import com.selrivo.user.common.navigation.model.DaySelectedData;
import com.selrivo.user.common.navigation.model.OnceDateChangeModel;
import com.selrivo.user.common.navigation.model.TimeBottomDialogModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.dorrivan.ui.pojo.TimeSelectData;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Every value the dialog edits lives in the public fields below, which onSaveInstanceState writes
 * and onCreate reads back.
 */
public class GuestOnceAdvanceEditFragment extends CommonBaseDialogFragment{

    public Unbinder unbinder;
    @BindView(R.id.dateCLText)
    public TextView dateCLText;
    @BindView(R.id.startTimeCLText1)
    public TextView startTimeOnceText;
    @BindView(R.id.endTimeCLText1)
    public TextView endTimeOnceCLText;

    /**
     * After setup, endTime changes only by being recomputed from startTime and the selected
     * duration.
     */
    public long startTime;
    public long endTime;
    public String source;
    public String inviteSource;
    public DayWeek dayWeek;
    /**
     * Current time captured when the view is built; the time picker rejects any start earlier than
     * this, and an older start passed in is raised to it.
     */
    public long minimumTime;
    /**
     * Six duration options, rebuilt on each onCreateView; selectedDayWeek points at the instance
     * in this list whose selected flag is set.
     */
    public ArrayList<DayWeek> dayWeekOptions =new ArrayList<>();
    /**
     * Stays null until onCreateView picks a default or a matching option.
     */
    public DayWeek selectedDayWeek=null;
    public PreApproveData preApproveData;
    public String gatheringId;

    public NavigationViewModel navigationViewModel;
    public NavigationCallbackViewModel callbackViewModel;
    /**
     * Receives the duration chosen in the bottom sheet, ignoring dismissals and items whose source
     * is not 3, the picker source given to every option. The received item is swapped for the
     * equal instance in dayWeekOptions, so the flag is toggled on the list this fragment owns.
     * Picking the option that is already selected returns without touching endTime.
     */
    public final Observer<DaySelectedData> daySelectedObserver = new Observer<DaySelectedData>() {
        @Override
        public void onChanged(@Nullable DaySelectedData daySelectedData) {
            if (daySelectedData != null && !daySelectedData.isDismiss) {

                if (daySelectedData.weekSelected != null && 3 == daySelectedData.weekSelected.source) {
                    DayWeek dayWeekSelected = daySelectedData.weekSelected;
                    int index = dayWeekOptions.indexOf(dayWeekSelected);
                    dayWeekSelected = dayWeekOptions.get(index);

                        if(selectedDayWeek==null ){
                            dayWeekSelected.selected=true;
                            selectedDayWeek=dayWeekSelected;
                        }else if(!selectedDayWeek.equals(dayWeekSelected)){
                            selectedDayWeek.selected=false;
                            dayWeekSelected.selected=true;
                            selectedDayWeek = dayWeekSelected;
                        }else {
                            return;
                        }

                    // For example, a 10:00 start with "8 Hours" (id 4) gives an end of 18:00.
                    endTime = computeEndTime(startTime, selectedDayWeek);
                    String endTimeString = selectedDayWeek.displayMessage;
                    endTimeOnceCLText.setText(endTimeString);
                }
            }
        }
    };

    /**
     * Packs the arguments under the same keys that onCreate and onSaveInstanceState use; a key
     * renamed in only one place would read back as 0 or null in the others.
     */
    public static GuestOnceAdvanceEditFragment newInstance(long startTime, long endTime,
                                                           String source, DayWeek dayWeek, String inviteSource, PreApproveData preApproveData, String gatheringId) {
        GuestOnceAdvanceEditFragment fragment = new GuestOnceAdvanceEditFragment();
        Bundle args = new Bundle();
        args.putLong("startTime", startTime);
        args.putLong("endTime", endTime);
        args.putString("source", source);
        args.putString("inviteSource", inviteSource);
        args.putParcelable("dayWeek", dayWeek);
        args.putParcelable("preApprovedData", preApproveData);
        args.putString("gatheringId", gatheringId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to the activity, so the dialogs opened from here share the
        // same instances and their results reach these observers.
        callbackViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        VisitorViewModelFactory factory = VisitorViewModelFactory.instance;
        GuestInviteViewModel model = new ViewModelProvider(getActivity(), factory).get(GuestInviteViewModel.class);
        // Tying the observer to the view lifecycle stops delivery when the view is torn down, so
        // results are not written to unbound text views.
        callbackViewModel.calendarDialogLiveData.observe(getViewLifecycleOwner(), calendarObserver);
        getLifecycle().addObserver(callbackViewModel);

        // Removing first matters when the view is recreated, because LiveData throws if the same
        // observer is registered again under a different lifecycle owner, and each view gets a new
        // owner.
        callbackViewModel.daySelectedLiveData.removeObserver(daySelectedObserver);
        callbackViewModel.daySelectedLiveData.observe(getViewLifecycleOwner(), daySelectedObserver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo);
        // Saved state takes precedence. When it is present, the argument values below are never
        // read.
        if (savedInstanceState != null) {
            startTime = savedInstanceState.getLong("startTime");
            endTime = savedInstanceState.getLong("endTime");
            source = savedInstanceState.getString("source");
            inviteSource = savedInstanceState.getString("inviteSource");
            dayWeek = savedInstanceState.getParcelable("dayWeek");
            preApproveData = savedInstanceState.getParcelable("preApprovedData");
            gatheringId=savedInstanceState.getString("gatheringId");
        } else if (getArguments() != null) {
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
            source = getArguments().getString("source");
            inviteSource = getArguments().getString("inviteSource");
            dayWeek = getArguments().getParcelable("dayWeek");
            preApproveData = getArguments().getParcelable("preApprovedData");
            gatheringId=getArguments().getString("gatheringId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        if (getDialog() != null) {
            AppHelpers.setWindowBackgroundColor(0, getDialog().getWindow());
            getDialog().getWindow().setStatusBarColor(Color.BLACK);
        }
        View view = inflater.inflate(R.layout.fragment_guest_once_advance_edit, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Taken here, so the lower bound is the moment the view is built, and it is taken again
        // after each recreation.
        minimumTime = System.currentTimeMillis();
        // Cleared first because the fragment instance and its list outlive view recreation, which
        // would otherwise append a second set of six.
        dayWeekOptions.clear();
        // duration options: id, label, picker source
        AppHelpers.addDayWeek(1, "1 Hour", 3, dayWeekOptions);
        AppHelpers.addDayWeek(2, "2 Hours", 3, dayWeekOptions);
        AppHelpers.addDayWeek(3, "4 Hours", 3, dayWeekOptions);
        AppHelpers.addDayWeek(4, "8 Hours", 3, dayWeekOptions);
        AppHelpers.addDayWeek(5, "12 Hours", 3, dayWeekOptions);
        AppHelpers.addDayWeek(6, "24 Hours", 3, dayWeekOptions);


        // A duration passed in or restored is matched by equality against the fresh options; a
        // missing or unmatched one falls back to index 1, the second option added, "2 Hours".
        if (dayWeek != null) {
            int index = dayWeekOptions.indexOf(dayWeek);
            if (index != -1) {
                selectedDayWeek = dayWeekOptions.get(index);
            } else {
                selectedDayWeek = dayWeekOptions.get(1);
            }
        } else {
            selectedDayWeek = dayWeekOptions.get(1);
        }
        selectedDayWeek.selected = true;

        // For example, a start from yesterday becomes now.
        if (minimumTime > startTime) {
            startTime = minimumTime;
        }
        // a future date without a chosen duration takes the current time of day
        if(startTime > minimumTime && dayWeek == null) {
            // Runs after the clamp, so a start just raised to now is equal rather than greater and
            // is skipped. A start two days ahead at 00:00, opened at 14:30, becomes two days ahead
            // at 14:30.
            Calendar stCal = Calendar.getInstance(Locale.ENGLISH);
            stCal.setTimeInMillis(startTime);
            Calendar nowStCal = Calendar.getInstance(Locale.ENGLISH);
            nowStCal.setTimeInMillis(minimumTime);
            stCal.set(Calendar.HOUR_OF_DAY, nowStCal.get(Calendar.HOUR_OF_DAY));
            stCal.set(Calendar.MINUTE, nowStCal.get(Calendar.MINUTE));
            startTime = stCal.getTimeInMillis();
        }
        endTime = computeEndTime(startTime, selectedDayWeek);

        updateDateText(startTime);
        updateStartTimeText(startTime);
        String endTimeString = selectedDayWeek.displayMessage;
        endTimeOnceCLText.setText(endTimeString);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("startTime", startTime);
        outState.putLong("endTime", endTime);
        outState.putString("source", source);
        // Stores the current selection under "dayWeek", so after recreation onCreateView finds a
        // non-null dayWeek, restores that duration and skips the time-of-day override.
        outState.putParcelable("dayWeek", selectedDayWeek != null ? selectedDayWeek : dayWeek);
        outState.putString("inviteSource", inviteSource);
        outState.putParcelable("preApprovedData", preApproveData);
        outState.putString("gatheringId", gatheringId);
    }


    /**
     * Receives the date chosen in the calendar and accepts only results tagged with this
     * fragment's inviteSource, the tag sent when the calendar was opened. The new start keeps the
     * current hour and minute on the chosen day, so 15:45 with a day three days ahead gives that
     * day at 15:45. Seconds and milliseconds come from the chosen date value. The start-time text
     * needs no update because the time of day is unchanged.
     */
    public final Observer<CalendarDialogData> calendarObserver = new Observer<CalendarDialogData>() {
        @Override
        public void onChanged(@Nullable CalendarDialogData calendarDialogData) {
            if (calendarDialogData != null && !calendarDialogData.isDismiss && inviteSource.equals(calendarDialogData.source)) {

                Calendar cal1 = Calendar.getInstance(Locale.ENGLISH);
                Calendar cal2 = Calendar.getInstance(Locale.ENGLISH);
                cal1.setTimeInMillis(startTime);
                int hour = cal1.get(Calendar.HOUR_OF_DAY);
                int minute = cal1.get(Calendar.MINUTE);

                cal2.setTimeInMillis(calendarDialogData.selectedDate);
                cal2.set(Calendar.HOUR_OF_DAY, hour);
                cal2.set(Calendar.MINUTE, minute);
                startTime = cal2.getTimeInMillis();
                endTime = computeEndTime(startTime, selectedDayWeek);
                updateDateText(startTime);
            }
        }
    };

    /**
     * Shows "Today" when day, month and year match the current date; otherwise it shows the "dd
     * MMM" form, such as "05 Mar".
     */
    public void updateDateText(long timeInMilis) {
        Calendar selected = Calendar.getInstance(Locale.ENGLISH);
        selected.setTimeInMillis(timeInMilis);
        Calendar today = Calendar.getInstance(Locale.ENGLISH);
        today.setTimeInMillis(System.currentTimeMillis());
        if (selected.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) &&
                selected.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                selected.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            dateCLText.setText("Today");
        } else {
            Date date = new Date(timeInMilis);
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM");
            String dateString = formatter.format(date);
            dateCLText.setText(dateString);
        }
    }


    /**
     * One handler serves all six bound views.
     */
    @OnClick({R.id.dateSelectionCL, R.id.startTimeSelectionCL1, R.id.endTimeSelectionCL1, R.id.send, R.id.blurView,R.id.closeCL})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.dateSelectionCL:
                // The calendar request carries inviteSource, which calendarObserver checks on the
                // reply, and the current start as the initial date.
                CalendarModel calendarModel = new CalendarModel("GuestOnceAdvanceEditFragment",
                        requireActivity(), new CalendarDialogData(inviteSource, startTime));
                navigationViewModel.navigationLiveData.postValue(calendarModel);
                break;

            case R.id.startTimeSelectionCL1:
                // The picker opens at the current start's hour and minute, in 12-hour mode.
                Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                cal.setTimeInMillis(startTime);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(),R.style.TimePickerDialogTheme,timeSetListener, hour, minute, false);
                mTimePicker.setTitle("Select "+"Start Time");
                mTimePicker.show();
                break;

            case R.id.endTimeSelectionCL1:
                // The sheet gets fresh DayWeek copies with the same flags, so any selection it
                // toggles cannot change this fragment's options; the choice comes back only
                // through daySelectedObserver.
                ArrayList<DayWeek> dayWeekOptionsCopy = new ArrayList<>();
                for (DayWeek dayweek : dayWeekOptions) {
                    DayWeek dayWeekObj = new DayWeek(dayweek.dayId, dayweek.displayMessage, dayweek.source);
                    dayWeekObj.selected = dayweek.selected;
                    dayWeekOptionsCopy.add(dayWeekObj);
                }
                TimeSelectData data = new TimeSelectData("Hour", dayWeekOptionsCopy);
                TimeBottomDialogModel bottomDialogModel = new TimeBottomDialogModel("GuestOnceAdvanceEditFragment",
                        requireActivity(), data);
                navigationViewModel.navigationLiveData.postValue(bottomDialogModel);
                break;
            case R.id.send:
                // Compares calendar fields rather than milliseconds. For example, a 23:00 start on
                // a year's last day with "2 Hours" ends at 01:00 on the next year's first day, and
                // the greater year makes it valid.
                Calendar curr = Calendar.getInstance(Locale.ENGLISH);
                curr.setTimeInMillis(startTime);
                Calendar selected = Calendar.getInstance(Locale.ENGLISH);
                selected.setTimeInMillis(endTime);
                // the end may not fall on an earlier day than the start
                boolean isSelectedDateInvalid = selected.get(Calendar.YEAR) > curr.get(Calendar.YEAR) ? false :
                        (selected.get(Calendar.YEAR) == curr.get(Calendar.YEAR) && selected.get(Calendar.MONTH) > curr.get(Calendar.MONTH)) ? false :
                                (selected.get(Calendar.YEAR) == curr.get(Calendar.YEAR) && selected.get(Calendar.MONTH) == curr.get(Calendar.MONTH)
                                        && selected.get(Calendar.DAY_OF_MONTH) >= curr.get(Calendar.DAY_OF_MONTH)) ? false : true;

                if (isSelectedDateInvalid) {
                    CommonUtility.showCompleteToast("End date should be greater than Start date");
                } else {
                    // The result also carries the pre-approval data and gathering id, passed
                    // through unchanged from the arguments.
                    callbackViewModel.dispatchResult(new OnceDateChangeModel(startTime, endTime, inviteSource, selectedDayWeek, preApproveData, gatheringId));
                    dismiss();
                }
                break;
            // No break here, so this case falls through to closeCL and a tap outside the panel
            // dismisses just like the close button.
            case R.id.blurView:

            case R.id.closeCL:
                dismiss();
                break;
        }
    }

    /**
     * Applies the picked hour and minute to the start's current date. If that would be earlier
     * than minimumTime, it shows a warning and leaves start and end as they were. Otherwise it
     * updates both and the start text, leaving the date text untouched.
     */
    public TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            Log.instance.log("GuestOnceAdvanceEditFragment", "onTimeSetListenerFreqStart hourOfDay: "+hourOfDay+" minute: "+minute);
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(startTime);
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            if (cal.getTimeInMillis() < minimumTime) {
                AppHelpers.showMessageById(R.string.less_time_warn);
                return;
            }
            startTime = cal.getTimeInMillis();
            endTime = computeEndTime(startTime, selectedDayWeek);
            updateStartTimeText(startTime);
        }
    };

    /**
     * Adds the option's hour count at 3600000 milliseconds per hour. Ids 1 to 6 mean 1, 2, 4, 8,
     * 12 and 24 hours, so id 3 on a 09:30 start ends at 13:30. Any other id leaves the result at
     * 0.
     */
    public final long computeEndTime(Long startTime, DayWeek selectedDayWeek) {
        long endTimeMiliis = 0;
        switch (selectedDayWeek.dayId) {
            case 1:
                endTimeMiliis = startTime + 1 * 3600000L;
                break;
            case 2:
                endTimeMiliis = startTime + 2 * 3600000L;
                break;
            case 3:
                endTimeMiliis = startTime + 4 * 3600000L;
                break;
            case 4:
                endTimeMiliis = startTime + 8 * 3600000L;
                break;
            case 5:
                endTimeMiliis = startTime + 12 * 3600000L;
                break;
            case 6:
                endTimeMiliis = startTime + 24 * 3600000L;
                break;
        }
        return endTimeMiliis;
    }

    /**
     * 12-hour text padded to two digits, e.g. 13:05 becomes "01:05 pm" and 12:07 becomes "12:07
     * pm". Hour 0 is shown as 12, so 00:05 becomes "12:05 am".
     */
    public final void updateStartTimeText(long startTime) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(startTime);
        String amPm1 = "";
        int APM = cal.get(Calendar.AM_PM);
        if (APM == Calendar.AM) {
            amPm1 = "am";
        } else {
            amPm1 = "pm";
        }
        // Calendar.HOUR runs from 0 to 11, which is why 0 needs the replacement below.
        String hourOfDay = cal.get(Calendar.HOUR) + "";

        if (cal.get(Calendar.HOUR) == 0) {
            hourOfDay = "12";
        }

        String minute = cal.get(Calendar.MINUTE) + "";
        if (hourOfDay.length() == 1) hourOfDay = "0".concat(hourOfDay);
        if (minute.length() == 1) minute = "0".concat(minute);

        startTimeOnceText.setText(hourOfDay.concat(":").concat(minute).concat(" ").concat(amPm1));
    }

}
