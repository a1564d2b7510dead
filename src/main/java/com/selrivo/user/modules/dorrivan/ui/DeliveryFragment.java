/*
 * Builds a dialog that pre-approves deliveries either once, for a start time plus a duration of
 * one to twenty-four hours, or frequently, for a daily time window on chosen weekdays over a
 * validity span. One PreApproveData record collects every choice. The three layout handlers
 * forward clicks to the callback objects here, pickers opened through NavigationViewModel answer
 * through the LiveData observers on NavigationCallbackViewModel, and each answer rewrites the
 * record's start and end. onCreateView binds the views, builds the option lists and defaults and
 * picks the first layout to show; onActivityCreated must then attach the view models and observers
 * before any dialog answer can arrive. The frequent submit path hands the record to
 * DorriVanKidViewModel, and networkObserver closes the dialog when the save succeeds.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.extensions.ViewExtensionsKt;
import com.selrivo.user.common.navigation.model.AppRatingModel;
import com.selrivo.user.common.navigation.model.ApprovalPendingModel;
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
import com.selrivo.user.databinding.FragmentDeliveryBinding;
import com.selrivo.user.databinding.LayoutDeliveryPreapproveOnceBinding;
import com.selrivo.user.databinding.LayoutErrorScreenFragmentBinding;
import com.selrivo.user.databinding.LayoutOnceAdvancePreapprovalBinding;
import com.selrivo.user.databinding.LayoutPreapprovalOptionBinding;
import com.selrivo.user.databinding.LayoutPreapproveFrequentBinding;
import com.selrivo.user.databinding.LayoutTimeWarningBinding;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.dorrivan.ui.pojo.TimeSelectData;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.FrequentLogDetailViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanKidViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.dorrivan.listeners.DeliveryFirstActionListener;
import app.dorrivan.listeners.DeliveryCloseClickListener;
import app.dorrivan.listeners.DeliveryBackdropCloseClickListener;
import app.dorrivan.listeners.DeliveryTimeDialogListener;
import app.dorrivan.listeners.DeliveryFlatCheckListener;
import app.dorrivan.listeners.DeliverySecondActionListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Times on preApproveData are kept in epoch seconds (stime and etime as strings, fromTime and
 * toTime as numbers), while calendars, pickers and layout handlers work in milliseconds. Every
 * place where a value crosses between the two multiplies or divides by 1000, and any new code must
 * do the same.
 */
public class DeliveryFragment extends CommonBaseDialogFragment {
    /**
     * Built by hand in onCreateView and null until then, so the observers and callbacks that touch
     * it must not run before the view exists.
     */
    public FragmentDeliveryBinding binding;

    /*
     * Index of the selected company option, -2 when no company is selected
     */
    public int selectedCompanyIndex = -2;

    /*
     * Flat object used to perform validations
     */
    public Flat flat;

    /*
     * Notification Gate Kid Viewmodel to perform pre-approve network operations
     */
    public DorriVanKidViewModel kidViewModel;

    /*
     * Navigation viewmodel to perform navigation operations
     */
    public NavigationViewModel navigationViewModel;

    /*
     * NavigationCallback Viewmodel using which common callbacks are received from various screens
     */
    public NavigationCallbackViewModel navigationCallbackViewModel;

    /*
     * Preapprove Data that will be used to create final object to click request
     */
    public PreApproveData preApproveData = new PreApproveData();

    /*
     * Arguments preapprove data to be used for editing
     */
    public PreApproveData argPreApproveData = new PreApproveData();

    /**
     * Seeds the leave-at-gate flag and checkbox in onCreateView. Unchecking the box in
     * onceAdvanceCallBack clears it; checking the box does not set it back.
     */
    public boolean isParcel = false;

    /**
     * Scoped to the activity, so setting notifyMessage after a successful edit reaches other
     * screens that share that activity.
     */
    public FrequentLogDetailViewModel frequentLogViewModel;

    /*
     * Start of the pre-approval period
     */
    public Calendar startCalendar;

    /*
     * End of the validity period of frequent type of preapprove
     */
    public Calendar endCalendar;

    /**
     * Seven entries, Monday to Sunday, with dayId 1 to 7 and source 2. Their selected flags are
     * the only source for the day codes sent on submit.
     */
    public ArrayList<DayWeek> weekDays = new ArrayList<>();

    /**
     * Source 1 routes dialog answers to the validity branch of daySelectedObserver. dayId 1 to 3
     * chooses the span added to startCalendar.
     */
    public ArrayList<DayWeek> validityOptions = new ArrayList<>();

    /**
     * Source 3. dayId 1 to 6 map to 1, 2, 4, 8, 12 and 24 hours in endMillisFor, and index 0 is
     * the default.
     */
    public ArrayList<DayWeek> hourOptions = new ArrayList<>();

    /**
     * Each points at the entry in its list whose selected flag is set. The shown handlers clear
     * the old flag before moving the pointer, so only one option in each list stays checked.
     */
    public DayWeek selectedValidity = null;
    public DayWeek selectedHour = null;

    /*
     * Handler class to handle operations related to once preapprove layout
     */
    public PreApproveOnceAdvanceHandler onceAdvanceHandler;

    /*
     * Handler class to handle operations related to frequent preapprove layout
     */
    public FrequentLayoutHandler frequentHandler;

    /*
     * Handler class to handle operations related to option preapprove layout
     */
    public PreApproveOptionHandler optionHandler;

    /**
     * "1" means the dialog was opened from the frequent entry point. It then goes straight to the
     * frequent layout, and the analytics event reports the source as household.
     */
    public String sourceFrequent;

    /**
     * Each flag is set when the matching picker is opened, even if the picker is then cancelled.
     * Only logPreApprovalEvent reads them, to list which fields were touched.
     */
    public boolean startTimeChanged;
    public boolean endTimeChanged;
    public boolean daysChanged;
    public boolean validityChanged;
    public boolean startDateChanged;
    /*
     * Callback class to receive callback from once advance handler class
     * on various ui components click
     */
    public PreApproveOnceAdvanceHandler.OnceAdvanceLayoutCallBack onceAdvanceCallBack = new PreApproveOnceAdvanceHandler.OnceAdvanceLayoutCallBack() {
        @Override
        public void onCompanyClick() {
            // Company Click
            openCompanySelection();
        }

        @Override
        public void onDateClick() {
            // Date Hour click
            startDateChanged = true;
            // The calendar is tagged once_preapproval and seeded with the current start in
            // milliseconds. calendarObserver acts only on answers carrying that tag.
            navigationViewModel.navigationLiveData.postValue(new CalendarModel("DeliveryFragment",
                    requireActivity(),new CalendarDialogData("once_preapproval", Long.parseLong(preApproveData.getStime())*1000L)));
        }

        @Override
        public void onStartTimeClick() {
            // Start time click
            Calendar currCalendar = Calendar.getInstance(Locale.ENGLISH);
            // Seeds the picker with the stored start's hour and minute. onceStartTimeListener
            // later keeps the same date and replaces only the time of day.
            currCalendar.setTimeInMillis(Long.parseLong(preApproveData.getStime())*1000L);
            int hour = currCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = currCalendar.get(Calendar.MINUTE);

            // The final false asks the picker for a 12-hour clock.
            TimePickerDialog mTimePicker = new TimePickerDialog(requireActivity(), R.style.TimePickerDialogTheme, onceStartTimeListener, hour, minute, false);
            mTimePicker.setTitle("Select Start Time");
            mTimePicker.show();

            startTimeChanged = true;

        }

        @Override
        public void onVehicleNumberChanged(View v, String s) {
        }

        @Override
        public void onDurationClick() {
            // Hour Click
            ArrayList<DayWeek> options = new ArrayList<>();
            // Sends copies, so the dialog cannot change the selected flags on the live options.
            // The real selection changes only when daySelectedObserver applies the answer.
            for(DayWeek dw: hourOptions) {
                DayWeek temp = new DayWeek(dw.dayId, dw.displayMessage,dw.source);
                temp.selected = dw.selected;
                options.add(temp);
            }

            TimeSelectData timeSelectData = new TimeSelectData("Hour", options);
            navigationViewModel.navigationLiveData.postValue(new TimeBottomDialogModel("DeliveryFragment",
                    requireActivity(),timeSelectData));

            endTimeChanged = true;
        }

        @Override
        public void onHelpClick() {
            // Toggles leave-at-gate on the record and the checkbox together. Turning it off also
            // clears isParcel; turning it on leaves isParcel unchanged.
            if ("1".equals(preApproveData.getDelegateDelivery())) {
                onceAdvanceHandler.setCheckboxChecked(false);
                preApproveData.setDelegateDelivery("0");
                isParcel = false;
            } else {
                onceAdvanceHandler.setCheckboxChecked(true);
                preApproveData.setDelegateDelivery("1");
            }
        }
    };

