/*
 * Runs a full-screen dialog in which the user pre-approves a guest's entry, either once (a start
 * day and time plus a chosen duration) or frequently (a start and end date). onCreate reads the
 * "sourceFreq" argument. onCreateView builds the view bindings by hand, sets every time field to
 * the current moment, selects the 2-hour duration and picks the first screen: the option picker,
 * the Once tab or the Frequently tab. onViewCreated attaches the click listeners.
 * onActivityCreated then subscribes to view-model LiveData that feed calendar picks, duration
 * picks and the flat back into the shared time fields. openGuestInvite reads those fields, starts
 * GuestInviteActivity and dismisses the dialog.
 */
package com.selrivo.user.modules.visitors.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.ApprovalPendingModel;
import com.selrivo.user.common.navigation.model.CalendarDialogData;
import com.selrivo.user.common.navigation.model.DaySelectedData;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.databinding.FragmentGuestsInviteBinding;
import com.selrivo.user.databinding.LayoutGuestPreapprovalBinding;
import com.selrivo.user.databinding.LayoutPreapprovalOptionBinding;
import com.selrivo.user.databinding.LayoutTimeWarningBinding;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.PreApproveOptionHandler;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import app.text.AppHelpers;
import app.visitors.guestinvite.listeners.EditStartDateClickListener;
import app.visitors.guestinvite.listeners.EditDateClickListener;
import app.visitors.guestinvite.listeners.TimeSelectClickListener;
import app.visitors.guestinvite.listeners.RecentTabClickListener;
import app.visitors.guestinvite.listeners.EditEndDateClickListener;
import app.visitors.guestinvite.listeners.ToggleDetailsClickListener;
import app.visitors.guestinvite.listeners.ContactsTabClickListener;
import app.visitors.guestinvite.listeners.ToggleSectionClickListener;
import app.visitors.guestinvite.listeners.SubmitInviteClickListener;
import app.visitors.guestinvite.listeners.GuestInviteCloseClickListener;
import app.visitors.guestinvite.listeners.StartTimeClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GuestInviteFragment extends CommonBaseDialogFragment {
    /**
     * Created in onActivityCreated with VisitorViewModelFactory and scoped to this fragment. It
     * supplies the flat LiveData and counts how often the pre-approve option picker is used.
     */
    public GuestInviteViewModel viewModel;
    /**
     * Assigned in onCreateView. Every label update, observer and listener reads through it, so
     * none of them may run before onCreateView.
     */
    public FragmentGuestsInviteBinding binding;
    public NavigationViewModel navigationViewModel;
    /**
     * All four hold epoch milliseconds and start at the moment onCreateView runs. startTime and
     * endTime drive the once flow. startDate and endDate drive the frequently range.
     * openGuestInvite sends one pair or the other, depending on frequencyMode.
     */
    public long startTime, endTime, startDate, endDate;
    /**
     * Holds the six duration options built in onCreateView. Each option's dayId selects the offset
     * in computeEndTime.
     */
    public ArrayList<DayWeek> dayWeekOptions = new ArrayList<>();
    /**
     * The duration option currently flagged as selected. daySelectedObserver clears the flag on
     * the old option before setting it on the new one, so at most one option is flagged.
     */
    public DayWeek selectedDayWeek = null;
    /**
     * Set to true in onCreateView. When true, updateSelectionView shows the one-line summary; when
     * false, it shows the separate date and time rows. In once mode it also chooses which intent
     * openGuestInvite builds.
     */
    public boolean isOnce;
    /**
     * Read from the fragment arguments. The value "1" opens the dialog straight in frequently
     * mode, and trackInviteEvent reports it as "household".
     */
    public String sourceFreq;
    public CalendarDay today;
    public PreApproveOptionHandler preApproveHandler;
    public Flat flat;
    /**
     * 0 means once and 1 means frequently. The tab listener, the option callbacks and onCreateView
     * set it; openGuestInvite and trackInviteEvent read it.
     */
    public int frequencyMode;
    /**
     * hasStartDate and hasEndDate are read only by trackInviteEvent, which appends ", start date"
     * or ", end date" to the tracked info when they are set.
     */
    public boolean hasStartDate;
    public boolean hasEndDate;
    /**
     * Records the moment the view was created. timeSetListener rejects any picked start time
     * earlier than this value.
     */
    public long minAllowedTime;

    /**
     * Keeps the latest non-null flat for isFlatApproved. It shows the privacy message only when
     * getGuestNumberOptional() returns "1". A null emission is ignored, so the previous flat and
     * the message's visibility stay as they were.
     */
    public final Observer<Flat> flatObserver = new Observer<Flat>() {
        @Override
        public void onChanged(Flat data) {
            if (data != null) {
                flat = data;
                if ("1".equals(flat.getGuestNumberOptional())) {
                    binding.deliveryOnceLayout.privacyMessageLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.deliveryOnceLayout.privacyMessageLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Receives the choice made in the option picker. Both branches hide the picker, show the form,
     * build the tabs with the matching tab selected and record the choice in the view model.
     */
    public PreApproveOptionHandler.PreApproveOptionCallBack preApproveCallback = new PreApproveOptionHandler.PreApproveOptionCallBack() {
        @Override
        public void onFrequentlyClick() {
            binding.deliveryOnceLayout.rootView.setVisibility(View.VISIBLE);
            binding.preApproveOptionLayout.rootLayout.setVisibility(View.GONE);
            frequencyMode = 1;
            // setupFrequencyTabs attaches its listener only after the tabs are added, so the
            // initial selection does not reach onTabSelected. The matching view update is
            // therefore called here directly.
            setupFrequencyTabs(false);
            showOnceDateRange();
            viewModel.incrementPreApproveOption();
        }

        @Override
        public void onOnceClick() {
            frequencyMode = 0;
            binding.deliveryOnceLayout.rootView.setVisibility(View.VISIBLE);
            binding.preApproveOptionLayout.rootLayout.setVisibility(View.GONE);

            setupFrequencyTabs(true);
            updateSelectionView();
            viewModel.incrementPreApproveOption();
        }
    };


    /**
     * Routes each calendar pick by its source tag. "inviteInfo_edit" moves the once start to
     * another day. "inviteInfo_edit_start" and "inviteInfo_edit_end" update the frequently range.
     * Events marked isDismiss and unknown tags change nothing.
     */
    public final Observer<CalendarDialogData> calendarObserver = new Observer<CalendarDialogData>() {
        @Override
        public void onChanged(@Nullable CalendarDialogData calendarDialogData) {
            if (calendarDialogData != null && !calendarDialogData.isDismiss) {
                SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("dd MMM", Locale.getDefault());
                if ("inviteInfo_edit".equals(calendarDialogData.source)) {
                    // Keeps the current hour and minute and moves only the day. Example: a start
                    // of 14:30 and a pick on the 9th give 14:30 on the 9th, and a selected 2-hour
                    // duration puts endTime at 16:30. Seconds and milliseconds come from the
                    // picked date.
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    calendar.setTimeInMillis(startTime);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int min = calendar.get(Calendar.MINUTE);
                    Calendar startCalendar = Calendar.getInstance(Locale.ENGLISH);
                    startCalendar.setTimeInMillis(calendarDialogData.selectedDate);
                    startCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    startCalendar.set(Calendar.MINUTE, min);
                    startTime = startCalendar.getTimeInMillis();
                    endTime = computeEndTime(startTime, selectedDayWeek);
                    updateStartDateLabel(startTime);
                } else if ("inviteInfo_edit_start".equals(calendarDialogData.source)) {
                    startDate = calendarDialogData.selectedDate;
                    Date date = new Date(startDate);
                    String eventDateStr = simpleDateFormatNew.format(date);
                    binding.deliveryOnceLayout.startDateCLText.setText(eventDateStr);
                    // The duration sentence is redrawn only when start is strictly before end, so
                    // an equal start and end leaves it unchanged. A start after the end blanks the
                    // end label, but endDate itself keeps its old value.
                    if (startDate < endDate) {
                        updateDurationText();
                    }
                    if (startDate > endDate) {
                        binding.deliveryOnceLayout.endDateCLText.setText("");
                    }
                } else if ("inviteInfo_edit_end".equals(calendarDialogData.source)) {
                    // Mirrors the start branch: a new end after the start redraws the duration,
                    // and an end before the start blanks the start label while leaving startDate
                    // unchanged.
                    endDate = calendarDialogData.selectedDate;
                    Date date2 = new Date(endDate);
                    String eventDateStr2 = simpleDateFormatNew.format(date2);
                    binding.deliveryOnceLayout.endDateCLText.setText(eventDateStr2);
                    if (endDate > startDate) {
                        updateDurationText();
                    }
                    if (endDate < startDate) {
                        binding.deliveryOnceLayout.startDateCLText.setText("");
                    }
                }
            }
        }
    };

    /**
     * Applies the picked hour and minute to the day already in startTime. Example: minAllowedTime
     * is 10:15 today. Picking 09:00 today shows the less_time_warn message and keeps the old
     * start. Picking 09:00 when the start day is tomorrow is accepted, and endTime moves with it.
     */
    public final TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int min) {
            Log.Companion.debug("GuestInviteFragment", "onTimeSetListenerFreqStart hourOfDay: " + hour + " minute: " + min);
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(startTime);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, min);
            if (calendar.getTimeInMillis() < minAllowedTime) {
                AppHelpers.showMessageById(R.string.less_time_warn);
            }else {
                startTime = calendar.getTimeInMillis();
                endTime = computeEndTime(startTime, selectedDayWeek);
                updateTimeLabel(startTime);
            }
        }
    };

    /**
     * Tab position 0 switches to once and any other position switches to frequently. The
     * frequently branch also closes the keyboard before showing the date range. Reselecting a tab
     * does nothing.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                frequencyMode = 0;
                updateSelectionView();
            } else {
                closeKeyboard();
                frequencyMode = 1;
                showOnceDateRange();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Handles only duration picks with source 3, the source given to all six options in
     * onCreateView. indexOf finds the list's own instance through DayWeek.equals, so the selected
     * flag changes on the stored object. Picking the current option again returns early and skips
     * the recompute.
     */
    public final Observer<DaySelectedData> daySelectedObserver = new Observer<DaySelectedData>() {
        @Override
        public void onChanged(@Nullable DaySelectedData daySelectedData) {
            if (daySelectedData != null && !daySelectedData.isDismiss) {
                DayWeek currentSelection = daySelectedData.weekSelected;
                if (currentSelection != null) {
                    if (3 == currentSelection.source) {
                        int index = dayWeekOptions.indexOf(currentSelection);
                        DayWeek requestedWeek = dayWeekOptions.get(index);

                        if (selectedDayWeek == null) {
                            requestedWeek.selected = true;
                            selectedDayWeek = requestedWeek;
                        } else if (!selectedDayWeek.equals(requestedWeek)) {
                            selectedDayWeek.selected = false;
                            requestedWeek.selected = true;
                            selectedDayWeek = requestedWeek;
                        } else {
                            return;
                        }
                        endTime = computeEndTime(startTime, selectedDayWeek);
                        // The end row shows the option's text, such as "2 Hours", rather than a
                        // clock time.
                        binding.deliveryOnceLayout.endTimeCLText.setText(selectedDayWeek.displayMessage);
                    }
                }
            }
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overrides the back press so that it closes the keyboard and dismisses through the
        // fragment rather than only closing the Dialog.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                Log.Companion.debug("GuestInviteFragment", "onBack");
                closeKeyboard();
                closeKeyboard();
                GuestInviteFragment.this.dismiss();
            }
        };
    }

    /**
     * Returns false for a null flat without navigating. When the flat id fails
     * KotlinUtils.isNotNullOrMinusOne, it first posts an ApprovalPendingModel to the
     * activity-scoped navigation LiveData and then returns false, so every false result from a
     * loaded flat also triggers that navigation.
     */
    public final boolean isFlatApproved() {
        if (flat == null) return false;
        boolean isFlatApproved = KotlinUtils.isNotNullOrMinusOne(flat.getFlatId());

        if (!isFlatApproved) {
            navigationViewModel.navigationLiveData.postValue(new ApprovalPendingModel("GuestInviteFragment", requireActivity()));
        }
        return isFlatApproved;
    }

    // Returns true when the end date falls on a day before the start date.
    public final boolean isRangeValid() {
        Calendar startCalender = Calendar.getInstance(Locale.ENGLISH);
        startCalender.setTimeInMillis(startDate);
        Calendar endCalender = Calendar.getInstance(Locale.ENGLISH);
        endCalender.setTimeInMillis(endDate);
        // Compares calendar fields from the year downward and ignores the time of day. Example: a
        // start of 20 March and an end of 5 April return false at the month check. A start of 20
        // March and an end of 19 March pass all three checks and return true.
        if (endCalender.get(Calendar.YEAR) > startCalender.get(Calendar.YEAR)) {
            return false;
        }
        if (endCalender.get(Calendar.YEAR) == startCalender.get(Calendar.YEAR) && endCalender.get(Calendar.MONTH) > startCalender.get(Calendar.MONTH)) {
            return false;
        }
        if (endCalender.get(Calendar.YEAR) == startCalender.get(Calendar.YEAR) && endCalender.get(Calendar.MONTH) == startCalender.get(Calendar.MONTH) &&
                endCalender.get(Calendar.DAY_OF_MONTH) >= startCalender.get(Calendar.DAY_OF_MONTH))
            return false;
        return true;
    }

    /**
     * Adds a fixed span to startTime, chosen by dayId 1 to 6: 1, 2, 4, 8 or 12 hours, or 1 day.
     * Any other dayId returns 0 rather than startTime. Example: dayId 4 with a start of 22:00
     * gives 06:00 the next day, because the span is added as plain milliseconds.
     */
    public final long computeEndTime(Long startTime, DayWeek selectedDate) {
        switch (selectedDate.dayId) {
            case 1:
                return startTime + TimeUnit.HOURS.toMillis(1);
            case 2:
                return startTime + TimeUnit.HOURS.toMillis(2);
            case 3:
                return startTime + TimeUnit.HOURS.toMillis(4);
            case 4:
                return startTime + TimeUnit.HOURS.toMillis(8);
            case 5:
                return startTime + TimeUnit.HOURS.toMillis(12);
            case 6:
                return startTime + TimeUnit.DAYS.toMillis(1);
        }
        return 0;
    }

    /**
     * Makes the tab bar visible and adds a "Once" tab and a "Frequently" tab. A true argument adds
     * Once as the selected tab; false selects Frequently.
     */
    public final void setupFrequencyTabs(boolean setFrequently) {
        binding.tabLayout.setVisibility(View.VISIBLE);

        if (setFrequently) {
            TabLayout.Tab tab1 = binding.tabLayout.newTab();
            tab1.setText("Once");
            binding.tabLayout.addTab(tab1, true);
            TabLayout.Tab tab2 = binding.tabLayout.newTab();
            tab2.setText("Frequently");
            binding.tabLayout.addTab(tab2, false);
        } else {
            TabLayout.Tab tab1 = binding.tabLayout.newTab();
            tab1.setText("Once");
            binding.tabLayout.addTab(tab1, false);
            TabLayout.Tab tab2 = binding.tabLayout.newTab();
            tab2.setText("Frequently");
            binding.tabLayout.addTab(tab2, true);
        }

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * The page number travels as the fragment index. Frequently mode sends the startDate/endDate
     * range with isMulti 1. Once mode sends startTime/endTime with isMulti 0, through newIntent
     * when isOnce is true, or through explicit extras that add the selected duration when it is
     * false. Request code 1212 is used on the activity, so the result reaches the activity rather
     * than this fragment.
     */
    public final void openGuestInvite(int page) {
        if (getActivity() != null) {
            PreApproveData preApproveData = new PreApproveData();
            if (frequencyMode == 1) {
                preApproveData.setIsMulti(1);
                Intent i = GuestInviteActivity.newIntent(getActivity(), page, startDate, endDate, preApproveData);
                getActivity().startActivityForResult(i, 1212);
            } else {
                preApproveData.setIsMulti(0);
                if (isOnce) {
                    Intent i = GuestInviteActivity.newIntent(getActivity(), page, startTime, endTime, preApproveData);
                    getActivity().startActivityForResult(i, 1212);
                } else {
                    ComponentActivity activity = getActivity();
                    Intent i = new Intent(getActivity(), GuestInviteActivity.class);
                    i.putExtra("fragmentIndex", page);
                    i.putExtra("startTime", startTime);
                    i.putExtra("endTime", endTime);
                    i.putExtra("preApprove", preApproveData);
                    i.putExtra("dayWeek", selectedDayWeek);
                    activity.startActivityForResult(i, 1212);
                }
            }
        }
        // These steps run even when no activity is attached, so the dialog closes whether or not
        // anything was launched.
        closeKeyboard();
        dismiss();
    }

    /**
     * Builds the event label from info plus the date flags. Example: info "contacts" with both
     * flags set gives "contacts, start date, end date". That label is sent under "allow future
     * entry" along with the mode ("frequently" or "once") and the source ("household" or "quick
     * actions").
     */
    public final void trackInviteEvent(String info) {
        StringBuilder selectionInfo = new StringBuilder().append(info);
        if (hasStartDate) {
            selectionInfo.append(", start date");
        }
        if (hasEndDate) {
            selectionInfo.append(", end date");
        }
        String toTrackFreq = frequencyMode == 1 ? "frequently" : "once";
        String toTrackSource = "1".equals(sourceFreq) ? "household" : "quick actions";
        postCustomMetricEvent("allow future entry", CommonUtility.buildCategoryStatusMap("guest", null, selectionInfo.toString(), toTrackSource, toTrackFreq));
    }

    /**
     * Shows "Today" when startTime falls on the current calendar day. Otherwise it shows the day
     * and short month in the default locale, for example "09 Mar". Fields are compared in the
     * device's default time zone.
     */
    public void updateStartDateLabel(long startTime) {
        Calendar startCalendar = Calendar.getInstance(Locale.ENGLISH);
        startCalendar.setTimeInMillis(startTime);
        Calendar todayCalendar = Calendar.getInstance(Locale.ENGLISH);
        todayCalendar.setTimeInMillis(System.currentTimeMillis());
        if (startCalendar.get(Calendar.DAY_OF_MONTH) == todayCalendar.get(Calendar.DAY_OF_MONTH) && startCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH) &&
                startCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)) {
            binding.deliveryOnceLayout.dateCLText.setText("Today");
        } else {
            Date date = new Date(startTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
            String eventDateStr = simpleDateFormat.format(date);
            binding.deliveryOnceLayout.dateCLText.setText(eventDateStr);
        }
    }

    public final void updateTimeLabel(long startTime) {
        Calendar startCalendar = Calendar.getInstance(Locale.ENGLISH);
        startCalendar.setTimeInMillis(startTime);

        // AM_PM is 0 before noon, so the suffix is "am" for 00:00 to 11:59 and "pm" after that.
        int amPmValue = startCalendar.get(Calendar.AM_PM);
        String amPm = amPmValue == 0 ? "am" : "pm";
        String hourText = "" + startCalendar.get(Calendar.HOUR);
        // Calendar.HOUR runs from 0 to 11, so midnight and noon read as 0 and are shown as 12.
        // Example: 12:07 gives "12:07 pm" and 13:05 gives "01:05 pm".
        if (startCalendar.get(Calendar.HOUR) == 0) {
            hourText = "12";
        }
        String minuteText = "" + startCalendar.get(Calendar.MINUTE);

        // Pad single digits with a leading zero
        String hourFormatted = hourText.length() == 1 ? "0" + hourText : hourText;
        String minuteFormatted = minuteText.length() == 1 ? "0" + minuteText : minuteText;

        String finalTime = hourFormatted + ":" + minuteFormatted + " " + amPm;
        binding.deliveryOnceLayout.startTimeCLText.setText(finalTime);
    }

    /**
     * Counts the days in the range inclusively by using day-of-year. Example: day 60 to day 88 of
     * the same year gives 28 + 1 = 29. Across a year end, 30 December (day 364 of 365) to 2
     * January (day 2) gives (365 - 364) + 2 + 1 = 4. The default range of now to now + 29 days
     * shows 30.
     */
    public final void updateDurationText() {
        Calendar startDuration = Calendar.getInstance(Locale.ENGLISH);
        startDuration.setTimeInMillis(startDate);
        Calendar endDuration = Calendar.getInstance(Locale.ENGLISH);
        endDuration.setTimeInMillis(endDate);

        int numberOfDays;
        if (startDuration.get(Calendar.YEAR) == endDuration.get(Calendar.YEAR)) {
            numberOfDays = endDuration.get(Calendar.DAY_OF_YEAR) - startDuration.get(Calendar.DAY_OF_YEAR);
        } else {
            int maxDaysInStartYear = startDuration.getActualMaximum(Calendar.DAY_OF_YEAR);
            numberOfDays = (maxDaysInStartYear - startDuration.get(Calendar.DAY_OF_YEAR)) + endDuration.get(Calendar.DAY_OF_YEAR);
        }
        numberOfDays++;

        // Only the count and its plural word get the bold, underline and light_red spans; the
        // leading sentence keeps the view's own style.
        SpannableStringBuilder simpleSpannableWithMediumFont = new SpannableStringBuilder("Allow my guest to enter for next ");
        SpannableStringBuilder durationLabel = new SpannableStringBuilder(numberOfDays + " " +
                AppController.getAppContext().getResources().getQuantityString(R.plurals.days, numberOfDays));
        durationLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, durationLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        durationLabel.setSpan(new UnderlineSpan(), 0, durationLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        durationLabel.setSpan(
                new ForegroundColorSpan(AppController.getAppContext().getResources().getColor(R.color.light_red)),
                0, durationLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        simpleSpannableWithMediumFont.append(durationLabel);
        binding.deliveryOnceLayout.textView22.setText(simpleSpannableWithMediumFont, TextView.BufferType.SPANNABLE);
    }

    /**
     * Switches the form to the range layout. It fills and shows the duration sentence and the
     * start and end date rows, and hides the advance-options link, label1, the single-date row and
     * both time rows.
     */
    public final void showOnceDateRange() {
        updateDurationText();
        binding.deliveryOnceLayout.textView22.setVisibility(View.VISIBLE);

        Date startDateObj = new Date(startDate);
        Date endDateObj = new Date(endDate);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());
        String formattedStartDate = sdf.format(startDateObj);

        String formattedEndDate = sdf.format(endDateObj);
        binding.deliveryOnceLayout.startDateCLText.setText(formattedStartDate);
        binding.deliveryOnceLayout.endDateCLText.setText(formattedEndDate);

        binding.deliveryOnceLayout.startDateSelectionCL.setVisibility(View.VISIBLE);
        binding.deliveryOnceLayout.endDateSelectionCL.setVisibility(View.VISIBLE);

        binding.deliveryOnceLayout.advanceOptions.setVisibility(View.GONE);
        binding.deliveryOnceLayout.label1.setVisibility(View.GONE);
        binding.deliveryOnceLayout.dateSelectionCL.setVisibility(View.GONE);
        binding.deliveryOnceLayout.startTimeSelectionCLPar.setVisibility(View.GONE);
        binding.deliveryOnceLayout.endTimeSelectionCLPar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.Companion.debug("GuestInviteFragment", "onActivityCreated");
        // The invite view model belongs to this fragment, while the navigation view models are
        // shared with the activity, so dialogs opened elsewhere can post picks into the same
        // LiveData.
        viewModel = new ViewModelProvider(this, VisitorViewModelFactory.INSTANCE).get(GuestInviteViewModel.class);
        getLifecycle().addObserver(viewModel);

        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        NavigationCallbackViewModel navigationCallbackViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        navigationCallbackViewModel.calendarDialogLiveData.observe(getViewLifecycleOwner(), calendarObserver);
        getLifecycle().addObserver(navigationCallbackViewModel);
        // Observing with the same observer under a different owner makes LiveData throw, so the
        // observer is removed first in case this method runs again for a new view.
        navigationCallbackViewModel.daySelectedLiveData.removeObserver(daySelectedObserver);
        navigationCallbackViewModel.daySelectedLiveData.observe(getViewLifecycleOwner(), daySelectedObserver);

        viewModel.flat.removeObserver(flatObserver);
        viewModel.flat.observe(getViewLifecycleOwner(), flatObserver);
        // Loading the flat feeds flatObserver, which updates the privacy message and stores the
        // flat that isFlatApproved reads.
        viewModel.loadFlat();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.Companion.debug("GuestInviteFragment", "onCreate");
        // Uses a frameless style with the app's custom dialog background theme, which affects the
        // dialog created in onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.alertDialogCustomWithBackground);
        if (getArguments() != null) {
            sourceFreq = getArguments().getString("sourceFreq");
        }
    }

    // Looks up a required child view the way generated view bindings do.
    private static <T extends View> T findRequiredView(View parent, int id) {
        T child = ViewBindings.findChildViewById(parent, id);
        // Failing here means a layout without one of these ids stops inflation with the resource
        // name in the message, rather than failing later on a null view.
        if (child == null) {
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.Companion.debug("GuestInviteFragment", "onCreateView");
        Dialog dialog = getDialog();
        // Sets the window background colour to 0, hides the soft keyboard on open, resizes the
        // window when the keyboard appears and makes the status bar black.
        if (dialog != null) {
            AppHelpers.setWindowBackgroundColor(0, dialog.getWindow());
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setStatusBarColor(Color.BLACK);
        }

        // The layout is inflated without a parent. Child views of the included layout are looked
        // up inside deliveryOnceView, and all the binding constructors take their views by
        // position, so the argument order must match each binding class exactly.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_guests_invite, null, false);
        LinearLayout addVehicleLayout = findRequiredView(view, R.id.addVehicleLayout);
        RelativeLayout blurView = findRequiredView(view, R.id.blurView);
        AppCompatImageView closeCL = findRequiredView(view, R.id.closeCL);
        ConstraintLayout constraintLayout6 = findRequiredView(view, R.id.constraintLayout6);
        View deliveryOnceView = findRequiredView(view, R.id.deliveryOnceLayout);

        TextView advanceOptions = findRequiredView(deliveryOnceView, R.id.advanceOptions);
        ImageView dateCLImage = findRequiredView(deliveryOnceView, R.id.dateCLImage);
        TextView dateCLText = findRequiredView(deliveryOnceView, R.id.dateCLText);
        ConstraintLayout dateSelectionCL = findRequiredView(deliveryOnceView, R.id.dateSelectionCL);
        TextView endDateCLText = findRequiredView(deliveryOnceView, R.id.endDateCLText);
        ConstraintLayout endDateSelectionCL = findRequiredView(deliveryOnceView, R.id.endDateSelectionCL);
        ConstraintLayout endDateSelectionCLPar = findRequiredView(deliveryOnceView, R.id.endDateSelectionCLPar);
        TextView endTimeCLText = findRequiredView(deliveryOnceView, R.id.endTimeCLText);
        ImageView endTimeImage = findRequiredView(deliveryOnceView, R.id.endTimeImage);
        ImageView endTimeImage1 = findRequiredView(deliveryOnceView, R.id.endTimeImage1);
        ConstraintLayout endTimeSelectionCL = findRequiredView(deliveryOnceView, R.id.endTimeSelectionCL);
        ConstraintLayout endTimeSelectionCLPar = findRequiredView(deliveryOnceView, R.id.endTimeSelectionCLPar);
        ConstraintLayout enterManuallyCL = findRequiredView(deliveryOnceView, R.id.enterManuallyCL);
        TextView label1 = findRequiredView(deliveryOnceView, R.id.label1);
        TextView label2 = findRequiredView(deliveryOnceView, R.id.label2);
        TextView label21 = findRequiredView(deliveryOnceView, R.id.label21);
        TextView label3 = findRequiredView(deliveryOnceView, R.id.label3);
        TextView label31 = findRequiredView(deliveryOnceView, R.id.label31);
        ConstraintLayout optionsLayout = findRequiredView(deliveryOnceView, R.id.optionsLayout);
        ConstraintLayout phoneContactsCL = findRequiredView(deliveryOnceView, R.id.phoneContactsCL);
        ImageView privacyInfoIcon = findRequiredView(deliveryOnceView, R.id.privacyInfoIcon);
        ConstraintLayout privacyMessageLayout = findRequiredView(deliveryOnceView, R.id.privacyMessageLayout);
        TextView privacyMessageView = findRequiredView(deliveryOnceView, R.id.privacyMessageView);
        ConstraintLayout recentlyInvitedCL = findRequiredView(deliveryOnceView, R.id.recentlyInvitedCL);
        TextView startDateCLText = findRequiredView(deliveryOnceView, R.id.startDateCLText);
        ConstraintLayout startDateSelectionCL = findRequiredView(deliveryOnceView, R.id.startDateSelectionCL);
        ConstraintLayout startDateSelectionCLPar = findRequiredView(deliveryOnceView, R.id.startDateSelectionCLPar);
        TextView startTimeCLText = findRequiredView(deliveryOnceView, R.id.startTimeCLText);
        ImageView startTimeImage = findRequiredView(deliveryOnceView, R.id.startTimeImage);
        ImageView startTimeImage1 = findRequiredView(deliveryOnceView, R.id.startTimeImage1);
        ConstraintLayout startTimeSelectionCL = findRequiredView(deliveryOnceView, R.id.startTimeSelectionCL);
        ConstraintLayout startTimeSelectionCLPar = findRequiredView(deliveryOnceView, R.id.startTimeSelectionCLPar);
        TextView textView22 = findRequiredView(deliveryOnceView, R.id.textView22);
        TextView textViewManual = findRequiredView(deliveryOnceView, R.id.textViewManual);
        TextView textViewPhoneContacts = findRequiredView(deliveryOnceView, R.id.textViewPhoneContacts);
        TextView textViewRecents = findRequiredView(deliveryOnceView, R.id.textViewRecents);
        TextView textview12 = findRequiredView(deliveryOnceView, R.id.textview12);
        View view1 = findRequiredView(deliveryOnceView, R.id.view1);
        View view2 = findRequiredView(deliveryOnceView, R.id.view2);
        View view3 = findRequiredView(deliveryOnceView, R.id.view3);
        LayoutGuestPreapprovalBinding deliveryOnceBinding = new LayoutGuestPreapprovalBinding((ConstraintLayout) deliveryOnceView,
                advanceOptions, dateCLImage, dateCLText, dateSelectionCL, endDateCLText,
                endDateSelectionCL, endDateSelectionCLPar, endTimeCLText, endTimeImage, endTimeImage1,
                endTimeSelectionCL, endTimeSelectionCLPar, enterManuallyCL, label1,
                label2, label21, label3, label31, optionsLayout,
                phoneContactsCL, privacyInfoIcon, privacyMessageLayout, privacyMessageView,
                recentlyInvitedCL, startDateCLText, startDateSelectionCL, startDateSelectionCLPar,
                startTimeCLText, startTimeImage, startTimeImage1, startTimeSelectionCL,
                startTimeSelectionCLPar, textView22, textViewManual, textViewPhoneContacts,
                textViewRecents, textview12, view1, view2, view3);

        TabLayout frequencyTabLayout = findRequiredView(view, R.id.frequencyTabLayout);
        ConstraintLayout headerLayout = findRequiredView(view, R.id.header_layout);
        LinearLayout headersubLayout = findRequiredView(view, R.id.headersub_layout);
        AppCompatImageView imageView14 = findRequiredView(view, R.id.imageView14);
        View timeWarningView = findRequiredView(view, R.id.lTimeWarning);
        LayoutTimeWarningBinding timeWarningBinding = LayoutTimeWarningBinding.bind(timeWarningView);
        // The inflated root must be a CoordinatorLayout. It is passed twice to
        // FragmentGuestsInviteBinding, as the root and as rootLayout.
        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
        NestedScrollView nestedScrollViewLayout = findRequiredView(view, R.id.nestedScrollViewLayout);
        View preApproveOptionView = findRequiredView(view, R.id.preApproveOptionLayout);
        LayoutPreapprovalOptionBinding preApproveOptionBinding = LayoutPreapprovalOptionBinding.bind(preApproveOptionView);
        RelativeLayout relLay = findRequiredView(view, R.id.relLay);
        binding = new FragmentGuestsInviteBinding(rootLayout,
                addVehicleLayout, blurView, closeCL, constraintLayout6,
                deliveryOnceBinding, frequencyTabLayout, headerLayout, headersubLayout,
                imageView14, timeWarningBinding, rootLayout, nestedScrollViewLayout,
                preApproveOptionBinding, relLay);

        // The handler owns the option-picker binding and reports the user's choice through
        // preApproveCallback.
        preApproveHandler = new PreApproveOptionHandler(preApproveCallback, preApproveOptionBinding);
        preApproveHandler.getBinding().labelOption.setText("INVITE GUEST");

        // minAllowedTime and startTime come from two separate clock reads, so startTime can be
        // slightly later. Time picks are checked against the earlier value.
        minAllowedTime = System.currentTimeMillis();
        long nowMillis = System.currentTimeMillis();
        startTime = nowMillis;
        startDate = nowMillis;
        endTime = nowMillis;
        // 29 days is 29 × 86,400,000 = 2,505,600,000 ms, which updateDurationText shows as 30 days
        // because it counts inclusively.
        endDate = nowMillis + 29L * 24 * 60 * 60 * 1000;

        Calendar ps = Calendar.getInstance(Locale.ENGLISH);
        ps.setTimeInMillis(startTime);
        today = CalendarDay.today();
        isOnce = true;
        dayWeekOptions.clear();
        // All six options use source 3, which matches the filter in daySelectedObserver. Index 1
        // is "2 Hours", so the default endTime is startTime plus 2 hours.
        AppHelpers.addDayWeek(1, "1 Hour", 3, dayWeekOptions);
        AppHelpers.addDayWeek(2, "2 Hours", 3, dayWeekOptions);
        AppHelpers.addDayWeek(3, "4 Hours", 3, dayWeekOptions);
        AppHelpers.addDayWeek(4, "8 Hours", 3, dayWeekOptions);
        AppHelpers.addDayWeek(5, "12 Hours", 3, dayWeekOptions);
        AppHelpers.addDayWeek(6, "24 Hours", 3, dayWeekOptions);
        selectedDayWeek = dayWeekOptions.get(1);
        selectedDayWeek.selected = true;
        endTime = computeEndTime(startTime, selectedDayWeek);
        updateStartDateLabel(startTime);
        updateTimeLabel(startTime);
        binding.deliveryOnceLayout.endTimeCLText.setText(selectedDayWeek.displayMessage);

        // A sourceFreq of "1" opens directly on the Frequently tab. Otherwise the option picker is
        // shown while both config counters stay under their limits (showPreApproveOptionGuest
        // below 2 and showPreApproveOptionCount below 5), with the tabs and the form hidden until
        // a choice is made. In every other case the Once tab opens.
        if ("1".equals(sourceFreq)) {
            frequencyMode = 1;
            binding.preApproveOptionLayout.rootLayout.setVisibility(View.GONE);
            binding.deliveryOnceLayout.rootView.setVisibility(View.VISIBLE);
            setupFrequencyTabs(false);
            showOnceDateRange();
        } else {
            AppConfig appConfig = AppController.getInstance().appConfig;
            if (appConfig.showPreApproveOptionGuest < 2 && appConfig.showPreApproveOptionCount < 5) {
                binding.preApproveOptionLayout.rootLayout.setVisibility(View.VISIBLE);
                binding.tabLayout.setVisibility(View.GONE);
                binding.deliveryOnceLayout.rootView.setVisibility(View.GONE);
            } else {
                frequencyMode = 0;
                binding.preApproveOptionLayout.rootLayout.setVisibility(View.GONE);
                binding.deliveryOnceLayout.rootView.setVisibility(View.VISIBLE);
                setupFrequencyTabs(true);
                updateSelectionView();
            }
        }

        return binding.rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Each listener receives this fragment so it can read and change the shared fields and call
     * the update methods. The binding is already built at this point because onCreateView has
     * returned.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.deliveryOnceLayout.advanceOptions.setOnClickListener(new ToggleDetailsClickListener(this));
        binding.deliveryOnceLayout.textView22.setOnClickListener(new ToggleSectionClickListener(this));
        binding.deliveryOnceLayout.dateSelectionCL.setOnClickListener(new EditDateClickListener(this));
        binding.deliveryOnceLayout.startDateSelectionCL.setOnClickListener(new EditStartDateClickListener(this));
        binding.deliveryOnceLayout.startTimeSelectionCL.setOnClickListener(new StartTimeClickListener(this)); // start time
        binding.deliveryOnceLayout.endDateSelectionCL.setOnClickListener(new EditEndDateClickListener(this));
        binding.deliveryOnceLayout.endTimeSelectionCL.setOnClickListener(new TimeSelectClickListener(this));
        binding.closeImage.setOnClickListener(new GuestInviteCloseClickListener(this));
        binding.deliveryOnceLayout.phoneContactsCL.setOnClickListener(new ContactsTabClickListener(this));
        binding.deliveryOnceLayout.recentlyInvitedCL.setOnClickListener(new RecentTabClickListener(this));
        binding.deliveryOnceLayout.enterManuallyCL.setOnClickListener(new SubmitInviteClickListener(this));
    }

    /**
     * Always hides the range rows. With isOnce true it shows the advance-options link and a
     * sentence such as "Allow my guest to enter once today", or the start day as "dd MMM". With
     * isOnce false it shows the label, the date row and both time rows instead.
     */
    public final void updateSelectionView() {
        binding.deliveryOnceLayout.startDateSelectionCL.setVisibility(View.GONE);
        binding.deliveryOnceLayout.endDateSelectionCL.setVisibility(View.GONE);

        if (isOnce) {
            binding.deliveryOnceLayout.advanceOptions.setVisibility(View.VISIBLE);
            binding.deliveryOnceLayout.label1.setVisibility(View.GONE);
            binding.deliveryOnceLayout.dateSelectionCL.setVisibility(View.GONE);
            binding.deliveryOnceLayout.startTimeSelectionCLPar.setVisibility(View.GONE);
            binding.deliveryOnceLayout.endTimeSelectionCLPar.setVisibility(View.GONE);
            binding.deliveryOnceLayout.textView22.setVisibility(View.VISIBLE);

            CalendarDay startDay = CalendarDay.from(new java.util.Date(startTime));
            String day;
            // today is taken when the view is created, so a dialog left open past midnight
            // compares against the earlier day.
            if (today.equals(startDay)) {
                day = "today";
            } else {
                Date date = new Date(startTime);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
                day = simpleDateFormat.format(date);
            }

            SpannableStringBuilder advanceOptionsText = new SpannableStringBuilder("Allow my guest to enter once ");
            SpannableStringBuilder validDateLabel = new SpannableStringBuilder(day);
            validDateLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, validDateLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            validDateLabel.setSpan(new UnderlineSpan(), 0, validDateLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            validDateLabel.setSpan(
                    new ForegroundColorSpan(AppController.getAppContext().getResources().getColor(R.color.light_red)),
                    0, validDateLabel.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            advanceOptionsText.append(validDateLabel);
            binding.deliveryOnceLayout.textView22.setText(advanceOptionsText, TextView.BufferType.SPANNABLE);
        } else {
            binding.deliveryOnceLayout.textView22.setVisibility(View.GONE);
            binding.deliveryOnceLayout.advanceOptions.setVisibility(View.GONE);
            binding.deliveryOnceLayout.label1.setVisibility(View.VISIBLE);
            binding.deliveryOnceLayout.dateSelectionCL.setVisibility(View.VISIBLE);
            binding.deliveryOnceLayout.startTimeSelectionCLPar.setVisibility(View.VISIBLE);
            binding.deliveryOnceLayout.endTimeSelectionCLPar.setVisibility(View.VISIBLE);
        }
    }
}
