/*
 * Runs a full-screen dialog that builds a cab pre-approval. The pass is either a single visit with
 * a start time and a duration, or a recurring pass with a validity range, weekdays and a daily
 * time window. All choices collect in one shared PreApproveData, whose start and end are
 * epoch-second strings, while startCalendar and endCalendar hold the default recurring range.
 * onCreate and onCreateView prepare the option lists, calendars and layout handlers, and
 * onActivityCreated then attaches the observers. When flatObserver receives a new flat, it decides
 * whether to show the chooser, the once form or the frequent form, or to load an existing pass for
 * editing. Picker results come back through LiveData observers and TimePicker listeners that check
 * the input, update PreApproveData and refresh the handlers, and networkObserver closes the dialog
 * after a successful network response.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.extensions.ViewExtensionsKt;
import com.selrivo.user.common.navigation.model.AppRatingModel;
import com.selrivo.user.common.navigation.model.CalendarDialogData;
import com.selrivo.user.common.navigation.model.CalendarModel;
import com.selrivo.user.common.navigation.model.CompanySelectDetail;
import com.selrivo.user.common.navigation.model.CompanySelectionBottomSheetModel;
import com.selrivo.user.common.navigation.model.DaySelectedData;
import com.selrivo.user.common.navigation.model.PreApprovalResultModel;
import com.selrivo.user.common.navigation.model.TimeBottomDialogModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.databinding.FragmentPreapproveCabBinding;
import com.selrivo.user.databinding.LayoutCabOncePreapprovalBinding;
import com.selrivo.user.databinding.LayoutErrorScreenFragmentBinding;
import com.selrivo.user.databinding.LayoutOnceAdvancePreapprovalBinding;
import com.selrivo.user.databinding.LayoutPreapprovalOptionBinding;
import com.selrivo.user.databinding.LayoutPreapproveFrequentBinding;
import com.selrivo.user.databinding.LayoutTimeWarningBinding;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory;
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.dorrivan.ui.pojo.TimeSelectData;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.FrequentLogDetailViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanKidViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.CountryName;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.dorrivan.listeners.CabPreApproveOptionsClickListener;
import app.dorrivan.listeners.TimeSlotClickListener;
import app.dorrivan.listeners.CabFrequencySendListener;
import app.dorrivan.listeners.CabSendClickListener;
import app.dorrivan.listeners.CabCloseClickListener;
import app.dorrivan.listeners.CabDismissClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * All state lives in public fields. The anonymous callbacks below share them, and so do the click
 * listener classes attached in onViewCreated, each of which receives this fragment.
 */
public class DorriVanCabFragment extends CommonBaseDialogFragment {

    /**
     * Built by hand in onCreateView and null before that. Every handler, observer and show method
     * reads it, so none of them may run before the view exists.
     */
    public FragmentPreapproveCabBinding binding;
    /**
     * Start and end of the default recurring range. Both are taken again in onCreateView, where
     * endCalendar is set 2505600000 ms (29 days) after startCalendar. Picking a validity moves
     * only endCalendar.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;


    public NavigationViewModel navigationViewModel;
    public DorriVanKidViewModel kidViewModel;
    public HomeViewModel homeViewModel;

    /**
     * -2 means no company is chosen, and it is reset to -2 when the chosen company is picked
     * again. Values of -1 and above come from the company sheet.
     */
    public int selectedCompanyIndex;
    public static final int DEFAULT_INDEX = 0;
    /**
     * These five flags record which pickers the user opened. In this class they are only set to
     * true, and only trackPreapprovalEvent reads them, to build its analytics detail string.
     */
    public boolean startTimeSelecting;
    public boolean endTimeSelecting;
    public boolean daysSelecting;
    public boolean validitySelecting;
    public boolean startDateSelecting;
    /**
     * The request being built. stime and etime are epoch seconds stored as strings. fromTime and
     * toTime hold the daily window in epoch seconds for a recurring pass and are cleared for a
     * once pass. flatObserver may replace this object with preApproveArgs.
     */
    public PreApproveData preApproveData;
    /**
     * Filled in onCreateView: weekdays are tagged with source 2, validity options with source 1
     * and hour durations with source 3. daySelectedObserver sends a returned single item with
     * source 1 to the validity list and any other source to the hour list.
     */
    public ArrayList<DayWeek> weekDays = new ArrayList<>();
    public ArrayList<DayWeek> validityOptions = new ArrayList<>();
    public ArrayList<DayWeek> hourOptions = new ArrayList<>();
    /**
     * Each points at the element of its list whose selected flag is set. When the choice changes,
     * the old element's flag is cleared before the new one is set, so one element stays flagged.
     */
    public DayWeek selectedValidity = null;
    public DayWeek selectedHours = null;
    public boolean isEdit;
    /**
     * The existing pass given under the "preApprove" argument or restored from saved state. When
     * it is non-null and has a usertypeid, flatObserver switches to edit mode.
     */
    public PreApproveData preApproveArgs;
    public FrequentLogDetailViewModel frequentLogDetailViewModel;
    public Flat activeFlat;
    public NavigationCallbackViewModel navigationCallbackViewModel;
    /**
     * Earliest allowed once start, in epoch milliseconds.
     */
    public long minStartTime;
    /**
     * Today at 9:00 and 10:00, in epoch milliseconds. A new recurring pass starts with this daily
     * window.
     */
    public long defaultFromTime;
    public long defaultToTime;
    /**
     * These wrap the three sub-layouts and are created in onCreateView. The observers and
     * callbacks that call them therefore depend on the view having been built.
     */
    public FrequentLayoutHandler frequentHandler;
    public PreApproveOnceAdvanceHandler onceAdvanceHandler;
    public PreApproveOptionHandler optionHandler;
    /**
     * Comes from the active flat and is null until flatObserver runs. For that reason flatObserver
     * passes it to the once handler a second time.
     */
    public String countryId;
    /**
     * Read from the "sourceFreq" argument. The value "1" opens straight into the frequent form and
     * is reported as "household" in analytics.
     */
    public String sourceType;