    /*
     * Observe to receive calendar events
     */
    public final Observer<CalendarDialogData> calendarObserver = new Observer<CalendarDialogData>() {
        @Override
        public void onChanged(@Nullable CalendarDialogData calendarDialogData) {
            // Dismiss events are ignored, and so are answers tagged for any source other than
            // once_preapproval.
            if(calendarDialogData != null && !calendarDialogData.isDismiss) {
                Log.INSTANCE.debug("DeliveryFragment", calendarDialogData.toString());
                if("once_preapproval".equals(calendarDialogData.source)) {
                    onceAdvanceHandler.setDateLabel(calendarDialogData.selectedDate);
                    // Only the date moves; the time of day comes from the current start. For
                    // example, a start at 14:30 and a newly picked day give that day at 14:30.
                    Calendar nCalendar = Calendar.getInstance(Locale.ENGLISH);
                    nCalendar.setTimeInMillis(Long.parseLong(preApproveData.getStime())*1000L);

                    int hour = nCalendar.get(Calendar.HOUR_OF_DAY);
                    int min = nCalendar.get(Calendar.MINUTE);

                    nCalendar.setTimeInMillis(calendarDialogData.selectedDate);
                    nCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    nCalendar.set(Calendar.MINUTE, min);

                    // The end is rebuilt from the record's start after it is updated, so the
                    // chosen duration carries over to the new day. A start of 14:30 with 2 Hours
                    // gives 16:30 on the picked day.
                    AppHelpers.setStartSeconds(nCalendar,1000L, preApproveData);
                    preApproveData.setEtime(String.valueOf(endMillisFor(Long.parseLong(preApproveData.getStime()) * 1000L, selectedHour)/1000L));
                }
            }
        }
    };

    /*
     * Day Selected Observer to receive validity, hour and day selection events
     */
    public final Observer<DaySelectedData> daySelectedObserver = new Observer<DaySelectedData>() {
        @Override
        public void onChanged(@Nullable DaySelectedData daySelectedData) {
            // One answer can carry a single option in weekSelected, a full weekday set in
            // daysSelected, or both, and each part is handled on its own.
            if(daySelectedData != null && !daySelectedData.isDismiss) {
                if(daySelectedData.weekSelected != null) {
                    // Source 1 marks a validity option. Any other source in weekSelected is
                    // treated as a duration option from hourOptions.
                    if(1 == daySelectedData.weekSelected.source) {
                        // indexOf depends on DayWeek equality, so the copy returned by the dialog
                        // can be matched to the entry held here.
                        int index = validityOptions.indexOf(daySelectedData.weekSelected);
                        DayWeek dw = validityOptions.get(index);
                        if(selectedValidity == null) {
                            dw.selected = true;
                            selectedValidity = dw;
                        } else {
                            // Picking the current validity again does not deselect it. endCalendar
                            // stays as it is, but the range label and the record's stime and etime
                            // are still rewritten from the two calendars.
                            if(selectedValidity.equals(dw)) {
                                // Do not deselect
                               frequentHandler.setDateRange(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), null);
                                long start = startCalendar.getTimeInMillis()/1000;
                                long end = endCalendar.getTimeInMillis()/1000;
                                preApproveData.setStime(String.valueOf(start));
                                preApproveData.setEtime(String.valueOf(end));
                                return;
                            } else {
                                selectedValidity.selected = false;
                                dw.selected = true;
                                selectedValidity = dw;
                            }
                        }

                        // Each span is added to startCalendar, and the last day counts as part of
                        // the span. Case 1 adds 518,400,000 ms (6 days), case 2 adds 1,209,600,000
                        // ms (14 days) and case 3 adds 2,505,600,000 ms (29 days). For example, 1
                        // week starting on a Monday ends on the following Sunday. Any other dayId
                        // leaves endCalendar unchanged.
                        switch (dw.dayId) {
                            case 1:
                                //1 week
                                endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 518400000L);
                                break;
                            case 2:
                                // 2 weeks
                                endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 1209600000L);
                                break;
                            case 3:
                                // 1 month
                                endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 2505600000L);
                                break;
                        }
                        // Stored in seconds. When editing, setupFrequentLayout maps these same 6,
                        // 14 and 29 day gaps back to the options.
                        long start = startCalendar.getTimeInMillis()/1000;
                        long end = endCalendar.getTimeInMillis()/1000;
                        preApproveData.setStime(String.valueOf(start));
                        preApproveData.setEtime(String.valueOf(end));

                        frequentHandler.setDateRange(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), null);

                    } else {
                        // Uses the same single-selection rules as validity, except that picking
                        // the current duration again returns without touching the record.
                        int index = hourOptions.indexOf(daySelectedData.weekSelected);
                        DayWeek dw = hourOptions.get(index);

                        if(selectedHour == null) {
                            dw.selected = true;
                            selectedHour = dw;
                        } else {
                            // An early return here also skips the label updates below, which
                            // already show this duration.
                            if(selectedHour.equals(dw)) {
                                // Do not deselect
                                return;
                            } else {
                                selectedHour.selected = false;
                                dw.selected = true;
                                selectedHour = dw;
                            }
                        }

                        // The end is the start plus the chosen duration, and both once layouts
                        // show the new duration text.
                        preApproveData.setEtime(String.valueOf(endMillisFor(Long.parseLong(preApproveData.getStime()) * 1000L, selectedHour) / 1000L));
                        onceAdvanceHandler.setSubtitle(selectedHour.displayMessage);
                        binding.deliveryOnceLayout.intervalCLText.setText(selectedHour.displayMessage);
                    }
                }

                // The answer is the complete set of chosen days. Each weekday is set or cleared by
                // whether it is in the list, so any day missing from the answer becomes
                // unselected. An empty list clears every day, and the submit path then sends all
                // seven.
                if(daySelectedData.daysSelected != null) {
                    for(DayWeek dw: weekDays) {
                        if(daySelectedData.daysSelected.indexOf(dw) != -1) {
                            dw.selected = true;
                        } else {
                            dw.selected = false;
                        }
                    }
                    frequentHandler.updateDaysSummary(weekDays);
                }
            }
        }
    };

    /**
     * Wall-clock time when onCreateView ran. onceStartTimeListener rejects any picked start
     * earlier than this.
     */
    public long createdAtMillis;

    /**
     * Adds the duration of selectedHour to a start given in milliseconds. dayId 1 to 6 add 1, 2,
     * 4, 8, 12 and 24 hours. Any other id returns 0 instead of a time, and callers then store an
     * etime of 0. Example: a start of 1,000,000 with dayId 3 adds 240*60*1000 = 14,400,000 and
     * returns 15,400,000.
     */
    public final long endMillisFor(Long createdMillis, DayWeek selectedHour) {
        long endMillis = createdMillis;
        switch (selectedHour.dayId) {
            case 1:
                //1 Hour
                endMillis += 60*60*1000L;
                break;
            case 2:
                // 2 Hours
                endMillis = endMillis + 120*60*1000L;
                break;
            case 3:
                // 4 Hours
                endMillis = endMillis + 240*60*1000L;
                break;
            case 4:
                // 8 Hours
                endMillis = endMillis + 480*60*1000L;
                break;
            case 5:
                // 12 Hours
                endMillis = endMillis + 720*60*1000L;
                break;
            case 6:
                //24 Hours
                endMillis = endMillis + 1440*60*1000L;
                break;
            default:
                return 0;
        }
        return endMillis;
    }

    /*
        * Company Selection Observer to receive callbacks on selecting the options of company selection
        */
    public final Observer<CompanySelectDetail> companySelectObserver = new Observer<CompanySelectDetail>() {
        @Override
        public void onChanged(@Nullable CompanySelectDetail companySelectDetail) {
            if (companySelectDetail != null && !companySelectDetail.isDismiss()) {
                // Answers for the cab flow share this LiveData and are skipped here.
                if(!"CAB_SERVICE".equals(companySelectDetail.getCompanyType())) {
                    Log.INSTANCE.debug("DeliveryFragment", "companySelectObserver: " + companySelectDetail);

                    // Picking the position that is already selected deselects it:
                    // selectedCompanyIndex returns to -2 and the name is cleared from the record
                    // and both labels. For example, with index 3 selected, an answer at 3
                    // deselects, while an answer at 5 selects 5. The > -1 test means a selected -1
                    // cannot be toggled off this way.
                    if (!companySelectDetail.isDismiss()) {
                        // Checking that we are not getting a event that is old
                        if (companySelectDetail.getLastCompanyPos() == selectedCompanyIndex && selectedCompanyIndex > -1) {
                            // Deselected
                            selectedCompanyIndex = -2;

                            preApproveData.setVaddress(null);
                            frequentHandler.setRemarks(null);
                            onceAdvanceHandler.setLabelText(null);
                        } else if (companySelectDetail.getLastCompanyPos() >= -1) {
                            // Positions below -1 are ignored. Any other position stores the
                            // company name on the record and in both layouts' labels. Because -1
                            // counts as a selection, the no-selection value -2 must stay below -1.
                            selectedCompanyIndex = companySelectDetail.getLastCompanyPos();
                            frequentHandler.setRemarks(companySelectDetail.getCompanyName());
                            onceAdvanceHandler.setLabelText(companySelectDetail.getCompanyName());
                            preApproveData.setVaddress(companySelectDetail.getCompanyName());
                        }
                    }
                }
            }
        }
    };

    /*
     * Universal Observer to receive network callback events for pre-approval network operations
     */
    public final Observer<NetworkResponseData> networkObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData responseData) {
            // Success and failure both hide the overlay that the submit path showed.
            if (responseData != null) {
                binding.relativeLayout3.getRoot().setVisibility(View.GONE);
                if (responseData.success) {
                    // Only edits show a message and notify the frequent log view model. A new
                    // pre-approval goes straight to the result screen.
                    if (isEditing) {
                        AppHelpers.showMessageById(R.string.delivery_preapproved_edit_success);
                        frequentLogViewModel.notifyMessage.setValue("DeliveryFragment");
                    }
                    // The keyboard is closed and the dialog dismissed first; then come the result
                    // screen, which gets isMulti as text, the rating prompt and a refresh of
                    // ActivityFeedFragment.
                    closeKeyboard();
                    dismissSafely();
                    FeatureNavigation.performFeatureNavigation(new PreApprovalResultModel("DeliveryFragment", requireActivity(), flat, preApproveData.getIsMulti().toString(), "PREAPPROVAL_DELIVERY"));
                    navigationViewModel.navigationLiveData.postValue(new AppRatingModel("pre-approval", requireActivity(), flat, false));

                    AppHelpers.postRefreshModel("ActivityFeedFragment", navigationCallbackViewModel);
                } else {
                    // On failure the dialog stays open with its state intact, so the user can
                    // submit again.
                    CommonUtility.showErrorMessage(responseData.errorMessage);
                }
            }
        }
    };

    /*
     * FlatObserver to receive callbacks related to flat selection
     */
    public final Observer<Flat> flatObserver = new Observer<Flat>() {
        @Override
        public void onChanged(Flat mFlat) {
            // Besides storing the flat, it shows the leave-at-gate option only when the flat's
            // delegateDelivery is "1".
            if (mFlat != null) {
                flat = mFlat;
                onceAdvanceHandler.setOptionVisible("1".equals(flat.getDelegateDelivery()));
            }
        }
    };

    /*
     * Whether an existing pre-approval passed in the arguments is being edited
     */
    public boolean isEditing = false;

    /**
     * Reads the record to edit either from saved state or from fresh arguments. isParcel and
     * sourceFrequent are read only from fresh arguments, so after a restore they keep their field
     * defaults.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.alertDialogCustomWithBackground);
        Log.INSTANCE.debug("DeliveryFragment", " onCreate");

        // Saved state comes first, so a restored dialog uses the record written by
        // onSaveInstanceState rather than the original arguments.
        if (savedInstanceState != null) {
            argPreApproveData = savedInstanceState.getParcelable("preApprove");
        } else if (getArguments() != null) {
            argPreApproveData = getArguments().getParcelable("preApprove");
            isParcel = getArguments().getBoolean("parcel");
            sourceFrequent = getArguments().getString("sourceFreq");
            getArguments().getString("source");
        }
    }

    /**
     * Binds the layout by hand, then sets defaults and chooses which section to show. The labeled
     * blocks act as early exits: the first missing view records its id and breaks out, which ends
     * in a NullPointerException naming that resource. Views inside the once sub-layout report
     * through missingOnceId and are named using onceView. Lookups after that group still break the
     * outer label.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.INSTANCE.debug("DeliveryFragment", "onCreateView");

        View rootView = inflater.inflate(R.layout.fragment_delivery, container, false);

        // Id of the first required view that is missing from the layout
        int missingId;
        bindViews:
        {
            View blurView = ViewBindings.findChildViewById(rootView, R.id.blurView);
            if (blurView == null) {
                missingId = R.id.blurView;
                break bindViews;
            }
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView == null) {
                missingId = R.id.cardView;
                break bindViews;
            }
            ImageView closeCL = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeCL);
            if (closeCL == null) {
                missingId = R.id.closeCL;
                break bindViews;
            }
            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout6);
            if (constraintLayout6 == null) {
                missingId = R.id.constraintLayout6;
                break bindViews;
            }
            View frequentView = ViewBindings.findChildViewById(rootView, R.id.deliveryFrequentLayout);
            if (frequentView == null) {
                missingId = R.id.deliveryFrequentLayout;
                break bindViews;
            }
            // Nested layouts are bound with their generated bind methods, which do their own
            // lookups and checks.
            LayoutPreapproveFrequentBinding frequentBinding = LayoutPreapproveFrequentBinding.bind(frequentView);
            View onceView = ViewBindings.findChildViewById(rootView, R.id.deliveryOnceLayout);
            if (onceView == null) {
                missingId = R.id.deliveryOnceLayout;
                break bindViews;
            }

            // Id of the first required view that is missing from the once layout
            int missingOnceId;
            bindOnceViews:
            {
                TextView advanceOptions = (TextView) ViewBindings.findChildViewById(onceView, R.id.advanceOptions);
                if (advanceOptions == null) {
                    missingOnceId = R.id.advanceOptions;
                    break bindOnceViews;
                }
                View onceAdvanceView = ViewBindings.findChildViewById(onceView, R.id.deliveryOnceAdvanceLayout);
                if (onceAdvanceView == null) {
                    missingOnceId = R.id.deliveryOnceAdvanceLayout;
                    break bindOnceViews;
                }
                LayoutOnceAdvancePreapprovalBinding onceAdvanceBinding = LayoutOnceAdvancePreapprovalBinding.bind(onceAdvanceView);
                ConstraintLayout intervalCL = (ConstraintLayout) ViewBindings.findChildViewById(onceView, R.id.intervalCL);
                if (intervalCL == null) {
                    missingOnceId = R.id.intervalCL;
                    break bindOnceViews;
                }
                ImageView intervalCLImage = (ImageView) ViewBindings.findChildViewById(onceView, R.id.intervalCLImage);
                if (intervalCLImage == null) {
                    missingOnceId = R.id.intervalCLImage;
                    break bindOnceViews;
                }
                TextView intervalCLText = (TextView) ViewBindings.findChildViewById(onceView, R.id.intervalCLText);
                if (intervalCLText == null) {
                    missingOnceId = R.id.intervalCLText;
                    break bindOnceViews;
                }
                View timeWarningView = ViewBindings.findChildViewById(onceView, R.id.lTimeWarning);
                if (timeWarningView == null) {
                    missingOnceId = R.id.lTimeWarning;
                    break bindOnceViews;
                }
                LayoutTimeWarningBinding timeWarningBinding = LayoutTimeWarningBinding.bind(timeWarningView);
                ImageButton send = (ImageButton) ViewBindings.findChildViewById(onceView, R.id.send);
                if (send == null) {
                    missingOnceId = R.id.send;
                    break bindOnceViews;
                }
                TextView textView22 = (TextView) ViewBindings.findChildViewById(onceView, R.id.textView22);
                if (textView22 == null) {
                    missingOnceId = R.id.textView22;
                    break bindOnceViews;
                }
                // The once layout binding is built straight from the views just found, in the
                // constructor's order.
                LayoutDeliveryPreapproveOnceBinding onceBinding = new LayoutDeliveryPreapproveOnceBinding((ConstraintLayout) onceView,
                        advanceOptions, onceAdvanceBinding, intervalCL, intervalCLImage, intervalCLText,
                        timeWarningBinding, send, textView22);

                // These lookups sit inside the inner block but break the outer label, so their ids
                // are reported through missingId.
                TabLayout frequencyTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.frequencyTabLayout);
                if (frequencyTabLayout == null) {
                    missingId = R.id.frequencyTabLayout;
                    break bindViews;
                }
                ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView14);
                if (imageView14 == null) {
                    missingId = R.id.imageView14;
                    break bindViews;
                }
                ConstraintLayout mainLayout = (ConstraintLayout) rootView;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
                if (nestedScrollView == null) {
                    missingId = R.id.nestedScrollView;
                    break bindViews;
                }
                View optionView = ViewBindings.findChildViewById(rootView, R.id.preApproveOptionLayout);
                if (optionView == null) {
                    missingId = R.id.preApproveOptionLayout;
                    break bindViews;
                }
                LayoutPreapprovalOptionBinding optionBinding = LayoutPreapprovalOptionBinding.bind(optionView);
                View errorView = ViewBindings.findChildViewById(rootView, R.id.relativeLayout3);
                if (errorView == null) {
                    missingId = R.id.relativeLayout3;
                    break bindViews;
                }
                LayoutErrorScreenFragmentBinding errorBinding = LayoutErrorScreenFragmentBinding.bind(errorView);

                binding = new FragmentDeliveryBinding(mainLayout, blurView, cardView, closeCL, constraintLayout6,
                        frequentBinding, onceBinding, frequencyTabLayout, imageView14, mainLayout, nestedScrollView,
                        optionBinding, errorBinding);

                // The handlers must exist before the setup calls below, because setupOnceLayout
                // and setupFrequentLayout write through them.
                frequentHandler = new FrequentLayoutHandler(frequentCallBack, frequentBinding);
                onceAdvanceHandler = new PreApproveOnceAdvanceHandler(onceAdvanceCallBack, binding.deliveryOnceLayout.deliveryOnceAdvanceLayout);
                optionHandler = new PreApproveOptionHandler(optionCallBack, binding.preApproveOptionLayout);

                optionHandler.getBinding().labelOption.setText("Delivery Executive");

                // startCalendar holds the moment the view was built, and validity ends are
                // computed by adding a span to it. endCalendar is moved 29 days ahead below to
                // match the preselected 30 days option, and daySelectedObserver moves it again on
                // each validity choice.
                startCalendar = Calendar.getInstance(Locale.ENGLISH);
                endCalendar = Calendar.getInstance(Locale.ENGLISH);

                binding.deliveryOnceLayout.textView22.setText(Html.fromHtml(getString(R.string.allow_delivery_label)));

                // The lists are fields of the fragment instance, so they are cleared before
                // filling; otherwise a second onCreateView on the same instance would duplicate
                // the entries.
                weekDays.clear();
                weekDays.add(new DayWeek(1,"Monday",2));
                weekDays.add(new DayWeek(2,"Tuesday",2));
                weekDays.add(new DayWeek(3,"Wednesday",2));
                weekDays.add(new DayWeek(4,"Thursday",2));
                weekDays.add(new DayWeek(5,"Friday",2));
                weekDays.add(new DayWeek(6,"Saturday",2));
                weekDays.add(new DayWeek(7,"Sunday",2));

                validityOptions.clear();
                validityOptions.add(new DayWeek(1, "1 week", 1));
                validityOptions.add(new DayWeek(2, "15 days", 1));
                validityOptions.add(new DayWeek(3, "30 days", 1));

                // Index 2 (30 days) is the default validity and index 0 (1 Hour) the default
                // duration. Each flag is set together with its pointer so the two stay in step.
                validityOptions.get(2).selected = true;
                selectedValidity = validityOptions.get(2);

                hourOptions.clear();
                hourOptions.add(new DayWeek(1, "1 Hour", 3));
                hourOptions.add(new DayWeek(2, "2 Hours", 3));
                hourOptions.add(new DayWeek(3, "4 Hours", 3));
                hourOptions.add(new DayWeek(4, "8 Hours", 3));
                hourOptions.add(new DayWeek(5, "12 Hours", 3));
                hourOptions.add(new DayWeek(6, "24 Hours", 3));
                hourOptions.get(0).selected = true;
                selectedHour = hourOptions.get(0);

                // 2,505,600,000 ms is 29 days, the same span as validity dayId 3.
                endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 2505600000L);

                createdAtMillis = System.currentTimeMillis();

                // The default daily window for frequent mode is 09:00 to 10:00 today. Only hour
                // and minute are set, so seconds and milliseconds keep their current values.
                Calendar tempCal = Calendar.getInstance(Locale.ENGLISH);
                tempCal.set(Calendar.HOUR_OF_DAY, 9);
                tempCal.set(Calendar.MINUTE, 0);

                defaultFromMillis = tempCal.getTimeInMillis();
                tempCal.set(Calendar.HOUR_OF_DAY, 10);
                tempCal.set(Calendar.MINUTE, 0);
                defaultToMillis = tempCal.getTimeInMillis();

                preApproveData.setUsertypeid("1008");
                // User and flat ids come from the profile when one exists; without a profile a new
                // record leaves them unset.
                if(AppController.getInstance().userProfile != null) {
                    preApproveData.setUserid(AppController.getInstance().userProfile.getUserid());
                    preApproveData.setFlatid(AppController.getInstance().userProfile.getActiveFlat());
                }
                preApproveData.setNtype("2305");
                preApproveData.setVaddress(null);

                // isParcel from the arguments presets leave-at-gate on both the record and the
                // checkbox.
                if(isParcel) {
                    preApproveData.setDelegateDelivery("1");
                    onceAdvanceHandler.setCheckboxChecked(true);
                } else {
                    preApproveData.setDelegateDelivery("0");
                    onceAdvanceHandler.setCheckboxChecked(false);
                }

                // Defaults in seconds: start now and end 29 days later. A once layout then
                // replaces the end through setupOnceLayout.
                long start = startCalendar.getTimeInMillis()/1000;
                long end = endCalendar.getTimeInMillis()/1000;
                preApproveData.setStime(String.valueOf(start));
                preApproveData.setEtime(String.valueOf(end));

                Log.INSTANCE.debug("DeliveryFragment", "onCreateView preApproveDataArgs: " + argPreApproveData);
                // A usertypeid on the argument record marks an existing pre-approval to edit.
                // Missing times are first filled from the defaults, so the later Long.parseLong
                // calls always have values.
                if (argPreApproveData != null && argPreApproveData.getUsertypeid() != null) {
                    if (argPreApproveData.getStime() == null) {
                        argPreApproveData.setStime(preApproveData.getStime());
                    }
                    if (argPreApproveData.getEtime() == null) {
                        argPreApproveData.setEtime(preApproveData.getEtime());
                    }

                    // From here on the argument object itself is the working record, and its
                    // ntype, user id and flat id are overwritten with the current values.
                    preApproveData = argPreApproveData;
                    preApproveData.setNtype("2305");

                    // isEditing changes how both setup methods seed their fields and what
                    // networkObserver and logPreApprovalEvent report.
                    isEditing = true;
                    preApproveData.setUserid(AppController.getInstance().userProfile.getUserid());
                    preApproveData.setFlatid(AppController.getInstance().userProfile.getActiveFlat());

                    // isMulti 1 opens the frequent layout; any other value opens the once layout
                    // with the advanced options shown. No tabs are added while editing.
                    if(preApproveData.getIsMulti() == 1) {
                        showFrequentLayout();
                        setupFrequentLayout();
                    } else {
                        showOnceAdvanceLayout();
                        setupOnceLayout(start);
                    }
                } else if("1".equals(sourceFrequent)) {
                    // Opened from frequent
                    showFrequencyTabs(false);
                    // Opened from the frequent entry point, so the tabs appear with Frequently
                    // selected and the record becomes a frequent one.
                    preApproveData.setIsMulti(1);
                    showFrequentLayout();
                    setupFrequentLayout();
                } else {
                    // A new pre-approval shows the once/frequent choice screen only while both
                    // config counters are below their limits. Otherwise it goes straight to the
                    // once layout with tabs. The choice screen hides the tabs and both forms until
                    // the user picks one.
                    AppConfig config = AppController.getInstance().appConfig;
                    if(config.showPreApproveOptionDelivery < 2
                            && config.showPreApproveOptionCount < 5) {
                        binding.preApproveOptionLayout.getRoot().setVisibility(View.VISIBLE);
                        binding.frequencyTabLayout.setVisibility(View.GONE);
                        binding.deliveryOnceLayout.getRoot().setVisibility(View.GONE);
                        binding.deliveryFrequentLayout.getRoot().setVisibility(View.GONE);
                    } else {
                        showFrequencyTabs(true);
                        showOnceLayout();
                        setupOnceLayout(start);
                    }
                }

                ViewExtensionsKt.postOnMainThread(binding.blurView);

                return binding.getRoot();
            }
            // Reached only through break bindOnceViews, so missingOnceId is always assigned at
            // this point.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(onceView.getResources().getResourceName(missingOnceId)));
        }
        // Reached through any break of the outer label, including those inside the inner block.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * 09:00 and 10:00 on the day the view was built, in milliseconds. They serve as the daily
     * window for new frequent records and for edited ones without a gmid.
     */
    public long defaultFromMillis;
    public long defaultToMillis;

    /**
     * Fills the frequent layout from preApproveData. A new record shows the 30 days range, no days
     * and the default window. An edit shows the stored range, window and days, then reselects the
     * validity option whose span matches the stored dates.
     */
    public final void setupFrequentLayout() {
        if(preApproveData.getVaddress() != null) {
            frequentHandler.setRemarks(preApproveData.getVaddress());
        } else {
            frequentHandler.setRemarks(null);
        }

        if(isEditing) {
            frequentHandler.setDateRange(Long.parseLong(preApproveData.getStime()) * 1000L, Long.parseLong(preApproveData.getEtime()) * 1000L, null);
            // Without a gmid the edited record is seeded again: the start comes from
            // startCalendar, the end from endCalendar, and the range and window are set to the 30
            // days option and 09:00 to 10:00. This replaces the range shown just above.
            if(TextUtils.isEmpty(preApproveData.getGmid())) {
                AppHelpers.setStartSeconds(startCalendar,1000L,preApproveData);
                preApproveData.setEtime(String.valueOf(endCalendar.getTimeInMillis() / 1000));

                frequentHandler.setDateRange(0, 0, validityOptions.get(2));
                preApproveData.setFromTime(defaultFromMillis/1000);
                preApproveData.setToTime(defaultToMillis/1000);
            }
            frequentHandler.setTimeRange(preApproveData.getFromTime() * 1000L, preApproveData.getToTime() * 1000L);
            if(preApproveData.getValidDays() != null) {
                // Stored days are three-letter codes matched regardless of case, and unknown codes
                // are ignored. Flags are only ever set here, never cleared.
                for(String sDay: preApproveData.getValidDays()) {
                    String day = sDay.toLowerCase();
                    switch (day) {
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

            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(Long.parseLong(preApproveData.getStime()) * 1000L);

            Calendar nCalendar = Calendar.getInstance(Locale.ENGLISH);
            nCalendar.setTimeInMillis(Long.parseLong(preApproveData.getEtime()) * 1000L);

            // Counts calendar days between start and end to match a validity option. In the same
            // year it is the difference in day-of-year. If the end is in a later year, it is the
            // end's day-of-year plus the days left in the start year: a start on day 350 of a
            // 365-day year and an end on day 14 give 14 + 15 = 29, the 30 days option. If the
            // start year is the later one, 29 stays.
            int days_diff = 29;
            if(calendar.get(Calendar.YEAR) == nCalendar.get(Calendar.YEAR)) {
                days_diff = nCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            }

            if(calendar.get(Calendar.YEAR) < nCalendar.get(Calendar.YEAR)) {
                days_diff = nCalendar.get(Calendar.DAY_OF_YEAR) + (calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR));
            }

            // 6, 14 and 29 match the spans daySelectedObserver adds. Any other gap leaves the
            // current validity selection unchanged.
            switch (days_diff) {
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
                default:
                    break;
            }
        } else {
            // For a new record: the range label comes from the 30 days option, the day summary is
            // empty, and the default window is written to the record in seconds.
            frequentHandler.setDateRange(0, 0, validityOptions.get(2));
            frequentHandler.updateDaysSummary(new ArrayList<>());
            preApproveData.setFromTime(defaultFromMillis/1000);
            preApproveData.setToTime(defaultToMillis/1000);
            frequentHandler.setTimeRange(preApproveData.getFromTime() * 1000L, preApproveData.getToTime() * 1000L);
        }
    }

    /**
     * Fills the once layout. startSeconds is a floor for the start: a stored start of 900 with
     * startSeconds 1000 becomes 1000, while a stored 1200 is kept and then used for the label. The
     * end is always recomputed from the final start and the selected duration.
     */
    public final void setupOnceLayout(long startSeconds) {
        if(preApproveData.getVaddress() != null) {
            onceAdvanceHandler.setLabelText(preApproveData.getVaddress());
        } else {
            onceAdvanceHandler.setLabelText(null);
        }

        // A missing leave-at-gate flag defaults to "0" with the box unchecked.
        if(preApproveData.getDelegateDelivery() != null) {
            onceAdvanceHandler.setCheckboxChecked("1".equals(preApproveData.getDelegateDelivery()));
        } else {
            preApproveData.setDelegateDelivery("0");
            onceAdvanceHandler.setCheckboxChecked(false);
        }

        // Both branches leave startSeconds equal to the record's start, so the label below shows
        // the start that is actually stored.
        if(Long.parseLong(preApproveData.getStime()) < startSeconds) {
            preApproveData.setStime(String.valueOf(startSeconds));
        } else {
            startSeconds = Long.parseLong(preApproveData.getStime());
        }

        onceAdvanceHandler.setDateLabel(startSeconds*1000L);

        // When editing, the duration option comes from the stored preapprovedTime through
        // CommonUtility.hoursToSlotIndex, and the check mark moves to that option.
        if(isEditing) {
            int index = CommonUtility.hoursToSlotIndex(preApproveData.getPreapprovedTime());
            // The old option's flag is cleared before the pointer moves, so only one duration
            // stays checked.
            selectedHour.selected = false;
            selectedHour = hourOptions.get(index);
            selectedHour.selected = true;
        }

        preApproveData.setEtime(String.valueOf(endMillisFor(Long.parseLong(preApproveData.getStime()) * 1000L, selectedHour) / 1000L));
        if(TextUtils.isEmpty(preApproveData.getGmid())) {
            onceAdvanceHandler.setDateLabel(Long.parseLong(preApproveData.getStime())*1000L);
        }


        // Once records carry no daily window, so fromTime and toTime are cleared.
        preApproveData.setFromTime(null);
        preApproveData.setToTime(null);
        onceAdvanceHandler.setTimeWithNote(Long.parseLong(preApproveData.getStime())*1000L, selectedHour.displayMessage);
    }

    /**
     * Adds the Once and Frequently tabs and selects the one named by the flag. tabSelectedListener
     * is registered last, so this initial selection does not run it. Tabs are appended on every
     * call, so a second call would add a second pair.
     */
    public final void showFrequencyTabs(boolean once) {
        binding.frequencyTabLayout.setVisibility(View.VISIBLE);
        // 10 dp of top padding on the card, converted to pixels, makes room for the tabs.
        binding.cardView.setPadding(0,CommonUtility.dpToPx(10,AppController.getAppContext()),0,0);
        if(once) {
            binding.frequencyTabLayout.addTab(binding.frequencyTabLayout.newTab().setText("Once"), true);
            binding.frequencyTabLayout.addTab(binding.frequencyTabLayout.newTab().setText("Frequently"), false);
        } else {
            binding.frequencyTabLayout.addTab(binding.frequencyTabLayout.newTab().setText("Once"), false);
            binding.frequencyTabLayout.addTab(binding.frequencyTabLayout.newTab().setText("Frequently"), true);
        }
        binding.frequencyTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Builds a comma-separated list of touched fields that starts with time. With a company name,
     * leave-at-gate on and startTimeChanged it reads "time, company name, leave at gate, start
     * time". Type, edit state and entry point go into separate map fields. The frequent submit
     * path clears delegateDelivery before calling this, so leave at gate is never listed on that
     * path.
     */
    public final void logPreApprovalEvent() {
        StringBuilder actionAttribute = new StringBuilder("time");
        if(preApproveData.getVaddress() != null && !TextUtils.isEmpty(preApproveData.getVaddress())) {
            actionAttribute.append(", company name");
        }
        if("1".equals(preApproveData.getDelegateDelivery())) {
            actionAttribute.append(", leave at gate");
        }
        if(daysChanged) {
            actionAttribute.append(", days of week");
        }
        if(validityChanged) {
            actionAttribute.append(", validity");
        }
        if(startTimeChanged) {
            actionAttribute.append(", start time");
        }
        if(endTimeChanged) {
            actionAttribute.append(", end time");
        }
        if(startDateChanged) {
            actionAttribute.append(", start date");
        }
        String preapproveType = preApproveData.getIsMulti().intValue() == 1 ? "frequently" : "once";
        String element = isEditing ? "edited" : "done";
        String from = "1".equals(sourceFrequent) ? "household" : "quick actions";
        postCustomMetricEvent("allow future entry", CommonUtility.buildCategoryStatusMap("delivery", element, actionAttribute.toString(), from, preapproveType));
        CommonUtility.saveAnalyticsAction("mg_approve_delivery_preapproval","delivery_preapproval","mg_deliverypreapprovalpage");
    }

    /**
     * Handles the once/frequent choice screen. Each path sets isMulti and a start from
     * startCalendar, adds tabs with its own tab selected, fills and shows its layout, and
     * increments the option counter in the kid view model.
     */
    public PreApproveOptionHandler.PreApproveOptionCallBack optionCallBack = new PreApproveOptionHandler.PreApproveOptionCallBack() {
        @Override
        public void onFrequentlyClick() {
            preApproveData.setIsMulti(1);

            AppHelpers.setStartSeconds(startCalendar,1000L,preApproveData);
            // Frequent takes its end from endCalendar and clears any stored days before the layout
            // is filled.
            preApproveData.setEtime(String.valueOf(endCalendar.getTimeInMillis() / 1000));

            preApproveData.setValidDays(null);
            showFrequencyTabs(false);
            setupFrequentLayout();
            showFrequentLayout();
            kidViewModel.incrementDeliveryPreApproveOption();
        }

        @Override
        public void onOnceClick() {
            preApproveData.setIsMulti(0);

            AppHelpers.setStartSeconds(startCalendar,1000L,preApproveData);
            showFrequencyTabs(true);
            // Once passes startCalendar's time as the lowest allowed start, and the end then
            // follows from the selected duration.
            setupOnceLayout(startCalendar.getTimeInMillis()/1000);
            showOnceLayout();
            kidViewModel.incrementDeliveryPreApproveOption();
        }
    };

    /*
     * Private method to set layout configuration of frequent type preapprove application
     */
    public final void showFrequentLayout() {
        // Shows only the frequent section; the tabs are left as they are.
        binding.preApproveOptionLayout.getRoot().setVisibility(View.GONE);
        binding.deliveryOnceLayout.getRoot().setVisibility(View.GONE);
        binding.deliveryFrequentLayout.getRoot().setVisibility(View.VISIBLE);
    }
    /*
     * Private method to set layout configuration of once type preapprove application with advanced options shown
     */
    public final void showOnceAdvanceLayout() {
        // Shows only the advanced once form. The interval row, the allow-delivery label and the
        // advanced-options link are hidden.
        binding.preApproveOptionLayout.getRoot().setVisibility(View.GONE);
        binding.deliveryOnceLayout.getRoot().setVisibility(View.VISIBLE);
        binding.deliveryFrequentLayout.getRoot().setVisibility(View.GONE);

        binding.deliveryOnceLayout.textView22.setVisibility(View.GONE);
        binding.deliveryOnceLayout.intervalCL.setVisibility(View.GONE);
        binding.deliveryOnceLayout.advanceOptions.setVisibility(View.GONE);
        binding.deliveryOnceLayout.deliveryOnceAdvanceLayout.getRoot().setVisibility(View.VISIBLE);

        ViewExtensionsKt.postOnMainThread(binding.deliveryOnceLayout.deliveryOnceAdvanceLayout.rootLayout);
    }

    /*
     * Private method to set layout configuration of once type preapprove application
     */
    public final void showOnceLayout() {
        // The reverse of showOnceAdvanceLayout: the simple once form with its interval row, label
        // and link is shown, and the advanced form is hidden.
        binding.preApproveOptionLayout.getRoot().setVisibility(View.GONE);
        binding.deliveryOnceLayout.getRoot().setVisibility(View.VISIBLE);
        binding.deliveryFrequentLayout.getRoot().setVisibility(View.GONE);

        binding.deliveryOnceLayout.textView22.setVisibility(View.VISIBLE);
        binding.deliveryOnceLayout.intervalCL.setVisibility(View.VISIBLE);
        binding.deliveryOnceLayout.advanceOptions.setVisibility(View.VISIBLE);
        binding.deliveryOnceLayout.deliveryOnceAdvanceLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Sends the current index and name so the sheet can mark the existing choice.
     * companySelectObserver handles the answer.
     */
    public final void openCompanySelection() {
        CompanySelectDetail companySelectDetail = new CompanySelectDetail(selectedCompanyIndex, preApproveData.getVaddress(), "ALL", false);
        Log.INSTANCE.debug("DeliveryFragment", "stateCompanySelection: " + selectedCompanyIndex);
        navigationViewModel.navigationLiveData.postValue(new CompanySelectionBottomSheetModel("DeliveryFragment",
                requireActivity(), companySelectDetail));
    }

    /*
     * Start time selector for once type of preapprove
     */
    public final TimePickerDialog.OnTimeSetListener onceStartTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            Calendar localCalendar = Calendar.getInstance(Locale.ENGLISH);
            // The stored date is kept; only the hour and minute change.
            localCalendar.setTimeInMillis(Long.parseLong(preApproveData.getStime())*1000L);
            localCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
            localCalendar.set(Calendar.MINUTE,minute);

            // Starts earlier than when the view was built are rejected. Opened at 10:30, a pick of
            // 10:15 on that day shows a warning and leaves the record unchanged.
            if(localCalendar.getTimeInMillis() < createdAtMillis){
                AppHelpers.showWarning(R.string.less_time_warn);
                return;
            }

            AppHelpers.setStartSeconds(localCalendar,1000L,preApproveData);
            // The end follows the new start by the selected duration.
            preApproveData.setEtime(String.valueOf(endMillisFor(localCalendar.getTimeInMillis(), selectedHour)/1000));
            onceAdvanceHandler.setTime(localCalendar.getTimeInMillis());
        }
    };

    /*
     * Start time Dialog for frequent type preapprove
     */
    public final TimePickerDialog.OnTimeSetListener startTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            String logString = "onTimeSetListenerFreqStart hourOfDay: " + hourOfDay + " minute: " + minute;
            Log.INSTANCE.debug("DeliveryFragment", logString);
            // Only the hour and minute matter: the date is today, and the checks that read
            // fromTime take only the hour and minute back out.
            Calendar currCalendar = Calendar.getInstance(Locale.ENGLISH);
            currCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
            currCalendar.set(Calendar.MINUTE,minute);
            preApproveData.setFromTime(currCalendar.getTimeInMillis()/1000);
            frequentHandler.setFromTime(currCalendar.getTimeInMillis());
        }
    };

    /*
     *  End time dialog for frequent type preapprove
     */
    public final TimePickerDialog.OnTimeSetListener endTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            // The picked end is compared with the start hour and minute held in fromTime.
            Calendar localCalendar = Calendar.getInstance(Locale.ENGLISH);
            localCalendar.setTimeInMillis(preApproveData.getFromTime()*1000L);

            int startHour = localCalendar.get(Calendar.HOUR_OF_DAY);
            int startMin = localCalendar.get(Calendar.MINUTE);

            // An earlier end hour is rejected only when both hours fall on the same side of 12 (13
            // to 23, or 0 to 12). A start of 14:00 and an end of 13:00 are both after 12 and 13 <
            // 14, so this warns.
            if (((hourOfDay > 12) && (startHour > 12)) ||
                    ((hourOfDay <= 12) && (startHour <= 12))) {
                if (hourOfDay < startHour) {
                    AppHelpers.showWarning(R.string.less_time_warn_end);
                    return;
                }
            }
            // Within the same hour the end minute must be strictly later, so 14:30 to 14:30 warns.
            if (hourOfDay == startHour) {
                if (minute <= startMin) {
                    AppHelpers.showWarning(R.string.less_time_warn_end);
                    return;
                }
            }

            // The end is stored in seconds with today's date, and the handler shows it from
            // milliseconds.
            Calendar mCalendar = Calendar.getInstance(Locale.ENGLISH);
            mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mCalendar.set(Calendar.MINUTE, minute);

            preApproveData.setToTime(mCalendar.getTimeInMillis()/1000);
            frequentHandler.setToTime(mCalendar.getTimeInMillis());
        }
    };

    /**
     * Receives clicks from the frequent layout. onHelpClick acts as the submit action for frequent
     * pre-approvals.
     */
    public FrequentLayoutHandler.FrequentLayoutCallBack frequentCallBack = new FrequentLayoutHandler.FrequentLayoutCallBack() {
        @Override
        public void onDaysClick() {
            // Days of week click
            ArrayList<DayWeek> options = new ArrayList<>();
            // Copies are sent again, so the day dialog cannot change the live flags;
            // daySelectedObserver applies the answer.
            for(DayWeek dw: weekDays) {
                DayWeek temp = new DayWeek(dw.dayId, dw.displayMessage, dw.source);
                temp.selected = dw.selected;
                options.add(temp);
            }

            TimeSelectData timeSelectData = new TimeSelectData("Select Days of Week", options);
            navigationViewModel.navigationLiveData.postValue(new TimeBottomDialogModel("DeliveryFragment",
                    requireActivity(),timeSelectData));

            daysChanged = true;
        }

        @Override
        public void onCompanyClick() {
            // Company name clicked
            openCompanySelection();
        }

        @Override
        public void onEndTimeClick() {
            // End time click
            Calendar localCalendar = Calendar.getInstance(Locale.ENGLISH);
            // Seeds the picker with the current end held in toTime.
            localCalendar.setTimeInMillis(preApproveData.getToTime()*1000L);
            int startHour = localCalendar.get(Calendar.HOUR_OF_DAY);
            int startMin = localCalendar.get(Calendar.MINUTE);


            TimePickerDialog mTimePicker = new TimePickerDialog(requireActivity(), R.style.TimePickerDialogTheme, endTimeListener, startHour, startMin, false);
            mTimePicker.setTitle("Select End Time");
            mTimePicker.show();

            endTimeChanged = true;

        }

        // Checks the input and submits. It returns silently with no flat, shows the
        // approval-pending screen when KotlinUtils.isNotNullOrMinusOne rejects the flat id, and
        // warns when the end is not after the start. It then turns the selected days into codes,
        // shows the overlay and asks the kid view model to save; networkObserver handles the
        // result.
        @Override
        public void onHelpClick() {
            if(flat == null) {
                return;
            }
            if(!KotlinUtils.isNotNullOrMinusOne(flat.getFlatId())) {
                navigationViewModel.navigationLiveData.postValue(new ApprovalPendingModel("DeliveryFragment",
                        requireActivity()));
                return;
            }
            Calendar localCalendar = Calendar.getInstance(Locale.ENGLISH);
            localCalendar.setTimeInMillis(preApproveData.getToTime()*1000L);
            int endHour = localCalendar.get(Calendar.HOUR_OF_DAY);
            int endMin = localCalendar.get(Calendar.MINUTE);

            localCalendar.setTimeInMillis(preApproveData.getFromTime()*1000L);
            int startHour = localCalendar.get(Calendar.HOUR_OF_DAY);
            int startMin = localCalendar.get(Calendar.MINUTE);

            // Same ordering rules as endTimeListener, run again on the stored values because
            // either time may have changed after the other was checked.
            if (((startHour > 12) && (endHour > 12)) ||
                    ((startHour <= 12) && (endHour <= 12))) {
                if (startHour > endHour) {
                    AppHelpers.showWarning(R.string.less_time_warn_end);
                    return;
                }
            }
            if (startHour == endHour) {
                if (startMin >= endMin) {
                    AppHelpers.showWarning(R.string.less_time_warn_end);
                    return;
                }
            }


            ArrayList<String> selectedDays = new ArrayList<>();

            // dayId 1 to 7 become MON to SUN in week order.
            for (DayWeek dw : weekDays) {
                if (dw.selected) {
                    switch (dw.dayId) {
                        case 1:
                            selectedDays.add("MON");
                            break;
                        case 2:
                            selectedDays.add("TUE");
                            break;
                        case 3:
                            selectedDays.add("WED");
                            break;
                        case 4:
                            selectedDays.add("THU");
                            break;
                        case 5:
                            selectedDays.add("FRI");
                            break;
                        case 6:
                            selectedDays.add("SAT");
                            break;
                        case 7:
                            selectedDays.add("SUN");
                            break;
                    }
                }
            }

            // No selected day means every day, so all seven codes are sent.
            if (selectedDays.isEmpty()) {
                selectedDays.add("MON");
                selectedDays.add("TUE");
                selectedDays.add("WED");
                selectedDays.add("THU");
                selectedDays.add("FRI");
                selectedDays.add("SAT");
                selectedDays.add("SUN");
            }

            preApproveData.setValidDays(selectedDays);

            // relativeLayout3 covers the form until networkObserver hides it when the response
            // arrives.
            binding.relativeLayout3.getRoot().setVisibility(View.VISIBLE);

            // The leave-at-gate flag is cleared on frequent records before saving.
            preApproveData.setDelegateDelivery(null);
            kidViewModel.savePreApproveData(preApproveData);

            logPreApprovalEvent();

        }

        @Override
        public void onStartTimeClick() {
            // Start time click
            Calendar currCalendar = Calendar.getInstance(Locale.ENGLISH);
            // Seeds the picker with the current window start from fromTime.
            currCalendar.setTimeInMillis(preApproveData.getFromTime()*1000L);
            int hour = currCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = currCalendar.get(Calendar.MINUTE);

            TimePickerDialog mTimePicker = new TimePickerDialog(requireActivity(), R.style.TimePickerDialogTheme, startTimeListener, hour, minute, false);
            mTimePicker.setTitle("Select Start Time");
            mTimePicker.show();

            startTimeChanged = true;

        }

        @Override
        public void onValidityClick() {
            // Validity option clicked
            TimeSelectData timeSelectData = new TimeSelectData("Select Validity", validityOptions);
            // Unlike days and duration, the live validityOptions list is passed rather than
            // copies.
            navigationViewModel.navigationLiveData.postValue(new TimeBottomDialogModel("DeliveryFragment",
                    requireActivity(),timeSelectData));

            validityChanged = true;
        }
    };

    /*
     * Tab selected listener to receive callbacks related to tab selection
     * and change ui accordingly
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Position 0 is Once, as added in showFrequencyTabs. Switching to Once starts from
            // startCalendar with the selected duration. Switching to Frequently also takes the end
            // from endCalendar and clears the days. Only the two section roots are toggled, so
            // inner visibility set earlier stays as it was.
            if(tab.getPosition() == 0) {
                // once
                binding.deliveryOnceLayout.getRoot().setVisibility(View.VISIBLE);
                binding.deliveryFrequentLayout.getRoot().setVisibility(View.GONE);

                preApproveData.setIsMulti(0);

                AppHelpers.setStartSeconds(startCalendar,1000L,preApproveData);
                setupOnceLayout(startCalendar.getTimeInMillis()/1000);
            } else {
                // Frequent
                binding.deliveryOnceLayout.getRoot().setVisibility(View.GONE);
                binding.deliveryFrequentLayout.getRoot().setVisibility(View.VISIBLE);

                preApproveData.setIsMulti(1);
                AppHelpers.setStartSeconds(startCalendar,1000L,preApproveData);
                preApproveData.setEtime(String.valueOf(endCalendar.getTimeInMillis() / 1000));

                preApproveData.setValidDays(null);
                setupFrequentLayout();
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Attaches view models and observers once the view exists, since the observers are tied to
     * getViewLifecycleOwner. kidViewModel is scoped to this fragment; the others are scoped to the
     * activity, so their LiveData carries answers from pickers opened through NavigationViewModel.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.INSTANCE.debug("DeliveryFragment", "OnActivityCreated called");
        kidViewModel = new ViewModelProvider(this, DorriVanViewModelFactory.instance).
                get(DorriVanKidViewModel.class);
        getLifecycle().addObserver(kidViewModel);

        CommonBaseViewModel commonBaseViewModel = new ViewModelProvider(requireActivity()).get(CommonBaseViewModel.class);

        navigationViewModel = new ViewModelProvider(requireActivity()).
                get(NavigationViewModel.class);

        navigationCallbackViewModel = new ViewModelProvider(requireActivity()).
                get(NavigationCallbackViewModel.class);
        getLifecycle().addObserver(navigationCallbackViewModel);

        frequentLogViewModel = new ViewModelProvider(requireActivity(), DorriVanViewModelFactory.instance)
                .get(FrequentLogDetailViewModel.class);

        // Each observer is removed before it is added, so a repeated call cannot register it
        // twice.
        kidViewModel.networkResponse.removeObserver(networkObserver);
        kidViewModel.networkResponse.observe(getViewLifecycleOwner(), networkObserver);

        commonBaseViewModel.activeFlat.removeObserver(flatObserver);
        commonBaseViewModel.activeFlat.observe(getViewLifecycleOwner(), flatObserver);

        navigationCallbackViewModel.companySelectLiveData.removeObserver(companySelectObserver);
        navigationCallbackViewModel.companySelectLiveData.observe(getViewLifecycleOwner(), companySelectObserver);

        navigationCallbackViewModel.daySelectedLiveData.removeObserver(daySelectedObserver);
        navigationCallbackViewModel.daySelectedLiveData.observe(getViewLifecycleOwner(), daySelectedObserver);

        navigationCallbackViewModel.calendarDialogLiveData.removeObserver(calendarObserver);
        navigationCallbackViewModel.calendarDialogLiveData.observe(getViewLifecycleOwner(), calendarObserver);

        // Runs only after every observer is attached.
        commonBaseViewModel.refreshData();
    }

    /**
     * Click listeners are attached here, after onCreateView has built binding, and each listener
     * object is given this fragment.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.deliveryOnceLayout.intervalCL.setOnClickListener(new DeliveryTimeDialogListener(this));
        binding.deliveryOnceLayout.advanceOptions.setOnClickListener(new DeliveryFirstActionListener(this));
        binding.deliveryOnceLayout.textView22.setOnClickListener(new DeliverySecondActionListener(this));
        binding.imageView14.setOnClickListener(new DeliveryCloseClickListener(this));
        binding.blurView.setOnClickListener(new DeliveryBackdropCloseClickListener(this));
        binding.deliveryOnceLayout.send.setOnClickListener(new DeliveryFlatCheckListener(this));
    }

    /**
     * Saves only the argument record, under the same preApprove key that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("preApprove", argPreApproveData);
    }
}