    /**
     * Receives the date picked in the calendar sheet that onDateClick opens. Results with another
     * source, and dismissed sheets, are ignored.
     */
    public final Observer<CalendarDialogData> calendarObserver = data -> {
        if (data != null && !data.isDismiss) {
            Log.INSTANCE.debug("DorriVanCabFragment", data.toString());
            if ("once_preapproval".equals(data.source)) {
                // The label shows the new date at once. If the check below fails, it is set back
                // to the stored start.
                onceAdvanceHandler.setDateLabel(data.selectedDate);

                // Keep the chosen start hour and minute on the newly picked date
                Calendar tempCal = Calendar.getInstance(Locale.ENGLISH);
                tempCal.setTimeInMillis(Long.parseLong(preApproveData.getStime()) * 1000);
                int sHour = tempCal.get(Calendar.HOUR_OF_DAY);
                int sMin = tempCal.get(Calendar.MINUTE);
                tempCal.setTimeInMillis(data.selectedDate);
                tempCal.set(Calendar.HOUR_OF_DAY, sHour);
                tempCal.set(Calendar.MINUTE, sMin);
                // The picked date brings no seconds, so the start is compared by the minute.
                if (tempCal.getTimeInMillis() < minStartTime - minStartTime % 60000) {
                    // Example: a minStartTime of 10:15:42 rounds down to 10:15:00, so a 10:15
                    // start today passes and a 10:14 start is refused. On refusal preApproveData
                    // keeps its old start.
                    AppHelpers.showWarning(R.string.less_time_warn);
                    onceAdvanceHandler.setDateLabel(Long.parseLong(preApproveData.getStime()) * 1000);
                    return;
                }
                // setStime receives the adjusted calendar. The end is then recomputed from the
                // start as stored, plus the selected duration: a 14:30 start with "2 Hours" gives
                // an end 7200 seconds later.
                AppHelpers.setStime(tempCal, 1000, preApproveData);
                preApproveData.setEtime(String.valueOf(calculateEndTime(Long.parseLong(preApproveData.getStime()) * 1000, selectedHours) / 1000));
            }
        }
    };
    /**
     * Handles results from the sheets opened by onValidityClick, onDaysClick and onDurationClick.
     * weekSelected carries one validity or duration choice, and daysSelected carries the whole
     * weekday set. A result may carry both, and each part is handled in turn.
     */
    public final Observer<DaySelectedData> daySelectedObserver = data -> {
        if (data != null && !data.isDismiss) {
            if (data.weekSelected != null) {
                if (1 == data.weekSelected.source) {
                    // The returned item must be in validityOptions by equals, because its index is
                    // used directly to fetch the list's own instance. That instance's selected
                    // flag is the one changed, not the returned copy's.
                    int idx = validityOptions.indexOf(data.weekSelected);
                    DayWeek validitySelected = validityOptions.get(idx);
                    if (selectedValidity == null) {
                        validitySelected.selected = true;
                        selectedValidity = validitySelected;
                    } else if (selectedValidity.equals(validitySelected)) {
                        frequentHandler.setDateRange(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), null);
                        long startSec = startCalendar.getTimeInMillis() / 1000;
                        long endSec = endCalendar.getTimeInMillis() / 1000;
                        preApproveData.setStime(String.valueOf(startSec));
                        preApproveData.setEtime(String.valueOf(endSec));
                        return;
                    } else {
                        selectedValidity.selected = false;
                        validitySelected.selected = true;
                        selectedValidity = validitySelected;
                    }

                    // The end is the start plus a fixed span: 518400000 ms is 6 days, 1209600000
                    // ms is 14 days and 2505600000 ms is 29 days. These are the same day counts
                    // that updateFrequentLayout maps back to these options. Any other id leaves
                    // endCalendar where it was.
                    switch (validitySelected.dayId) {
                        case 1:
                            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 518400000L);
                            break;
                        case 2:
                            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 1209600000L);
                            break;
                        case 3:
                            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 2505600000L);
                            break;
                    }
                    // Both bounds are stored as whole epoch seconds. For example, 1700000000999 ms
                    // becomes "1700000000".
                    long startSec = startCalendar.getTimeInMillis() / 1000;
                    long endSec = endCalendar.getTimeInMillis() / 1000;
                    preApproveData.setStime(String.valueOf(startSec));
                    preApproveData.setEtime(String.valueOf(endSec));
                    frequentHandler.setDateRange(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), null);
                } else {
                    // Found in hourOptions by equals in the same way, so the returned item must be
                    // present there.
                    int idx = hourOptions.indexOf(data.weekSelected);
                    DayWeek hourSelected = hourOptions.get(idx);
                    if (selectedHours == null) {
                        hourSelected.selected = true;
                        selectedHours = hourSelected;
                    } else if (selectedHours.equals(hourSelected)) {
                        return;
                    } else {
                        selectedHours.selected = false;
                        hourSelected.selected = true;
                        selectedHours = hourSelected;
                    }
                    // The start stays the same and only the end moves with the new duration. The
                    // subtitle text goes both through the handler and directly onto the once
                    // layout.
                    preApproveData.setEtime(String.valueOf(calculateEndTime(Long.parseLong(preApproveData.getStime()) * 1000, selectedHours) / 1000));
                    onceAdvanceHandler.setSubtitle(selectedHours.displayMessage);
                    binding.oncePreapprovalLayout.subtitleView.setText(selectedHours.displayMessage);
                }
            }
            // Each weekday is flagged only if an equal item is in the returned list, so days left
            // out of the result are cleared. Returning Monday and Friday leaves only indices 0 and
            // 4 flagged.
            if (data.daysSelected != null) {
                List<? extends DayWeek> daysSelected = data.daysSelected;
                for (DayWeek w : weekDays) {
                    w.selected = daysSelected.indexOf(w) != -1;
                }
                frequentHandler.updateDaysSummary(weekDays);
            }
        }
    };
    /**
     * Runs the screen setup only for a flat that is a different object from activeFlat. The same
     * instance delivered again is ignored, while any new instance runs the whole setup again.
     */
    public final Observer<Flat> flatObserver = flat -> {
        Log.INSTANCE.debug("DorriVanCabFragment", "activeFlatObserver onChanged");
        if (flat != null && flat != activeFlat) {
            activeFlat = flat;
            countryId = activeFlat.getCountryId();
            Log.INSTANCE.debug("DorriVanCabFragment", "CountryId " + countryId);
            PreApproveOnceAdvanceHandler h = onceAdvanceHandler;
            h.setCountryCode(countryId);
            h.setInputVisible(true);

            // Defaults come first: stime and etime take the calendar range, so a new recurring
            // pass starts at view creation and ends 29 days later unless changed.
            long startSec = startCalendar.getTimeInMillis() / 1000;
            long endSec = endCalendar.getTimeInMillis() / 1000;
            preApproveData.setStime(String.valueOf(startSec));
            preApproveData.setEtime(String.valueOf(endSec));

            Log.INSTANCE.debug("DorriVanCabFragment", "preApproveDataArgs: " + preApproveArgs);
            // Edit mode. Missing bounds on the given pass are filled from the defaults above
            // before it replaces preApproveData. The user and flat ids are then taken from the
            // current profile, and isEdit makes the later layout updates read the stored values.
            if (preApproveArgs != null && preApproveArgs.getUsertypeid() != null) {
                if (preApproveArgs.getStime() == null) {
                    preApproveArgs.setStime(preApproveData.getStime());
                }
                if (preApproveArgs.getEtime() == null) {
                    preApproveArgs.setEtime(preApproveData.getEtime());
                }
                preApproveData = preApproveArgs;
                preApproveData.setNtype("2305");
                isEdit = true;
                preApproveData.setUserid(AppController.getInstance().userProfile.getUserid());
                preApproveData.setFlatid(AppController.getInstance().userProfile.getActiveFlat());

                // isMulti 1 means a recurring pass. Any other value shows the once pass in its
                // compact advance view, with its start raised to at least the default start if it
                // is earlier.
                if (preApproveData.getIsMulti() == 1) {
                    showFrequentLayout();
                    updateFrequentLayout();
                } else {
                    showPreApproveOptionLayout();
                    updateOnceAdvanceLayout(startSec);
                }
            } else {
                // New pass. With sourceType "1" the frequent tab opens directly. Otherwise the
                // once/frequent chooser is shown with no tab bar, unless showPreApproveOptionCab
                // is at least 2 or showPreApproveOptionCount is at least 5; in that case the once
                // tab opens directly.
                if ("1".equals(sourceType)) {
                    setTabSelection(false);
                    preApproveData.setIsMulti(1);
                    showFrequentLayout();
                    updateFrequentLayout();
                } else {
                    AppConfig appConfig = AppController.getInstance().appConfig;
                    if (appConfig.showPreApproveOptionCab >= 2 || appConfig.showPreApproveOptionCount >= 5) {
                        setTabSelection(true);
                        showOnceLayout();
                        updateOnceAdvanceLayout(startSec);
                    } else {
                        binding.optionLayout.rootLayout.setVisibility(View.VISIBLE);
                        binding.tabLayout.setVisibility(View.GONE);
                        binding.oncePreapprovalLayout.rootLayout.setVisibility(View.GONE);
                        binding.frequentLayout.rootLayout.setVisibility(View.GONE);
                    }

                }
            }
        }
    };

    /**
     * Handles taps in the frequent form. Most taps open a picker, and its result comes back
     * through an observer or listener of this class.
     */
    public FrequentLayoutHandler.FrequentLayoutCallBack frequentCallback = new FrequentLayoutHandler.FrequentLayoutCallBack() {
        @Override
        public void onValidityClick() {
            // The live validityOptions list is posted, not a copy.
            TimeSelectData data = new TimeSelectData("Select Validity", validityOptions);
            navigationViewModel.navigationLiveData.postValue(new TimeBottomDialogModel("DorriVanCabFragment",
                    requireActivity(), data));
            validitySelecting = true;
        }

        @Override
        public void onDaysClick() {
            // The sheet gets copies of the weekdays, so toggling items there does not change
            // weekDays. daySelectedObserver applies the result later by matching items with
            // equals.
            final ArrayList<DayWeek> daysClone = new ArrayList<>();
            for (DayWeek t : weekDays) {
                DayWeek c = new DayWeek(t.dayId, t.displayMessage, t.source);
                c.selected = t.selected;
                daysClone.add(c);
            }
            TimeSelectData data = new TimeSelectData("Select Days of Week", daysClone);
            navigationViewModel.navigationLiveData.postValue(new TimeBottomDialogModel("DorriVanCabFragment",
                    requireActivity(), data));
            daysSelecting = true;
        }

        @Override
        public void onCompanyClick() {
            showCompanySelection();
        }

        @Override
        public void onEndTimeClick() {
            // The picker opens at the stored daily end. endTimeListener checks the new value
            // against the daily start.
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(preApproveData.getToTime() * 1000);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker = new TimePickerDialog(requireActivity(), R.style.TimePickerDialogTheme,
                    endTimeListener, hour, minute, false);
            mTimePicker.setTitle("Select End Time");
            mTimePicker.show();
            endTimeSelecting = true;
        }

        @Override
        public void onHelpClick() {

        }

        @Override
        public void onStartTimeClick() {
            // The picker opens at the stored daily start. frequentStartTimeListener stores the new
            // value without any check.
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(preApproveData.getFromTime() * 1000);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker = new TimePickerDialog(requireActivity(), R.style.TimePickerDialogTheme,
                    frequentStartTimeListener, hour, minute, false);
            mTimePicker.setTitle("Select Start Time");
            mTimePicker.show();
            startTimeSelecting = true;
        }


    };
    /**
     * Handles taps in the once form. The keyboard is closed before each sheet or picker opens over
     * the vehicle inputs.
     */
    public PreApproveOnceAdvanceHandler.OnceAdvanceLayoutCallBack onceAdvanceCallback = new PreApproveOnceAdvanceHandler.OnceAdvanceLayoutCallBack() {
        @Override
        public void onDateClick() {
            startDateSelecting = true;
            closeKeyboard();
            // The calendar opens at the current start. Its result arrives in calendarObserver
            // tagged "once_preapproval".
            navigationViewModel.navigationLiveData.postValue(new CalendarModel("DorriVanCabFragment",
                    requireActivity(), new CalendarDialogData("once_preapproval", Long.parseLong(preApproveData.getStime()) * 1000)));
        }

        @Override
        public void onDurationClick() {
            closeKeyboard();

            // Durations are copied for the same reason as weekdays in onDaysClick. Setting
            // endTimeSelecting here means a duration change is reported as "end time" in
            // analytics.
            final ArrayList<DayWeek> timeClone = new ArrayList<>();
            for (DayWeek t : hourOptions) {
                DayWeek c = new DayWeek(t.dayId, t.displayMessage, t.source);
                c.selected = t.selected;
                timeClone.add(c);
            }
            TimeSelectData data = new TimeSelectData("Hour", timeClone);
            navigationViewModel.navigationLiveData.postValue(new TimeBottomDialogModel("DorriVanCabFragment",
                    requireActivity(), data));
            endTimeSelecting = true;
        }

        @Override
        public void onStartTimeClick() {
            closeKeyboard();
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // Opens at the current start. onceStartTimeListener keeps that date and replaces only
            // the hour and minute.
            calendar.setTimeInMillis(Long.parseLong(preApproveData.getStime()) * 1000);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker = new TimePickerDialog(requireActivity(), R.style.TimePickerDialogTheme,
                    onceStartTimeListener, hour, minute, false);
            mTimePicker.setTitle("Select Start Time");
            mTimePicker.show();
            startTimeSelecting = true;
        }

        @Override
        public void onHelpClick() {

        }

        @Override
        public void onCompanyClick() {
            closeKeyboard();
            showCompanySelection();
        }


        @Override
        public void onVehicleNumberChanged(View view, String text) {
            // Typed vehicle text goes straight into the request.
            preApproveData.setVehicle(text);
        }
    };

    /**
     * Handles the first choice between a once and a recurring pass. Each branch resets the start
     * from startCalendar, builds the matching tab and form, and records the choice through
     * incrementCabPreApproveOption.
     */
    public PreApproveOptionHandler.PreApproveOptionCallBack optionCallback = new PreApproveOptionHandler.PreApproveOptionCallBack() {

        @Override
        public void onOnceClick() {
            preApproveData.setIsMulti(0);
            AppHelpers.setStime(startCalendar, 1000, preApproveData);
            setTabSelection(true);
            // startCalendar's own time is passed as the lower bound, so updateOnceAdvanceLayout
            // raises any earlier stored start to it.
            updateOnceAdvanceLayout(startCalendar.getTimeInMillis() / 1000);
            showOnceLayout();
            kidViewModel.incrementCabPreApproveOption();
        }

        @Override
        public void onFrequentlyClick() {
            preApproveData.setIsMulti(1);
            AppHelpers.setStime(startCalendar, 1000, preApproveData);
            // A recurring pass starts over with the default calendar range and no weekdays.
            preApproveData.setEtime(String.valueOf(endCalendar.getTimeInMillis() / 1000));
            preApproveData.setValidDays(null);
            setTabSelection(false);
            updateFrequentLayout();
            showFrequentLayout();
            kidViewModel.incrementCabPreApproveOption();
        }
    };
    /**
     * Checks the picked daily end against the stored daily start before storing it. A refused time
     * leaves the request and the display unchanged.
     */
    public final TimePickerDialog.OnTimeSetListener endTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(preApproveData.getFromTime() * 1000);
            int sHour = calendar.get(Calendar.HOUR_OF_DAY);
            int sMin = calendar.get(Calendar.MINUTE);
            // When both hours are after 12, or both are 12 or less, an earlier end hour is
            // refused. For example, a 9:30 start with an 8:00 end warns, while a 9:30 start with a
            // 14:00 end passes this check.
            if ((hourOfDay > 12 && sHour > 12) || (hourOfDay <= 12 && sHour <= 12)) {
                if (hourOfDay < sHour) {
                    AppHelpers.showWarning(R.string.less_time_warn_end);
                    return;
                }
            }
            // Within the same hour the end needs a later minute: from a 9:30 start, 9:30 and 9:15
            // are refused and 9:45 is accepted.
            if (hourOfDay == sHour && minute <= sMin) {
                AppHelpers.showWarning(R.string.less_time_warn_end);
                return;
            }
            // Stored as today's date at the chosen hour and minute. Seconds and milliseconds come
            // from the current moment.
            calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            preApproveData.setToTime(calendar.getTimeInMillis() / 1000);
            frequentHandler.setToTime(calendar.getTimeInMillis());
        }
    };
    /**
     * Stores the daily start as today's date at the chosen time. No comparison with the daily end
     * is made.
     */
    public final TimePickerDialog.OnTimeSetListener frequentStartTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            Log.INSTANCE.debug("DorriVanCabFragment", "onTimeSetListenerFreqStart hourOfDay: " + hourOfDay + " minute: " + minute);
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            preApproveData.setFromTime(calendar.getTimeInMillis() / 1000);
            frequentHandler.setFromTime(calendar.getTimeInMillis());
        }
    };
    /**
     * Changes the time of day of the once start while keeping its date. Times before minStartTime
     * are refused. Otherwise the end moves by the selected duration and the displayed time is
     * updated.
     */
    public final TimePickerDialog.OnTimeSetListener onceStartTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(Long.parseLong(preApproveData.getStime()) * 1000);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            // Unlike calendarObserver, this compares against minStartTime without rounding it down
            // to the minute.
            if (calendar.getTimeInMillis() < minStartTime) {
                AppHelpers.showWarning(R.string.less_time_warn);
                return;
            }
            AppHelpers.setStime(calendar, 1000, preApproveData);
            preApproveData.setEtime(String.valueOf(calculateEndTime(calendar.getTimeInMillis(), selectedHours) / 1000));
            onceAdvanceHandler.setTime(calendar.getTimeInMillis());
        }
    };

    /**
     * Handles back on the dialog itself, so back hides the keyboard and then dismisses through
     * dismissSafely.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                Log.INSTANCE.debug("DorriVanCabFragment", "onBack");
                closeKeyboard();
                closeKeyboard();
                dismissSafely();
            }
        };
    }

    // Adds the duration of the selected hour option to the start time
    public final long calculateEndTime(Long startTime, DayWeek dayWeek) {
        // Ids follow the hour options: 1 adds 1 h (3600000 ms), 2 adds 2 h, 3 adds 4 h, 4 adds 8
        // h, 5 adds 12 h and 6 adds 24 h. Any other id returns 0 rather than a time. Example: a
        // start of 1700000000000 with id 2 gives 1700007200000.
        switch (dayWeek.dayId) {
            case 1:
                return startTime + 3600000L;
            case 2:
                return startTime + 7200000L;
            case 3:
                return startTime + 14400000L;
            case 4:
                return startTime + 28800000L;
            case 5:
                return startTime + 43200000L;
            case 6:
                return startTime + 86400000L;
        }
        return 0;
    }

    /**
     * Fills the frequent form from preApproveData. A new pass gets the 30-day label, no weekdays
     * and a 9:00–10:00 window. An edited pass shows its stored range, window and weekdays, and the
     * validity option that matches its length is selected.
     */
    public final void updateFrequentLayout() {
        if (preApproveData.getVaddress() != null) {
            frequentHandler.setRemarks(preApproveData.getVaddress());
        } else {
            frequentHandler.setRemarks(null);
        }
        if (isEdit) {
            frequentHandler.setDateRange(Long.parseLong(preApproveData.getStime()) * 1000,
                    Long.parseLong(preApproveData.getEtime()) * 1000, null);
            // If gmid is null or empty in edit mode, the range and daily window fall back to the
            // new-pass defaults.
            if (TextUtils.isEmpty(preApproveData.getGmid())) {
                AppHelpers.setStime(startCalendar, 1000, preApproveData);

                preApproveData.setEtime(String.valueOf(endCalendar.getTimeInMillis() / 1000));
                frequentHandler.setDateRange(0, 0, validityOptions.get(2));
                preApproveData.setFromTime(defaultFromTime / 1000);
                preApproveData.setToTime(defaultToTime / 1000);
            }
            frequentHandler.setTimeRange(preApproveData.getFromTime() * 1000, preApproveData.getToTime() * 1000);
            // Stored day names map case-insensitively to weekDays: "mon" to index 0 through "sun"
            // to index 6. Any other string is skipped.
            if (preApproveData.getValidDays() != null) {
                for (String day : preApproveData.getValidDays()) {
                    switch (day.toLowerCase()) {
                        case "mon":
                            weekDays.get(0).selected = true;
                            break;
                        case "tue":
                            weekDays.get(1).selected = true;
                            break;
                        case "wed":
                            weekDays.get(2).selected = true;
                            break;
                        case "thu":
                            weekDays.get(3).selected = true;
                            break;
                        case "fri":
                            weekDays.get(4).selected = true;
                            break;
                        case "sat":
                            weekDays.get(5).selected = true;
                            break;
                        case "sun":
                            weekDays.get(6).selected = true;
                            break;
                    }
                }
            }
            frequentHandler.updateDaysSummary(weekDays);

            // Select the validity option that matches the days between start and end
            Calendar temp = Calendar.getInstance(Locale.ENGLISH);
            temp.setTimeInMillis(Long.parseLong(preApproveData.getStime()) * 1000);
            Calendar current = Calendar.getInstance(Locale.ENGLISH);
            current.setTimeInMillis(Long.parseLong(preApproveData.getEtime()) * 1000);
            // diffDays starts at 29, which matches the 30-day option, and keeps that value when
            // the end falls in an earlier year than the start.
            int diffDays = 29;
            if (temp.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
                diffDays = current.get(Calendar.DAY_OF_YEAR) - temp.get(Calendar.DAY_OF_YEAR);
            }
            // Across a year end, the count is the days left in the start year plus the end's day
            // of the year. A start on day 354 of a 365-day year and an end on day 3 give 11 + 3 =
            // 14, which is the "15 days" option.
            if (temp.get(Calendar.YEAR) < current.get(Calendar.YEAR)) {
                diffDays = (temp.getActualMaximum(Calendar.DAY_OF_YEAR) - temp.get(Calendar.DAY_OF_YEAR)) +
                        current.get(Calendar.DAY_OF_YEAR);
            }
            // selectedValidity is set in onCreateView and is never made null, so it can be cleared
            // here. Day counts other than 6, 14 and 29 keep the current choice.
            switch (diffDays) {
                case 6:
                    selectedValidity.selected = false;
                    validityOptions.get(0).selected = true;
                    selectedValidity = validityOptions.get(0);
                    break;
                case 14:
                    selectedValidity.selected = false;
                    validityOptions.get(1).selected = true;
                    selectedValidity = validityOptions.get(1);
                    break;
                case 29:
                    selectedValidity.selected = false;
                    validityOptions.get(2).selected = true;
                    selectedValidity = validityOptions.get(2);
                    break;
            }
        } else {
            frequentHandler.setDateRange(0, 0, validityOptions.get(2));
            for (DayWeek w : weekDays) {
                w.selected = false;
            }
            frequentHandler.updateDaysSummary(weekDays);
            preApproveData.setFromTime(defaultFromTime / 1000);
            preApproveData.setToTime(defaultToTime / 1000);
            frequentHandler.setTimeRange(preApproveData.getFromTime() * 1000, preApproveData.getToTime() * 1000);
        }
    }

    /**
     * Fills the once form from preApproveData. The argument is a lower bound in epoch seconds for
     * the start. The end is recomputed on every call as the start plus the selected duration.
     */
    public final void updateOnceAdvanceLayout(long preApprovalStartTime) {

        if (preApproveData.getVaddress() != null) {
            onceAdvanceHandler.setLabelText(preApproveData.getVaddress());
        } else {
            onceAdvanceHandler.setLabelText(null);
        }
        // A missing delegateDelivery is set to "0", so the request holds an explicit unchecked
        // value that matches the checkbox.
        if (preApproveData.getDelegateDelivery() != null) {
            onceAdvanceHandler.setCheckboxChecked("1".equals(preApproveData.getDelegateDelivery()));
        } else {
            preApproveData.setDelegateDelivery("0");
            onceAdvanceHandler.setCheckboxChecked(false);
        }
        long temp;
        temp = Long.parseLong(preApproveData.getStime());
        // Example: a stored start of 1700000000 with a lower bound of 1700000600 is raised to
        // 1700000600 and written back.
        if (temp < preApprovalStartTime) {
            preApproveData.setStime(String.valueOf(preApprovalStartTime));
            temp = preApprovalStartTime;
        }
        onceAdvanceHandler.setDateLabel(temp * 1000);
        if (isEdit) {
            // Edit mode turns the stored preapproved time into an index in hourOptions through
            // CommonUtility.hoursToSlotIndex. That index has to fall within the six options.
            int idx = CommonUtility.hoursToSlotIndex(preApproveData.getPreapprovedTime());
            selectedHours.selected = false;
            selectedHours = hourOptions.get(idx);
            selectedHours.selected = true;
        }
        preApproveData.setEtime(String.valueOf(calculateEndTime(Long.parseLong(preApproveData.getStime()) * 1000, selectedHours) / 1000));
        if (TextUtils.isEmpty(preApproveData.getGmid())) {
            onceAdvanceHandler.setDateLabel(Long.parseLong(preApproveData.getStime()) * 1000);
        }
        // A once pass has no daily window, so fromTime and toTime are cleared.
        preApproveData.setFromTime(null);
        preApproveData.setToTime(null);
        onceAdvanceHandler.setTimeWithNote(Long.parseLong(preApproveData.getStime()) * 1000, selectedHours.displayMessage);
        if (preApproveData.getVehicle() != null) {
            onceAdvanceHandler.setInputValue(preApproveData.getVehicle());
        }
    }

    /**
     * Gets the view models and attaches the observers. Each observer is removed before it is
     * added, so running this again does not register it twice. All of them use the view lifecycle,
     * so they stop when the view does.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // kidViewModel is scoped to this fragment. The others are shared with the activity, and
        // that is how sheets opened through navigationViewModel send their results back here.
        kidViewModel = new ViewModelProvider(this, DorriVanViewModelFactory.instance).get(DorriVanKidViewModel.class);
        getLifecycle().addObserver(kidViewModel);
        CommonBaseViewModel viewModel = new ViewModelProvider(requireActivity()).get(CommonBaseViewModel.class);
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);

        navigationCallbackViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity(), DashboardViewModelFactory.instance).
                get(HomeViewModel.class);


        viewModel.activeFlat.removeObserver(flatObserver);
        viewModel.activeFlat.observe(getViewLifecycleOwner(), flatObserver);

        frequentLogDetailViewModel = new ViewModelProvider(
                requireActivity(),
                DorriVanViewModelFactory.instance
        ).get(FrequentLogDetailViewModel.class);

        kidViewModel.networkResponse.removeObserver(networkObserver);
        kidViewModel.networkResponse.observe(getViewLifecycleOwner(), networkObserver);
        navigationCallbackViewModel.companySelectLiveData.removeObserver(companySelectObserver);
        navigationCallbackViewModel.companySelectLiveData.observe(getViewLifecycleOwner(), companySelectObserver);

        navigationCallbackViewModel.daySelectedLiveData.removeObserver(daySelectedObserver);
        navigationCallbackViewModel.daySelectedLiveData.observe(getViewLifecycleOwner(), daySelectedObserver);
        getLifecycle().addObserver(navigationCallbackViewModel);
        navigationCallbackViewModel.calendarDialogLiveData.removeObserver(calendarObserver);
        navigationCallbackViewModel.calendarDialogLiveData.observe(getViewLifecycleOwner(), calendarObserver);

        // Runs last, after flatObserver is attached to activeFlat.
        viewModel.refreshData();

    }


    /**
     * Resets the state of this instance. Arguments take priority, and the saved "preApprove" entry
     * is read only when there are no arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.alertDialogCustomWithBackground);

        Log.INSTANCE.debug("DorriVanCabFragment", "onCreate");
        // -2 means no company is selected.
        selectedCompanyIndex = -2;
        preApproveData = new PreApproveData();
        startCalendar = Calendar.getInstance(Locale.ENGLISH);
        endCalendar = Calendar.getInstance(Locale.ENGLISH);
        isEdit = false;
        if (getArguments() != null) {
            preApproveArgs = getArguments().getParcelable("preApprove");
            sourceType = getArguments().getString("sourceFreq");
            getArguments().getString("source");

        } else if (savedInstanceState != null) {
            preApproveArgs = savedInstanceState.getParcelable("preApprove");
        }
    }

    /**
     * Inflates the layout and binds every view by hand. If a view is absent, it throws
     * NullPointerException naming the first missing id. After binding it builds the handlers,
     * option lists and default times, and attaches the vehicle input watchers.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.INSTANCE.debug("DorriVanCabFragment", "onCreateView");

        // When a dialog exists, its window gets background color 0, a hidden keyboard that resizes
        // the window when shown, and a black status bar.
        if (getDialog() != null) {
            AppHelpers.setWindowBackgroundColor(0, getDialog().getWindow());
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setStatusBarColor(Color.BLACK);
        }

        View view = inflater.inflate(R.layout.fragment_preapprove_cab, container, false);
        int missingId = R.id.addVehicleLayout;
        // Before each lookup the id is stored in missingId (top level) or missingChildId (inside
        // deliveryOnceLayout), so the exception names the first missing view.
        LinearLayout addVehicleLayout = ViewBindings.findChildViewById(view, R.id.addVehicleLayout);
        lookup:
        if (addVehicleLayout != null) {
            missingId = R.id.blurView;
            RelativeLayout blurView = ViewBindings.findChildViewById(view, R.id.blurView);
            if (blurView != null) {
                missingId = R.id.cabFreqSend;
                AppCompatImageButton cabFreqSend = ViewBindings.findChildViewById(view, R.id.cabFreqSend);
                if (cabFreqSend != null) {
                    missingId = R.id.closeCL;
                    AppCompatImageView closeCL = ViewBindings.findChildViewById(view, R.id.closeCL);
                    if (closeCL != null) {
                        missingId = R.id.constraintLayout6;
                        ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(view, R.id.constraintLayout6);
                        if (constraintLayout6 != null) {
                            missingId = R.id.deliveryFrequentLayout;
                            View deliveryFrequentLayout = ViewBindings.findChildViewById(view, R.id.deliveryFrequentLayout);
                            if (deliveryFrequentLayout != null) {
                                LayoutPreapproveFrequentBinding deliveryFrequentLayoutBinding = LayoutPreapproveFrequentBinding.bind(deliveryFrequentLayout);
                                // deliveryOnceLayout's own id is written to missingId only if this
                                // lookup fails, just before the final throw.
                                View deliveryOnceLayout = ViewBindings.findChildViewById(view, R.id.deliveryOnceLayout);
                                if (deliveryOnceLayout != null) {
                                    int missingChildId = R.id.advanceOptions;
                                    TextView advanceOptions = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.advanceOptions);
                                    if (advanceOptions != null) {
                                        missingChildId = R.id.deliveryOnceAdvanceLayout;
                                        View deliveryOnceAdvanceLayout = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.deliveryOnceAdvanceLayout);
                                        if (deliveryOnceAdvanceLayout != null) {
                                            LayoutOnceAdvancePreapprovalBinding deliveryOnceAdvanceLayoutBinding = LayoutOnceAdvancePreapprovalBinding.bind(deliveryOnceAdvanceLayout);
                                            missingChildId = R.id.forignVehicleNumber;
                                            AppCompatEditText forignVehicleNumber = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.forignVehicleNumber);
                                            if (forignVehicleNumber != null) {
                                                missingChildId = R.id.forignVehicleNumberLayout;
                                                TextInputLayout forignVehicleNumberLayout = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.forignVehicleNumberLayout);
                                                if (forignVehicleNumberLayout != null) {
                                                    missingChildId = R.id.intervalCL;
                                                    ConstraintLayout intervalCL = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.intervalCL);
                                                    if (intervalCL != null) {
                                                        missingChildId = R.id.intervalCLImage;
                                                        ImageView intervalCLImage = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.intervalCLImage);
                                                        if (intervalCLImage != null) {
                                                            missingChildId = R.id.intervalCLText;
                                                            TextView intervalCLText = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.intervalCLText);
                                                            if (intervalCLText != null) {
                                                                missingChildId = R.id.lTimeWarning;
                                                                View lTimeWarning = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.lTimeWarning);
                                                                if (lTimeWarning != null) {
                                                                    LayoutTimeWarningBinding warningBinding = LayoutTimeWarningBinding.bind(lTimeWarning);
                                                                    missingChildId = R.id.numberOnceLayout;
                                                                    TextView numberOnceLayout = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.numberOnceLayout);
                                                                    if (numberOnceLayout != null) {
                                                                        missingChildId = R.id.textView22;
                                                                        TextView textView22 = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.textView22);
                                                                        if (textView22 != null) {
                                                                            missingChildId = R.id.vehicleNumberBasic;
                                                                            PinView vehicleNumberBasic = ViewBindings.findChildViewById(deliveryOnceLayout, R.id.vehicleNumberBasic);
                                                                            if (vehicleNumberBasic != null) {
                                                                                // The once form's binding is built only after all
                                                                                // its children are found. Lookups after this point
                                                                                // record their ids in missingId again.
                                                                                LayoutCabOncePreapprovalBinding oncePreapprovalLayout = new LayoutCabOncePreapprovalBinding((ConstraintLayout) deliveryOnceLayout,
                                                                                        advanceOptions, deliveryOnceAdvanceLayoutBinding, forignVehicleNumber,
                                                                                        forignVehicleNumberLayout, intervalCL, intervalCLImage, intervalCLText,
                                                                                        warningBinding, numberOnceLayout, textView22, vehicleNumberBasic);
                                                                                missingId = R.id.frequencyTabLayout;
                                                                                TabLayout frequencyTabLayout = ViewBindings.findChildViewById(view, R.id.frequencyTabLayout);
                                                                                if (frequencyTabLayout != null) {
                                                                                    missingId = R.id.header_layout;
                                                                                    ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, R.id.header_layout);
                                                                                    if (headerLayout != null) {
                                                                                        missingId = R.id.headersub_layout;
                                                                                        LinearLayout headersubLayout = ViewBindings.findChildViewById(view, R.id.headersub_layout);
                                                                                        if (headersubLayout != null) {
                                                                                            missingId = R.id.imageView14;
                                                                                            AppCompatImageView imageView14 = ViewBindings.findChildViewById(view, R.id.imageView14);
                                                                                            if (imageView14 != null) {
                                                                                                missingId = R.id.lErrorScreen;
                                                                                                View lErrorScreen = ViewBindings.findChildViewById(view, R.id.lErrorScreen);
                                                                                                if (lErrorScreen != null) {
                                                                                                    LayoutErrorScreenFragmentBinding errorScreenFragmentBinding = LayoutErrorScreenFragmentBinding.bind(lErrorScreen);
                                                                                                    missingId = R.id.nestedScrollViewLayout;
                                                                                                    NestedScrollView nestedScrollViewLayout = ViewBindings.findChildViewById(view, R.id.nestedScrollViewLayout);
                                                                                                    if (nestedScrollViewLayout != null) {
                                                                                                        missingId = R.id.preApproveOptionLayout;
                                                                                                        View preApproveOptionLayout = ViewBindings.findChildViewById(view, R.id.preApproveOptionLayout);
                                                                                                        if (preApproveOptionLayout != null) {
                                                                                                            LayoutPreapprovalOptionBinding optionBinding = LayoutPreapprovalOptionBinding.bind(preApproveOptionLayout);
                                                                                                            missingId = R.id.relLay;
                                                                                                            RelativeLayout relLay = ViewBindings.findChildViewById(view, R.id.relLay);
                                                                                                            if (relLay != null) {
                                                                                                                missingId = R.id.sendCab;
                                                                                                                AppCompatImageButton sendCab = ViewBindings.findChildViewById(view, R.id.sendCab);
                                                                                                                if (sendCab != null) {
                                                                                                                    binding = new FragmentPreapproveCabBinding((CoordinatorLayout) view, addVehicleLayout,
                                                                                                                            blurView, cabFreqSend, closeCL, constraintLayout6,
                                                                                                                            deliveryFrequentLayoutBinding, oncePreapprovalLayout, frequencyTabLayout,
                                                                                                                            headerLayout, headersubLayout, imageView14,
                                                                                                                            errorScreenFragmentBinding, nestedScrollViewLayout, optionBinding,
                                                                                                                            relLay, sendCab);

                                                                                                                    // The handlers are created here because they need
                                                                                                                    // the bindings. On first creation countryId is still
                                                                                                                    // null, and flatObserver supplies it later.
                                                                                                                    frequentHandler = new FrequentLayoutHandler(frequentCallback, deliveryFrequentLayoutBinding);
                                                                                                                    frequentHandler.setOptionVisible(false);

                                                                                                                    onceAdvanceHandler = new PreApproveOnceAdvanceHandler(onceAdvanceCallback, binding.oncePreapprovalLayout.advancePreapprovalView);
                                                                                                                    onceAdvanceHandler.setCountryCode(countryId);
                                                                                                                    onceAdvanceHandler.setOptionVisible(false);
                                                                                                                    onceAdvanceHandler.setInputVisible(true);
                                                                                                                    optionHandler = new PreApproveOptionHandler(optionCallback, binding.optionLayout);
                                                                                                                    optionHandler.getBinding().labelOption.setText("CAB");
                                                                                                                    // Both calendars are taken again here, so the
                                                                                                                    // default range starts at the moment the view is
                                                                                                                    // built.
                                                                                                                    startCalendar = Calendar.getInstance(Locale.ENGLISH);
                                                                                                                    endCalendar = Calendar.getInstance(Locale.ENGLISH);
                                                                                                                    binding.oncePreapprovalLayout.actionView.setText(Html.fromHtml(getString(R.string.allow_cab_label)));
                                                                                                                    // The lists are cleared before filling, so a
                                                                                                                    // recreated view does not add duplicate items.
                                                                                                                    weekDays.clear();
                                                                                                                    weekDays.add(new DayWeek(1, "Monday", 2));
                                                                                                                    weekDays.add(new DayWeek(2, "Tuesday", 2));
                                                                                                                    weekDays.add(new DayWeek(3, "Wednesday", 2));
                                                                                                                    weekDays.add(new DayWeek(4, "Thursday", 2));
                                                                                                                    weekDays.add(new DayWeek(5, "Friday", 2));
                                                                                                                    weekDays.add(new DayWeek(6, "Saturday", 2));
                                                                                                                    weekDays.add(new DayWeek(7, "Sunday", 2));

                                                                                                                    validityOptions.clear();
                                                                                                                    validityOptions.add(new DayWeek(1, "1 week", 1));
                                                                                                                    validityOptions.add(new DayWeek(2, "15 days", 1));
                                                                                                                    validityOptions.add(new DayWeek(3, "30 days", 1));
                                                                                                                    // 30 days is the default validity, matching the
                                                                                                                    // 29-day end set below.
                                                                                                                    validityOptions.get(2).selected = true;
                                                                                                                    selectedValidity = validityOptions.get(2);

                                                                                                                    hourOptions.clear();

                                                                                                                    hourOptions.add(new DayWeek(1, "1 Hour", 3));
                                                                                                                    hourOptions.add(new DayWeek(2, "2 Hours", 3));
                                                                                                                    hourOptions.add(new DayWeek(3, "4 Hours", 3));
                                                                                                                    hourOptions.add(new DayWeek(4, "8 Hours", 3));
                                                                                                                    hourOptions.add(new DayWeek(5, "12 Hours", 3));
                                                                                                                    hourOptions.add(new DayWeek(6, "24 Hours", 3));

                                                                                                                    // "1 Hour" is the default duration.
                                                                                                                    selectedHours = hourOptions.get(0);
                                                                                                                    selectedHours.selected = true;

                                                                                                                    // Default recurring end: the start plus 2505600000
                                                                                                                    // ms, which is 29 days.
                                                                                                                    endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 2505600000L);

                                                                                                                    // Set once here, so a once start is checked against
                                                                                                                    // the time the view opened, not the time of each
                                                                                                                    // check.
                                                                                                                    minStartTime = System.currentTimeMillis();
                                                                                                                    // temp keeps today's date and the current seconds
                                                                                                                    // and milliseconds; only the hour and minute change.
                                                                                                                    Calendar temp = Calendar.getInstance(Locale.ENGLISH);
                                                                                                                    temp.set(Calendar.HOUR_OF_DAY, 9);
                                                                                                                    temp.set(Calendar.MINUTE, 0);
                                                                                                                    defaultFromTime = temp.getTimeInMillis();
                                                                                                                    temp.set(Calendar.HOUR_OF_DAY, 10);
                                                                                                                    temp.set(Calendar.MINUTE, 0);
                                                                                                                    defaultToTime = temp.getTimeInMillis();

                                                                                                                    // userid and flatid are set only when a user profile
                                                                                                                    // exists.
                                                                                                                    preApproveData.setUsertypeid("1022");
                                                                                                                    if (AppController.getInstance().userProfile != null) {
                                                                                                                        preApproveData.setUserid(AppController.getInstance().userProfile.getUserid());
                                                                                                                        preApproveData.setFlatid(AppController.getInstance().userProfile.getActiveFlat());
                                                                                                                    }
                                                                                                                    preApproveData.setNtype("2305");
                                                                                                                    preApproveData.setVaddress(null);
                                                                                                                    preApproveData.setVehicle(null);
                                                                                                                    // PinView text counts as a vehicle number once it
                                                                                                                    // has at least 4 characters after trimming. "AB1"
                                                                                                                    // clears the stored vehicle and the handler's input,
                                                                                                                    // while "AB12" hides the keyboard and stores it.
                                                                                                                    binding.oncePreapprovalLayout.pinView.addTextChangedListener(new TextWatcher() {
                                                                                                                        @Override
                                                                                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                                                                                        }

                                                                                                                        @Override
                                                                                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                                                                                        }

                                                                                                                        @Override
                                                                                                                        public void afterTextChanged(Editable s) {
                                                                                                                            Log.INSTANCE.debug("DorriVanCabFragment", "onPinEntered: " + s);
                                                                                                                            String pin = CommonUtility.getTrimmedText(binding.oncePreapprovalLayout.pinView);
                                                                                                                            if (pin.length()<4) {
                                                                                                                                preApproveData.setVehicle(null);
                                                                                                                                onceAdvanceHandler.setInputValue("");

                                                                                                                            } else {
                                                                                                                                CommonUtility.hideKeyboardInActivity(binding.oncePreapprovalLayout.pinView, requireActivity());
                                                                                                                                preApproveData.setVehicle(pin);
                                                                                                                                onceAdvanceHandler.setInputValue(pin);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    });

                                                                                                                    binding.oncePreapprovalLayout.pinView.setAnimationEnable(true);
                                                                                                                    binding.oncePreapprovalLayout.pinView.setCursorVisible(true);
                                                                                                                    // The code input is stored as typed after trimming,
                                                                                                                    // including an empty result, and it replaces any
                                                                                                                    // value that came from the pin view.
                                                                                                                    binding.oncePreapprovalLayout.codeInput.addTextChangedListener(new TextWatcher() {
                                                                                                                        @Override
                                                                                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                                                                                        }

                                                                                                                        @Override
                                                                                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                                                                                        }

                                                                                                                        @Override
                                                                                                                        public void afterTextChanged(Editable s) {
                                                                                                                            Log.INSTANCE.debug("DorriVanCabFragment", "onForignNumber: " + s);
                                                                                                                            String foreign = CommonUtility.getTrimmedText(binding.oncePreapprovalLayout.codeInput);
                                                                                                                            preApproveData.setVehicle(foreign);
                                                                                                                            onceAdvanceHandler.setInputValue(foreign);
                                                                                                                        }
                                                                                                                    });
                                                                                                                    return binding.getRoot();
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // A missing top-level view is reported with its own id
                                                                                break lookup;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when a child of deliveryOnceLayout is missing.
                                    // Its name is resolved from that layout's resources using missingChildId.
                                    throw new NullPointerException("Missing required view with ID: ".concat(deliveryOnceLayout.getResources().getResourceName(missingChildId)));
                                }
                                // Reached when deliveryOnceLayout itself is absent; its id then
                                // goes to the final throw.
                                missingId = R.id.deliveryOnceLayout;
                            }
                        }
                    }
                }
            }
        }
        // Top-level failures arrive here, and missingId names the last id that was tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Only preApproveArgs is saved, and onCreate reads it back only when there are no arguments.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("preApprove", preApproveArgs);
    }

    /**
     * The listeners receive this fragment and act on it. They are attached here because binding
     * exists only once onCreateView has returned.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.oncePreapprovalLayout.contentLayout.setOnClickListener(new TimeSlotClickListener(this));
        binding.oncePreapprovalLayout.titleView.setOnClickListener(new CabPreApproveOptionsClickListener(this));
        binding.oncePreapprovalLayout.actionView.setOnClickListener(new CabDismissClickListener(this));
        binding.helpIcon.setOnClickListener(new CabCloseClickListener(this));
        binding.closeButton.setOnClickListener(new CabSendClickListener(this));
        binding.backButton.setOnClickListener(new CabFrequencySendListener(this));
    }


    /**
     * Takes results from the company sheet that showCompanySelection opens. Only results for
     * CAB_SERVICE that were not dismissed are used.
     */
    public final Observer<CompanySelectDetail> companySelectObserver = data -> {
        if (data != null && !data.isDismiss() && "CAB_SERVICE".equals(data.getCompanyType())) {
            if (!data.isDismiss()) {
                // Picking the selected position again clears the choice. With index 3, a result of
                // 3 resets the index to -2 and clears the name; a result of 5 selects company 5
                // and shows its name in both forms. Positions below -1 are ignored.
                if (data.getLastCompanyPos() == selectedCompanyIndex && selectedCompanyIndex > -1) {
                    selectedCompanyIndex = -2;
                    preApproveData.setVaddress(null);
                    frequentHandler.setRemarks(null);
                    onceAdvanceHandler.setLabelText(null);
                } else if (data.getLastCompanyPos() >= -1) {
                    selectedCompanyIndex = data.getLastCompanyPos();
                    frequentHandler.setRemarks(data.getCompanyName());
                    onceAdvanceHandler.setLabelText(data.getCompanyName());
                    preApproveData.setVaddress(data.getCompanyName());
                }
            }
        }
    };

    /**
     * Rebuilds the two tabs, Once at position 0 and Frequently at 1, with the requested one
     * selected, and makes the tab bar visible.
     */
    public final void setTabSelection(boolean isOnce) {
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.tabLayout.removeAllTabs();

        if (isOnce) {

            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Once"), true);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Frequently"), false);
        }
        else {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Once"), false);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Frequently"), true);
        }

        // On the first call the listener is attached after the tabs are added, so building them
        // does not run onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * Sends the current index and company name to the company sheet. Its answer arrives in
     * companySelectObserver.
     */
    public final void showCompanySelection() {


        CompanySelectDetail selectDetail = new CompanySelectDetail(selectedCompanyIndex,
                preApproveData.getVaddress(), "CAB_SERVICE", false);
        Log.INSTANCE.debug("DorriVanCabFragment", "stateCompanySelection: " + selectDetail);
        navigationViewModel.navigationLiveData.postValue(new CompanySelectionBottomSheetModel("DorriVanCabFragment",
                requireActivity(), selectDetail));
    }

    /**
     * Position 0 is Once and any other position is Frequently. Each switch resets the start from
     * startCalendar and rebuilds the chosen form, so a start entered in the other form is
     * replaced.
     */
    public final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                binding.oncePreapprovalLayout.rootLayout.setVisibility(View.VISIBLE);
                binding.frequentLayout.rootLayout.setVisibility(View.GONE);
                preApproveData.setIsMulti(0);
                // The once form gets startCalendar's time as its lower bound, so the start can
                // never come before the default start.
                AppHelpers.setStime(startCalendar, 1000, preApproveData);
                binding.closeButton.setVisibility(View.VISIBLE);
                binding.backButton.setVisibility(View.GONE);
                updateOnceAdvanceLayout(startCalendar.getTimeInMillis() / 1000);
            } else {
                closeKeyboard();
                preApproveData.setIsMulti(1);
                AppHelpers.setStime(startCalendar, 1000, preApproveData);
                preApproveData.setEtime(String.valueOf(endCalendar.getTimeInMillis() / 1000));
                preApproveData.setValidDays(null);
                showFrequentLayout();
                updateFrequentLayout();
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Reacts to kidViewModel's network response, and the error layout is hidden first in every
     * case.
     */
    public final Observer<NetworkResponseData> networkObserver = data -> {
        if (data != null) {
            binding.errorLayout.rootLayout.setVisibility(View.GONE);
            if (data.success) {
                // An edit shows a success message and signals FrequentLogDetailViewModel with this
                // fragment's tag. A new pass opens the result screen, passing its once or frequent
                // kind, and then asks for a rating.
                if (isEdit) {
                    AppHelpers.showMessageById(R.string.cab_preapproved_edit_success);
                    Log.INSTANCE.debug("DorriVanCabFragment", "frequentLogDetailViewModel.setNotifyEditSuccess");
                    frequentLogDetailViewModel.notifyMessage.setValue("DorriVanCabFragment");

                } else {
                    FeatureNavigation.navigate(new PreApprovalResultModel("DorriVanCabFragment", requireActivity(),
                            activeFlat, preApproveData.getIsMulti().toString(), "PREAPPROVAL_CAB"));
                    navigationViewModel.navigationLiveData.postValue(new AppRatingModel("pre-approval",
                            requireActivity(), activeFlat, false));
                }

                // After success the dialog closes and HomeViewModel receives the tag.
                closeKeyboard();
                dismissSafely();
                homeViewModel.setTag("DorriVanCabFragment");
                navigationCallbackViewModel = new ViewModelProvider(requireActivity()).get
                        (NavigationCallbackViewModel.class);
            } else {
                // On failure the error message is shown and the dialog stays open for another try.
                CommonUtility.showMessage(data.errorMessage);
            }
        }
    };

    /**
     * Builds a detail list that always starts with "time". For example, a chosen company plus a
     * validity pick gives "time, company name, validity". It is recorded with the once or frequent
     * kind, the edited or done status and the entry source.
     */
    public final void trackPreapprovalEvent() {
        StringBuilder details = new StringBuilder("time");
        if (preApproveData.getVaddress() != null && !TextUtils.isEmpty(preApproveData.getVaddress())) {
            details.append(", company name");
        }
        if (preApproveData.getVehicle() != null) {
            details.append(", cab number");
        }
        if (daysSelecting) {
            details.append(", days of week");
        }
        if (validitySelecting) {
            details.append(", validity");
        }
        if (startTimeSelecting) {
            details.append(", start time");
        }
        if (endTimeSelecting) {
            details.append(", end time");
        }
        if (startDateSelecting) {
            details.append(", start date");
        }

        // isMulti 1 is reported as "frequently" and any other value as "once".
        String frequent = preApproveData.getIsMulti() == 1 ? "frequently" : "once";
        String source = "1".equals(sourceType) ? "household" : "quick actions";
        savePropertyForMetrics("allow future entry",CommonUtility.buildCategoryStatusMap("cab", (isEdit ? "edited" : "done"),
                details.toString(), source, frequent));

        CommonUtility.saveAnalyticsAction("mg_approve_cab_preapproval", "cab_preapproval", "mg_cabpreapproval");

    }


    /**
     * Shows the frequent form. It hides the option chooser and the once
     * form, and swaps the close button for the back button.
     */
    public final void showFrequentLayout() {

        binding.contentScroll.setBackgroundColor(AppController.getAppContext().getResources().getColor(com.selrivo.adsdk.R.color.white));
        binding.optionLayout.rootLayout.setVisibility(View.GONE);
        binding.oncePreapprovalLayout.rootLayout.setVisibility(View.GONE);
        binding.frequentLayout.rootLayout.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the compact advance view of the once form and hides its action, time row, title
     * and vehicle inputs. flatObserver uses it when editing a once pass.
     */
    public final void showPreApproveOptionLayout() {

        binding.contentScroll.setBackgroundColor(AppController.getAppContext().getResources().getColor(com.selrivo.adsdk.R.color.white));

        binding.optionLayout.rootLayout.setVisibility(View.GONE);
        binding.oncePreapprovalLayout.rootLayout.setVisibility(View.VISIBLE);
        binding.frequentLayout.rootLayout.setVisibility(View.GONE);

        binding.oncePreapprovalLayout.actionView.setVisibility(View.GONE);
        binding.oncePreapprovalLayout.contentLayout.setVisibility(View.GONE);
        binding.oncePreapprovalLayout.titleView.setVisibility(View.GONE);
        binding.oncePreapprovalLayout.pinView.setVisibility(View.GONE);
        binding.oncePreapprovalLayout.codeInputLayout.setVisibility(View.GONE);
        binding.oncePreapprovalLayout.detailView.setVisibility(View.GONE);
        binding.oncePreapprovalLayout.advancePreapprovalView.rootLayout.setVisibility(View.VISIBLE);
        ViewExtensionsKt.postOnMainThread(binding.oncePreapprovalLayout.advancePreapprovalView.label1);

        binding.closeButton.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.GONE);
    }

    /**
     * Shows the once form with its vehicle inputs. It hides the frequent
     * form and the option chooser.
     */
    public final void showOnceLayout() {

        binding.contentScroll.setBackgroundColor(AppController.getAppContext().getResources().getColor(com.selrivo.adsdk.R.color.white));

        binding.optionLayout.rootLayout.setVisibility(View.GONE);
        binding.oncePreapprovalLayout.rootLayout.setVisibility(View.VISIBLE);
        binding.frequentLayout.rootLayout.setVisibility(View.GONE);

        binding.oncePreapprovalLayout.actionView.setVisibility(View.VISIBLE);
        binding.oncePreapprovalLayout.contentLayout.setVisibility(View.VISIBLE);
        binding.oncePreapprovalLayout.titleView.setVisibility(View.VISIBLE);
        // Outside India, the free-text code input is shown. In India, or while countryId is still
        // null, the pin view and its detail text are shown instead.
        if (countryId != null && CountryName.INDIA != KotlinUtils.getCountryName(countryId)) {
            binding.oncePreapprovalLayout.codeInputLayout.setVisibility(View.VISIBLE);
            binding.oncePreapprovalLayout.detailView.setVisibility(View.GONE);
            binding.oncePreapprovalLayout.pinView.setVisibility(View.GONE);

        } else {
            binding.oncePreapprovalLayout.pinView.setVisibility(View.VISIBLE);
            binding.oncePreapprovalLayout.detailView.setVisibility(View.VISIBLE);
            binding.oncePreapprovalLayout.codeInputLayout.setVisibility(View.GONE);

        }
        binding.oncePreapprovalLayout.advancePreapprovalView.rootLayout.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.GONE);
    }
}
