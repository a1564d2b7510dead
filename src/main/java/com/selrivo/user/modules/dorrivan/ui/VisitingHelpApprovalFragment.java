/*
 * Runs the visiting-help pre-approval dialog. The user picks a help category, then a company or a
 * custom category where offered, and then either a one-time entry (date, start time and duration)
 * or a frequent entry (validity range, weekdays and a daily time window). onCreateView builds the
 * view binding, the two layout handlers, the option lists and the default times, and it adopts a
 * passed-in record when an existing pre-approval is edited. onActivityCreated subscribes the
 * observers and starts loading the flat and the category data. Pickers are opened by posting
 * models to navViewModel, and their results return through navCallbackViewModel into dayObserver
 * and calendarObserver. The callbacks share state through public fields, chiefly preApproveData,
 * and networkObserver either dismisses the dialog or shows the server's error.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.extensions.ViewExtensionsKt;
import com.selrivo.user.common.navigation.model.AppRatingModel;
import com.selrivo.user.common.navigation.model.CalendarDialogData;
import com.selrivo.user.common.navigation.model.CalendarModel;
import com.selrivo.user.common.navigation.model.DaySelectedData;
import com.selrivo.user.common.navigation.model.PreApprovalResultModel;
import com.selrivo.user.common.navigation.model.TimeBottomDialogModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.databinding.FragmentPreapprovalVhelpBinding;
import com.selrivo.user.databinding.LayoutApprovalVhSummaryBinding;
import com.selrivo.user.databinding.LayoutErrorScreenFragmentBinding;
import com.selrivo.user.databinding.LayoutOnceAdvancePreapprovalBinding;
import com.selrivo.user.databinding.LayoutOtherCategoryVhelpBinding;
import com.selrivo.user.databinding.LayoutPreapproveFrequentBinding;
import com.selrivo.user.databinding.LayoutTimeWarningBinding;
import com.selrivo.user.databinding.LayoutVhPreapprListBinding;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.entity.BaseVHelpOtherEntity;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.entity.VHelpCompany;
import com.selrivo.user.modules.dorrivan.entity.VHelpOtherCategory;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpCategory;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpData;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.dorrivan.ui.pojo.TimeSelectData;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.FrequentLogDetailViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanKidViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanKidFlatLoadTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.VisitingHelpLoadTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.dorrivan.listeners.VisitingHelpListRefreshRunnable;
import app.dorrivan.listeners.VisitingHelpSubmitClickListener;
import app.dorrivan.listeners.VisitingHelpListUpdateRunnable;
import app.dorrivan.listeners.VisitingHelpEditToggleListener;
import app.dorrivan.listeners.VisitingHelpTimeDialogListener;
import app.dorrivan.listeners.VisitingHelpTimeValidationListener;
import app.dorrivan.listeners.VisitingHelpSaveClickListener;
import app.dorrivan.listeners.VisitingHelpCloseClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Locale;

public class VisitingHelpApprovalFragment extends CommonBaseDialogFragment {
    /**
     * Besides tagging log lines, this value is passed as the caller id in every navigation model
     * built here and is written into frequentLogViewModel.notifyMessage after an edit succeeds, so
     * it carries data and is more than a label.
     */
    private static final String TAG = "VisitingHelpApprovalFragment";
    public static final int NO_LAYOUT_FLAG = 0;
    /**
     * Built by hand in onCreateView, not through an inflate helper. Every observer, callback and
     * layout method below reads views through it, so none of them may run before onCreateView has
     * returned.
     */
    public FragmentPreapprovalVhelpBinding binding;
    public DorriVanKidViewModel kidViewModel;
    /**
     * The record passed in under the "preApprove" argument, or restored from saved state. When it
     * is non-null and has a user type id, onCreateView makes it the working preApproveData itself,
     * so both fields then refer to one object.
     */
    public PreApproveData argPreApproveData;
    public Flat flat;


    /**
     * Set to the moment of view creation in onCreateView. It is the start of the frequent range
     * and the lower bound that setupOnceState applies to the one-time start.
     */
    public Calendar startCalendar;
    /**
     * Defaults to 29 days after startCalendar and is moved by dayObserver whenever a different
     * validity option is chosen. Both calendars hold epoch milliseconds.
     */
    public Calendar endCalendar;
    /**
     * True only when onCreateView adopted argPreApproveData. It switches restoreFrequentState and
     * setupOnceState to read stored values, and it makes networkObserver report an edit instead of
     * navigating to the result screen.
     */
    public boolean isEditing;
    /**
     * Monday to Sunday at indices 0 to 6 with source 2. restoreFrequentState sets flags by these
     * fixed indices, so the order filled in onCreateView must not change.
     */
    public ArrayList<DayWeek> weekDays=new ArrayList<>();
    /**
     * Three validity choices with source 1, which is how dayObserver tells a validity pick from a
     * duration pick. Their dayIds 1, 2 and 3 select the 6, 14 and 29 day offsets.
     */
    public ArrayList<DayWeek> validityOptions=new ArrayList<>();
    /**
     * Six duration slots with source 3. Their dayIds 1 to 6 are the keys addDurationToStart maps
     * to 1, 2, 4, 8, 12 and 24 hours.
     */
    public ArrayList<DayWeek> hourOptions=new ArrayList<>();

    /**
     * Null until visitingHelpObserver receives the first load. categoryCallback and
     * populateCompanyList read the other-category and company lists from it.
     */
    public VisitingHelpData visitingHelpData;
    public VHelpCategoryAdapter categoryAdapter;
    public VisitingHelpCategory selectedCategory;
    /**
     * The same list object is handed to categoryAdapter in onCreateView, so it is cleared and
     * refilled in place rather than replaced; a new list would not reach the adapter.
     */
    public ArrayList<VisitingHelpCategory> categories=new ArrayList<>();

    public VHelpCompanyOtherAdapter companyAdapter;
    public VHelpCompany selectedCompany;
    public VHelpOtherCategory selectedOtherCategory;
    /**
     * Every company or other-category entry plus one placeholder entity appended at the end. It
     * goes to the adapter as the second list.
     */
    public ArrayList<BaseVHelpOtherEntity> companyList=new ArrayList<>();
    /**
     * The subset shown before any typing: entries with a saved date above zero, followed by the
     * same placeholder instance that ends companyList.
     */
    public ArrayList<BaseVHelpOtherEntity> visibleCompanyList=new ArrayList<>();

    public FrequentLayoutHandler frequentHandler;
    public PreApproveOnceAdvanceHandler onceAdvanceHandler;

    /**
     * The request under construction. stime and etime are epoch seconds stored as decimal strings;
     * fromTime and toTime are epoch seconds as Long for the frequent daily window and are set to
     * null in one-time mode.
     */
    public PreApproveData preApproveData;
    /**
     * "1" starts the flow in frequent mode and selects the Frequently tab; null or any other value
     * starts in one-time mode.
     */
    public String sourceFrequency;


    public FrequentLogDetailViewModel frequentLogViewModel;
    public NavigationCallbackViewModel navCallbackViewModel;
    public NavigationViewModel navViewModel;


    /**
     * Captured once in onCreateView. onceStartTimeListener rejects any one-time start earlier than
     * this instant.
     */
    public long minStartMillis;
    /**
     * Points at the flagged entry of validityOptions; onCreateView sets it to the 30-day option at
     * index 2.
     */
    public DayWeek selectedValidity=null;
    /**
     * Points at the flagged entry of hourOptions; onCreateView sets it to the 1-hour slot at index
     * 0. addDurationToStart reads its dayId to compute etime.
     */
    public DayWeek selectedDuration=null;

    /**
     * Today at 09:00 and 10:00, captured in onCreateView and used as the frequent daily window for
     * new entries and for edited ones without a gmid.
     */
    public long defaultStartMillis;
    public long defaultEndMillis;

    /**
     * Each flag turns true when its picker is opened and is only read by trackPreApprovalEvent to
     * list what the user touched. timePickerShown is set by both the end-time picker and the
     * duration picker, and startTimePickerShown by both start-time pickers.
     */
    public boolean timePickerShown;
    public boolean daysPickerShown;
    public boolean datePickerShown;
    public boolean startTimePickerShown;
    public boolean validityPickerShown;

    /**
     * Receives the date chosen in the calendar dialog. Dismissals and events whose source is not
     * "once_preapproval" are ignored, so only the date opened by onceAdvanceCallback.onDateClick
     * is applied.
     */
    public final Observer<CalendarDialogData> calendarObserver = new Observer<CalendarDialogData>() {
        @Override
        public void onChanged(@Nullable CalendarDialogData calendarData) {
            if(calendarData!=null && !calendarData.isDismiss){
                Log.getLogger().log(TAG, calendarData.toString());
                if("once_preapproval".equals(calendarData.source)){
                    onceAdvanceHandler.setDateLabel(calendarData.selectedDate);
                    //set start and end time also
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    calendar.setTimeInMillis(Long.parseLong(preApproveData.getStime()) * 1000);
                    int hour=calendar.get(Calendar.HOUR_OF_DAY);
                    int minute=calendar.get(Calendar.MINUTE);
                    calendar.setTimeInMillis(calendarData.selectedDate);
                    calendar.set(Calendar.HOUR_OF_DAY,hour);
                    calendar.set(Calendar.MINUTE,minute);

                    AppHelpers.setStime(calendar, 1000L, preApproveData);
                    // etime is rebuilt from the new stime with the selected duration, so the
                    // window keeps its length after the date changes.
                    preApproveData.setEtime(String.valueOf(addDurationToStart(Long.parseLong(preApproveData.getStime())*1000,selectedDuration)/1000));
                }
            }
        }
    };

    /**
     * A null flat is ignored, so the last loaded flat stays in place for networkObserver to pass
     * to the result and rating screens.
     */
    public final Observer<Flat> flatObserver = new Observer<Flat>() {
        @Override
        public void onChanged(@Nullable Flat flat1) {
            if(flat1 != null){
                flat = flat1;
            }
        }
    };
    /**
     * One LiveData carries the validity picker, the duration picker and the weekday picker. A
     * weekSelected with source 1 is a validity option, any other source is treated as a duration
     * slot, and daysSelected holds the weekday picks.
     */
    public final Observer<DaySelectedData> dayObserver = new Observer<DaySelectedData>() {
        @Override
        public void onChanged(@Nullable DaySelectedData daySelected) {
            if(daySelected!=null && !daySelected.isDismiss){
                DayWeek selected=daySelected.weekSelected;
                if (selected!=null){
                    if(1==selected.source){
                        // indexOf matches by DayWeek.equals, so the returned object is mapped back
                        // to the live entry in validityOptions, whose selected flag is the one the
                        // rest of the screen reads.
                        int position=validityOptions.indexOf(selected);
                        DayWeek selectedWeek = validityOptions.get(position);
                        // The three branches keep one flagged option: the first pick just flags
                        // it, and a different pick clears the old flag before flagging the new
                        // one.
                        if (selectedValidity==null){
                            selectedWeek.selected = true;
                            selectedValidity = selectedWeek;
                        }else if (!selectedValidity.equals(selectedWeek)){
                            selectedValidity.selected = false;
                            selectedWeek.selected = true;
                            selectedValidity = selectedWeek;
                        }else {
                            // same option selected again
                            frequentHandler.setDateRange(startCalendar.getTimeInMillis(),endCalendar.getTimeInMillis(),null);
                            long startTime = startCalendar.getTimeInMillis()/1000;
                            long endTime = endCalendar.getTimeInMillis()/1000;
                            preApproveData.setStime(String.valueOf(startTime));
                            preApproveData.setEtime(String.valueOf(endTime));
                            return;
                        }

                        // The end is placed dayId-dependent days after the start, so both ends
                        // count as days: a 1-week validity starting on the 1st ends on the 7th,
                        // seven calendar days in all. A dayId outside 1 to 3 leaves endCalendar
                        // where it was.
                        switch (selectedWeek.dayId){
                            case 1:
                                // 6 days after start
                                AppHelpers.addMillisToCalendar(startCalendar,518400000L,endCalendar);
                                break;
                            case 2:
                                // 14 days after start
                                AppHelpers.addMillisToCalendar(startCalendar,1209600000L,endCalendar);
                                break;
                            case 3:
                                // 29 days after start
                                AppHelpers.addMillisToCalendar(startCalendar,2505600000L,endCalendar);
                                break;
                        }


                        // Both calendars are converted to whole seconds before storing, so a start
                        // of 1,700,000,000,123 ms becomes the string "1700000000".
                        long startTime = startCalendar.getTimeInMillis()/1000;
                        long endTime = endCalendar.getTimeInMillis()/1000;
                        preApproveData.setStime(String.valueOf(startTime));
                        preApproveData.setEtime(String.valueOf(endTime));
                        frequentHandler.setDateRange(startCalendar.getTimeInMillis(),endCalendar.getTimeInMillis(),null);
                    }else {
                        // The duration branch mirrors the validity swap on hourOptions. Re-picking
                        // the current slot returns at once, which also skips the weekday update.
                        int position=hourOptions.indexOf(selected);
                        DayWeek selectedWeek = hourOptions.get(position);
                        if (selectedDuration==null){
                            selectedWeek.selected = true;
                            selectedDuration = selectedWeek;
                        }else if (!selectedDuration.equals(selectedWeek)){
                            selectedDuration.selected = false;
                            selectedWeek.selected = true;
                            selectedDuration = selectedWeek;
                        }else{
                            return;
                        }
                        // etime becomes stime plus the chosen duration; with stime 1,700,000,000
                        // and the 4-hour slot (dayId 3) it is 1,700,014,400. The same label then
                        // goes to the handler's subtitle and to the summary amount view.
                        preApproveData.setEtime(String.valueOf(addDurationToStart(Long.parseLong(preApproveData.getStime())*1000,selectedDuration)/1000));
                        onceAdvanceHandler.setSubtitle(selectedDuration.displayMessage);
                        binding.summaryLayout.amountView.setText(selectedDuration.displayMessage);
                    }
                }
                // Reached only when neither early return fired. Each weekday is flagged exactly
                // when an equal DayWeek is in the returned list, so days missing from the list are
                // cleared.
                List<? extends DayWeek> selectedDays=daySelected.daysSelected;
                if (selectedDays!=null){
                    for (DayWeek weekDay: weekDays) {
                        weekDay.selected = selectedDays.indexOf(weekDay) != -1;
                    }
                    frequentHandler.updateDaysSummary(weekDays);
                }
            }

        }
    };

    /**
     * Called with every category load. It hides the error screen shown during loading and
     * refreshes the category list.
     */
    public final Observer<VisitingHelpData> visitingHelpObserver = new Observer<VisitingHelpData>() {
        @Override
        public void onChanged(@Nullable VisitingHelpData data) {
            if(data!=null){
                // Hide Error Screen
                binding.errorLayout.rootLayout.setVisibility(View.GONE);
                visitingHelpData=data;
                // Category
                ArrayList<VisitingHelpCategory> helpCategories=data.getVhCategories();
                // The fresh list holds new objects, so the previous choice is found by equals and
                // its selected flag is copied across; otherwise the highlight would vanish on
                // reload.
                if(selectedCategory!=null){
                    int index=helpCategories.indexOf(selectedCategory);
                    if (index!=-1){
                        helpCategories.get(index).setSelected(selectedCategory.isSelected());
                    }
                }
                categories.clear();
                categories.addAll(helpCategories);
                // Categories are shown in the order of VisitingHelpCategory.SortbyRank, not in the
                // order the load returned them.
                Collections.sort(categories,new VisitingHelpCategory.SortbyRank());
                categoryAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Handles the outcome of a request. Any non-null response hides the error screen, whether or
     * not it succeeded.
     */
    public final Observer<NetworkResponseData> networkObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData responseData) {
            if(responseData!=null) {
                binding.errorLayout.rootLayout.setVisibility(View.GONE);
                if (responseData.success) {
                    // An edit shows a success message and writes TAG into
                    // frequentLogViewModel.notifyMessage; a new entry instead opens the
                    // pre-approval result screen with the flat and the isMulti value.
                    if (isEditing) {
                        AppHelpers.showResourceMessage(R.string.vhelp_preapproved_edit_success);
                        frequentLogViewModel.notifyMessage.setValue(TAG);
                    } else {
                        FeatureNavigation.performFeatureNavigation(new PreApprovalResultModel(TAG, requireActivity(), flat, preApproveData.getIsMulti().toString(),"PREAPPROVAL_VISITING_HELP"));
                    }
                    // The keyboard is closed before the dialog is dismissed. The rating prompt and
                    // the activity feed refresh are posted afterwards through activity-scoped view
                    // models, which remain available after the dismissal.
                    closeKeyboard();
                    dismissSafely();
                    //To Start App RatingFragment
                    navViewModel.navigationLiveData.postValue(new AppRatingModel("pre-approval", requireActivity(), flat,false));
                    AppHelpers.postRefreshModel("ActivityFeedFragment", navCallbackViewModel);
                } else {
                    // On failure the dialog stays open with everything entered intact, so the user
                    // can correct it and submit again.
                    CommonUtility.showCompleteToast(responseData.errorMessage);
                }
            }
        }
    };

    /**
     * Runs when a category row is tapped. A null category is ignored, and the previous choice is
     * unflagged before the new one is flagged so the list highlights one row.
     */
    public final VHelpCategoryAdapter.AdapterCallback categoryCallback=new VHelpCategoryAdapter.AdapterCallback() {
        @Override
        public void onCategoryClicked(VisitingHelpCategory category) {
            if (category==null) return;

            // Deselect previous category
            if (selectedCategory!=null){
                selectedCategory.setSelected(false);
            }
            selectedCategory=category;
            selectedCategory.setSelected(true);
            categoryAdapter.notifyDataSetChanged();

            // Populate Others list and layout if typeId is other
            boolean isOther= "1026".equals(selectedCategory.getTypeId());
            if (isOther){
                //Show Other Category Layout
                preApproveData.setUsertypeid("1026");
                binding.listLayout.rootLayout.setVisibility(View.GONE);
                binding.otherCategoryLayout.rootLayout.setVisibility(View.VISIBLE);
                binding.otherCategoryLayout.divider.setVisibility(View.VISIBLE);
                binding.otherCategoryLayout.labelText.setVisibility(View.VISIBLE);
                binding.otherCategoryLayout.descriptionLayout.setHint("Enter Category Type");
                // The watcher is removed while the stored custom name is written back, so
                // prefilling does not start a filter run. selectAll lets the first keystroke
                // replace the old text.
                binding.otherCategoryLayout.descriptionInput.removeTextChangedListener(searchWatcher);
                if(!TextUtils.isEmpty(preApproveData.getCustomVisitorCategoryName())){
                    binding.otherCategoryLayout.descriptionInput.setText(preApproveData.getCustomVisitorCategoryName());
                    binding.otherCategoryLayout.descriptionInput.selectAll();
                }
                binding.otherCategoryLayout.descriptionInput.addTextChangedListener(searchWatcher);
                CommonUtility.requestFocusAndShowKeyboard(getHostActivity(), binding.otherCategoryLayout.descriptionInput);

                ArrayList<VHelpOtherCategory> vHelpOtherCategories=visitingHelpData.getVhOtherCategories();
                // With a null or empty other-category list, both lists keep whatever they held
                // before, and only the adapter refresh below runs.
                if (vHelpOtherCategories!=null && !vHelpOtherCategories.isEmpty()){
                    companyList.clear();
                    companyList.addAll(vHelpOtherCategories);
                    // A placeholder entity with temp id "1" is appended to both lists as one
                    // shared instance, so it always ends whichever list the adapter shows.
                    BaseVHelpOtherEntity entity=new VHelpOtherCategory();
                    entity.setTempId("1");
                    companyList.add(entity);

                    // only previously saved entries are shown
                    visibleCompanyList.clear();
                    for (VHelpOtherCategory otherCategory:vHelpOtherCategories) {
                        if(otherCategory.getDateSaved()>0) {
                            visibleCompanyList.add(otherCategory);
                        }
                    }
                    visibleCompanyList.add(entity);
                    Log.getLogger().log(TAG, "populateAdapterWithOtherData: " + visibleCompanyList);
                }
                companyAdapter.visibleItems = companyAdapter.allItems;
                // The refresh is queued on the RecyclerView's message loop, so it runs after the
                // visibility changes above have been applied.
                binding.otherCategoryLayout.helpRecyclerView.post(new VisitingHelpListRefreshRunnable(VisitingHelpApprovalFragment.this));
            }else {
                //Hide Category list layout
                binding.listLayout.rootLayout.setVisibility(View.GONE);
                //Show Summary layout
                binding.summaryLayout.rootLayout.setVisibility(View.VISIBLE);
                binding.closeButton.setVisibility(View.VISIBLE);

                //populate Details
                showCategorySpans(selectedCategory.getDisplayName());

                // A regular category clears the custom name and selectedOtherCategory, so a
                // free-text choice made earlier is not sent with it.
                preApproveData.setUsertypeid(selectedCategory.getTypeId());
                preApproveData.setCustomVisitorCategoryName(null);
                selectedOtherCategory=null;
                // Frequent mode selects the Frequently tab and restores the frequent fields;
                // otherwise the Once tab is selected and the one-time state is rebuilt from the
                // current start.
                if ("1".equals(sourceFrequency)){
                    showTabs(false);
                    restoreFrequentState();
                    showFrequentLayout();
                }else {
                    showTabs(true);
                    setupOnceState(startCalendar.getTimeInMillis()/1000);
                    showOtherCategoryLayout();
                }
            }
        }
    };

    /**
     * Runs when a row in the search list is tapped. Entries of data type 2 are other categories,
     * and anything else is handled as a company.
     */
    public final VHelpCompanyOtherAdapter.AdapterCallback companyCallback =new VHelpCompanyOtherAdapter.AdapterCallback() {
        @Override
        public void onEntityClicked(BaseVHelpOtherEntity entity) {
            CommonUtility.hideKeyboardForView(binding.otherCategoryLayout.descriptionInput);

            if (2 == entity.getDataType()) {
                // The watcher is removed before the input is cleared so the clearing does not run
                // another filter; it is not added back here and is re-attached when the search
                // view is opened again.
                binding.otherCategoryLayout.descriptionInput.removeTextChangedListener(searchWatcher);
                binding.otherCategoryLayout.descriptionInput.setText("");

                preApproveData.setCustomVisitorCategoryName(entity.getName());
                showCategorySpans(entity.getName());

                // Hide the query autocomplete layout
                binding.otherCategoryLayout.rootLayout.setVisibility(View.GONE);

                // Choosing an other category always continues in one-time mode: the Once tab is
                // selected and the one-time state is rebuilt.
                selectedOtherCategory=(VHelpOtherCategory)entity;
                showTabs(true);
                setupOnceState(startCalendar.getTimeInMillis()/1000);
                showOtherCategoryLayout();
            } else {
                selectedCompany = (VHelpCompany) entity;
                binding.otherCategoryLayout.descriptionInput.removeTextChangedListener(searchWatcher);
                binding.otherCategoryLayout.descriptionInput.setText("");

                // The company name is stored in vaddress and shown by both layout handlers, so it
                // is still there if the user switches tabs later.
                preApproveData.setVaddress(entity.getName());
                // Hide the query autocomplete layout
                binding.otherCategoryLayout.rootLayout.setVisibility(View.GONE);

                frequentHandler.setRemarks(entity.getName());
                onceAdvanceHandler.setLabelText(entity.getName());
                // Frequent mode continues if the request is already multi-entry or the flow
                // started from the frequent source; otherwise the company is applied to the
                // one-time layout.
                if(preApproveData.getIsMulti() == 1 || "1".equals(sourceFrequency)){
                    showTabs(false);
                    restoreFrequentState();
                    showFrequentLayout();
                }else {
                    //by default single
                    showOnceLayout();
                }

            }
        }
    };

    /**
     * Only afterTextChanged acts. It passes the trimmed text to the company adapter's filter, so "
     * abc " filters on "abc" and text made only of spaces filters on the empty string.
     */
    public final TextWatcher searchWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override
        public void afterTextChanged(Editable s) {
            Log.getLogger().log(TAG, AppHelpers.concatEditable("afterTextChanged: ", s));
            companyAdapter.getFilter().filter(s.toString().trim());
        }
    };

    /**
     * Validates the chosen end of the frequent daily window against the start held in fromTime
     * before storing it.
     */
    public final TimePickerDialog.OnTimeSetListener endTimeListener=new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(preApproveData.getFromTime() * 1000);
            int startHour = calendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = calendar.get(Calendar.MINUTE);

            // The end is refused when both hours lie on the same side of 12 and the end hour is
            // earlier, or when the hours match and the minute is not later. With a 09:30 start,
            // 09:15 and 09:30 are refused, while 09:45 and 11:00 are accepted.
            if (((hourOfDay > 12 && startHour > 12) || (hourOfDay <= 12 && startHour <= 12)) && hourOfDay < startHour) {
                AppHelpers.showMessageById(R.string.less_time_warn_end);
                return;
            } else if (hourOfDay == startHour && minute <= startMinute) {
                AppHelpers.showMessageById(R.string.less_time_warn_end);
                return;
            }
            // A fresh calendar is used, so the stored end falls on today's date with the chosen
            // hour and minute; seconds and milliseconds come from the current moment.
            calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            preApproveData.setToTime(calendar.getTimeInMillis() / 1000);
            frequentHandler.setToTime(calendar.getTimeInMillis());
        }
    };
    /**
     * Stores the start of the frequent daily window on today's date. Unlike the end picker, it
     * does not compare against the current end.
     */
    public final TimePickerDialog.OnTimeSetListener frequentStartTimeListener=new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            Log.getLogger().log(TAG, AppHelpers.concatStringIntStringInt("onTimeSetListenerFreqStart hourOfDay: ", hourOfDay, " minute: ", minute));
            Calendar c = Calendar.getInstance(Locale.ENGLISH);
            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
            c.set(Calendar.MINUTE, minute);
            preApproveData.setFromTime(c.getTimeInMillis() / 1000);
            frequentHandler.setFromTime(c.getTimeInMillis());
        }
    };
    /**
     * Changes the time of the one-time start while keeping its date, then moves the end along with
     * it.
     */
    public final TimePickerDialog.OnTimeSetListener onceStartTimeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            Calendar c = Calendar.getInstance(Locale.ENGLISH);
            c.setTimeInMillis(Long.parseLong(preApproveData.getStime()) * 1000);
            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
            c.set(Calendar.MINUTE, minute);
            // A start before the moment the view was built is refused. If that was 10:05 today,
            // picking 09:00 on today's date is refused, while 09:00 on tomorrow's date is
            // accepted.
            if (c.getTimeInMillis() < minStartMillis) {
                AppHelpers.showMessageById(R.string.less_time_warn);
                return;
            }
            AppHelpers.setStime(c, 1000L, preApproveData);
            // etime is recomputed from the new start and the selected duration, so moving the
            // start does not change the window length.
            preApproveData.setEtime(String.valueOf(addDurationToStart(c.getTimeInMillis(),selectedDuration)/1000));

            onceAdvanceHandler.setTime(c.getTimeInMillis());
        }
    };

    /**
     * Receives the clicks from the frequent layout and opens the matching pickers.
     */
    public FrequentLayoutHandler.FrequentLayoutCallBack frequentCallback=new FrequentLayoutHandler.FrequentLayoutCallBack() {
        @Override
        public void onDaysClick() {
            // The picker is sent copies, so toggling days in the dialog leaves weekDays untouched
            // until dayObserver applies the returned selection.
            ArrayList<DayWeek> clonedDays = new ArrayList<>();
            for(DayWeek day:weekDays){
                DayWeek clonedDay=new DayWeek(day.dayId,day.displayMessage,day.source);
                clonedDay.selected=day.selected;
                clonedDays.add(clonedDay);
            }
            TimeSelectData daysSelect = new TimeSelectData("Select Days of Week", clonedDays);
            navViewModel.navigationLiveData.postValue(new TimeBottomDialogModel(TAG, requireActivity(), daysSelect));
            daysPickerShown = true;
        }

        @Override
        public void onHelpClick() {

        }
        // The picker opens at the current toTime. The final false argument makes TimePickerDialog
        // use a 12-hour clock with AM/PM.
        @Override
        public void onEndTimeClick() {
            String title = "Select End Time";
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(preApproveData.getToTime() * 1000);
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            TimePickerDialog dialogTo = new TimePickerDialog(getHostActivity(), R.style.TimePickerDialogTheme,endTimeListener, hourOfDay, minute, false);
            dialogTo.setTitle(title);
            dialogTo.show();
            timePickerShown = true;
        }

        @Override
        public void onCompanyClick() {
            binding.frequentLayout.rootLayout.setVisibility(View.GONE);
            binding.otherCategoryLayout.rootLayout.setVisibility(View.VISIBLE);
            binding.otherCategoryLayout.divider.setVisibility(View.GONE);
            binding.otherCategoryLayout.labelText.setVisibility(View.GONE);
            //Setup Adapter
            populateCompanyList();
            binding.otherCategoryLayout.descriptionInput.removeTextChangedListener(searchWatcher);
            if (!TextUtils.isEmpty(preApproveData.getVaddress())) {
                binding.otherCategoryLayout.descriptionInput.setText(preApproveData.getVaddress());
                binding.otherCategoryLayout.descriptionInput.selectAll();
            }
            binding.otherCategoryLayout.descriptionInput.addTextChangedListener(searchWatcher);

            //Open Keyboard
            CommonUtility.requestFocusAndShowKeyboard(getHostActivity(), binding.otherCategoryLayout.descriptionInput);
            binding.otherCategoryLayout.descriptionLayout.setHint("Enter Company Name");
        }

        @Override
        public void onStartTimeClick() {
            String title = "Select Start Time";
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(preApproveData.getFromTime() * 1000);
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            TimePickerDialog dialogFrom = new TimePickerDialog(getHostActivity(), R.style.TimePickerDialogTheme,frequentStartTimeListener, hourOfDay, minute, false);
            dialogFrom.setTitle(title);
            dialogFrom.show();
            startTimePickerShown = true;
        }

        // Unlike the days and duration pickers, this one is given the live validityOptions list
        // rather than copies.
        @Override
        public void onValidityClick() {
            TimeSelectData validitySelect = new TimeSelectData("Select Validity", validityOptions);
            navViewModel.navigationLiveData.postValue(new TimeBottomDialogModel(TAG, requireActivity(), validitySelect));
            validityPickerShown = true;
        }
    };

    /**
     * Receives the clicks from the one-time layout. Each handler closes the keyboard first so the
     * picker or list it opens is not covered.
     */
    public PreApproveOnceAdvanceHandler.OnceAdvanceLayoutCallBack onceAdvanceCallback=new PreApproveOnceAdvanceHandler.OnceAdvanceLayoutCallBack() {
        @Override
        public void onDateClick() {
            datePickerShown = true;
            closeKeyboard();
            navViewModel.navigationLiveData.postValue(new CalendarModel(TAG, requireActivity(), new CalendarDialogData("once_preapproval", Long.parseLong(preApproveData.getStime()) * 1000)));
        }
        @Override
        public void onDurationClick() {
            // Copies are sent for the same reason as the days picker; dayObserver maps the
            // returned slot back by equality.
            closeKeyboard();
            ArrayList<DayWeek> clonedSlots = new ArrayList<>();
            for(DayWeek option:hourOptions){
                DayWeek clonedOption=new DayWeek(option.dayId,option.displayMessage,option.source);
                clonedOption.selected=option.selected;
                clonedSlots.add(clonedOption);
            }
            TimeSelectData validitySelect = new TimeSelectData("Hour", clonedSlots);
            navViewModel.navigationLiveData.postValue(new TimeBottomDialogModel(TAG, requireActivity(), validitySelect));
            timePickerShown = true;
        }
        @Override
        public void onStartTimeClick() {
            closeKeyboard();
            String title = "Select Start Time";
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(Long.parseLong(preApproveData.getStime()) * 1000);
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            TimePickerDialog dialogOnceStart = new TimePickerDialog(getHostActivity(), R.style.TimePickerDialogTheme,onceStartTimeListener, hourOfDay, minute, false);
            dialogOnceStart.setTitle(title);
            dialogOnceStart.show();
            startTimePickerShown = true;
        }
        @Override
        public void onVehicleNumberChanged(View view, String text) {
            if(text == null){
                preApproveData.setVehicle(null);
            }else {
                CommonUtility.hideKeyboardInActivity(view, getHostActivity());
                preApproveData.setVehicle(text);
            }
        }

        @Override
        public void onHelpClick() {
        }

        // The one-time counterpart of the frequent company click: the summary is hidden in place
        // of the frequent layout, and the same search setup follows.
        @Override
        public void onCompanyClick() {
            closeKeyboard();
            //Show Other Category Layout
            binding.summaryLayout.rootLayout.setVisibility(View.GONE);
            binding.otherCategoryLayout.rootLayout.setVisibility(View.VISIBLE);
            binding.otherCategoryLayout.divider.setVisibility(View.GONE);
            binding.otherCategoryLayout.labelText.setVisibility(View.GONE);
            //Setup Adapter
            populateCompanyList();
            binding.otherCategoryLayout.descriptionInput.removeTextChangedListener(searchWatcher);
            if (!TextUtils.isEmpty(preApproveData.getVaddress())) {
                binding.otherCategoryLayout.descriptionInput.setText(preApproveData.getVaddress());
                binding.otherCategoryLayout.descriptionInput.selectAll();
            }
            binding.otherCategoryLayout.descriptionInput.addTextChangedListener(searchWatcher);

            //Open Keyboard
            CommonUtility.requestFocusAndShowKeyboard(getHostActivity(), binding.otherCategoryLayout.descriptionInput);
            binding.otherCategoryLayout.descriptionLayout.setHint("Enter Company Name");
        }
    };

    /**
     * Tab 0 is Once and any other position is Frequently; the tabs exist only after showTabs has
     * run.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener=new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                // single preapproval
                closeKeyboard();

                binding.otherCategoryLayout.rootLayout.setVisibility(View.GONE);
                binding.summaryLayout.rootLayout.setVisibility(View.VISIBLE);
                binding.frequentLayout.rootLayout.setVisibility(View.GONE);
                binding.closeButton.setVisibility(View.VISIBLE);
                binding.addButton.setVisibility(View.GONE);
                // Switching to Once clears isMulti, resets stime from startCalendar and rebuilds
                // the one-time fields, which recomputes etime from the selected duration.
                preApproveData.setIsMulti(0);
                AppHelpers.setStime(startCalendar, 1000L, preApproveData);
                setupOnceState(startCalendar.getTimeInMillis()/1000);
            } else {
                closeKeyboard();
                // frequent selected
                preApproveData.setIsMulti(1);
                AppHelpers.setStime(startCalendar, 1000L, preApproveData);
                preApproveData.setEtime(String.valueOf((endCalendar.getTimeInMillis()/ 1000L)));
                preApproveData.setValidDays(null);
                showFrequentLayout();
                restoreFrequentState();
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
     * Back is intercepted so the keyboard is closed and the dialog is dismissed through
     * dismissSafely rather than by the platform's default handling.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getHostActivity(),getTheme()){
            @Override
            public void onBackPressed() {
                Log.getLogger().log(TAG, "onBack");
                closeKeyboard();
                closeKeyboard();
                dismissSafely();
            }
        };
    }

    /**
     * Returns startTime plus the slot's length in milliseconds: dayIds 1 to 6 add 1, 2, 4, 8, 12
     * and 24 hours. An unknown dayId leaves the result at 0. For example, a start of
     * 1,700,000,000,000 with dayId 2 gives 1,700,007,200,000.
     */
    public final long addDurationToStart(Long startTime, DayWeek duration){
        long newEndTime=0;

        switch(duration.dayId){
            case 1:
                newEndTime=startTime+3600000L;
                break;
            case 2:
                newEndTime=startTime+7200000L;
                break;
            case 3:
                newEndTime=startTime+14400000L;
                break;
            case 4:
                newEndTime=startTime+28800000L;
                break;
            case 5:
                newEndTime=startTime+43200000L;
                break;
            case 6:
                newEndTime=startTime+86400000L;
                break;

        }
        return newEndTime;
    }

    /**
     * Fills the frequent layout from preApproveData. When editing it reads the stored range,
     * window and weekdays; otherwise it applies the 30-day default and the 09:00 to 10:00 window.
     */
    public final void restoreFrequentState(){
        if (preApproveData.getVaddress() != null) {
            frequentHandler.setRemarks(preApproveData.getVaddress());
        } else {
            frequentHandler.setRemarks(null);
        }

        if(isEditing){
            // The stored range is shown first. An edited record without a gmid then has its range
            // and window replaced by the defaults: start from startCalendar, end from endCalendar,
            // the 30-day option and 09:00 to 10:00.
            frequentHandler.setDateRange(Long.parseLong(preApproveData.getStime()) * 1000L, Long.parseLong(preApproveData.getEtime()) * 1000L,null);
            if(TextUtils.isEmpty(preApproveData.getGmid())) {
                AppHelpers.setStime(startCalendar, 1000L, preApproveData);
                preApproveData.setEtime(String.valueOf((endCalendar.getTimeInMillis() / 1000L)));
                frequentHandler.setDateRange(0, 0,validityOptions.get(2));
                preApproveData.setFromTime(defaultStartMillis / 1000L);
                preApproveData.setToTime(defaultEndMillis / 1000L);
            }
            frequentHandler.setTimeRange(preApproveData.getFromTime() * 1000L, preApproveData.getToTime() * 1000L);
            // Stored weekday names are matched case-insensitively to the fixed weekDays order, so
            // ["Mon", "FRI"] flags indices 0 and 4. Flags are only set here, never cleared, and
            // unknown names are ignored.
            if (preApproveData.getValidDays()!=null){
                for (String day:preApproveData.getValidDays()) {
                    switch (day.toLowerCase()){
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
            // The stored range is turned into a day count to pick the validity option shown as
            // selected.
            Calendar startCal = Calendar.getInstance(Locale.ENGLISH);
            startCal.setTimeInMillis(Long.parseLong(preApproveData.getStime()) * 1000L);
            Calendar endCal = Calendar.getInstance(Locale.ENGLISH);
            endCal.setTimeInMillis(Long.parseLong(preApproveData.getEtime()) * 1000L);
            // Within one year the count is the day-of-year difference. Across a year boundary it
            // adds the days left in the start year: 20 December to 18 January in a 365-day year
            // gives 365 - 354 + 18 = 29. If the end year is earlier, the count stays at 29.
            int difference = 29;
            if (startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)) {
                difference = endCal.get(Calendar.DAY_OF_YEAR) - startCal.get(Calendar.DAY_OF_YEAR);
            }
            if (startCal.get(Calendar.YEAR) < endCal.get(Calendar.YEAR)) {
                difference = startCal.getActualMaximum(Calendar.DAY_OF_YEAR) - startCal.get(Calendar.DAY_OF_YEAR) + endCal.get(Calendar.DAY_OF_YEAR);
            }
            // Counts of 29, 14 and 6 select the 30-day, 15-day and 1-week options, matching the
            // offsets dayObserver uses. Any other count leaves the current selection as it is.
            switch (difference){
                case 29:
                    selectedValidity.selected=false;
                    validityOptions.get(2).selected=true;
                    selectedValidity=validityOptions.get(2);
                    break;
                case 14:
                    selectedValidity.selected=false;
                    validityOptions.get(1).selected=true;
                    selectedValidity=validityOptions.get(1);
                    break;
                case 6:
                    selectedValidity.selected=false;
                    validityOptions.get(0).selected=true;
                    selectedValidity=validityOptions.get(0);
                    break;
            }
        }else {
            // A new entry shows the 30-day option, an empty weekday summary and the default 09:00
            // to 10:00 window, which is also written into fromTime and toTime.
            frequentHandler.setDateRange(0, 0,validityOptions.get(2));
            frequentHandler.updateDaysSummary(new ArrayList<>());
            preApproveData.setFromTime(defaultStartMillis / 1000L);
            preApproveData.setToTime(defaultEndMillis / 1000L);
            frequentHandler.setTimeRange(preApproveData.getFromTime() * 1000L, preApproveData.getToTime() * 1000L);
        }

    }

    /**
     * Fills the one-time layout from preApproveData. startSeconds is the earliest start allowed,
     * and the method ends with stime, etime and the duration note consistent with each other.
     */
    public final void setupOnceState(long startSeconds){
        //Date and HoldView Update
        if (preApproveData.getVaddress() != null) {
            onceAdvanceHandler.setLabelText(preApproveData.getVaddress());
        } else {
            onceAdvanceHandler.setLabelText(null);
        }
        // A missing delegate-delivery value is written as "0", so later reads find a value and the
        // checkbox starts unchecked.
        if (preApproveData.getDelegateDelivery() != null) {
            onceAdvanceHandler.setCheckboxChecked("1".equals(preApproveData.getDelegateDelivery()));
        } else {
            preApproveData.setDelegateDelivery("0");
            onceAdvanceHandler.setCheckboxChecked(false);
        }

        // A stored start earlier than startSeconds is raised to it. With a stored stime of 1000
        // and startSeconds of 2000, both the label and preApproveData use 2000.
        long stime=Long.parseLong(preApproveData.getStime());
        if(stime< startSeconds){
            stime=startSeconds;
            preApproveData.setStime(String.valueOf(startSeconds));
        }
        onceAdvanceHandler.setDateLabel(stime * 1000L);
        // When editing, the duration slot is chosen from the stored preapprovedTime through
        // CommonUtility.hoursToSlotIndex, moving the selected flag from the old slot to the new
        // one.
        if (isEditing) {
            int index=CommonUtility.hoursToSlotIndex(preApproveData.getPreapprovedTime());
            selectedDuration.selected=false;
            selectedDuration=hourOptions.get(index);
            selectedDuration.selected=true;
        }


        // etime is always rebuilt here from stime and the selected duration, so any stored end is
        // replaced.
        preApproveData.setEtime(String.valueOf(addDurationToStart(Long.parseLong(preApproveData.getStime()) * 1000L,selectedDuration)/1000L));

        if(TextUtils.isEmpty(preApproveData.getGmid())){
            onceAdvanceHandler.setDateLabel(Long.parseLong(preApproveData.getStime()) * 1000L);
        }
        // The daily window fields are cleared so a window left from frequent mode is not kept in a
        // one-time request.
        preApproveData.setFromTime(null);
        preApproveData.setToTime(null);
        onceAdvanceHandler.setTimeWithNote(Long.parseLong(preApproveData.getStime()) * 1000L,selectedDuration.displayMessage);
    }

    /**
     * Shows the tab bar and creates the two tabs the first time only; the argument decides which
     * of them starts selected. Later calls just make the bar visible.
     */
    public final void showTabs(boolean isOnceSelected){
        binding.tabLayout.setVisibility(View.VISIBLE);
        if (binding.tabLayout.getTabCount() == 0) {
            if(isOnceSelected) {
                TabLayout.Tab onceTab = binding.tabLayout.newTab();
                onceTab.setText("Once");
                binding.tabLayout.addTab(onceTab, true);
                TabLayout.Tab frequentTab = binding.tabLayout.newTab();
                frequentTab.setText("Frequently");
                binding.tabLayout.addTab(frequentTab, false);
            }else {
                TabLayout.Tab onceTab = binding.tabLayout.newTab();
                onceTab.setText("Once");
                binding.tabLayout.addTab(onceTab, false);
                TabLayout.Tab frequentTab = binding.tabLayout.newTab();
                frequentTab.setText("Frequently");
                binding.tabLayout.addTab(frequentTab, true);
            }
            // The listener is attached after both tabs are added, so the initial selection does
            // not fire tabSelectedListener.
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
    }

    /**
     * The company version of the other-category setup: all companies plus the shared placeholder
     * go to companyList, and only saved ones plus the placeholder go to visibleCompanyList. With
     * no companies, both lists keep their earlier contents.
     */
    public final void populateCompanyList(){
        ArrayList<VHelpCompany> helpCompanies=visitingHelpData.getVhCompanies();

        if (helpCompanies!=null && !helpCompanies.isEmpty()){


            companyList.clear();
            companyList.addAll(helpCompanies);
            BaseVHelpOtherEntity entity=new VHelpCompany();
            entity.setTempId("1");
            companyList.add(entity);

            // only previously saved entries are shown
            visibleCompanyList.clear();
            for (VHelpCompany company:helpCompanies) {
                if(company.getDateSaved()>0) {
                    visibleCompanyList.add(company);
                }
            }
            visibleCompanyList.add(entity);
        }
        Log.getLogger().log(TAG, AppHelpers.newBuilderFromString("populateAdapterWithCompanyList: ").append(visibleCompanyList.toString()).toString());
        companyAdapter.visibleItems = companyAdapter.allItems;
        // As with the other-category list, the update is posted to the RecyclerView so it runs
        // after the current layout changes.
        binding.otherCategoryLayout.helpRecyclerView.post(new VisitingHelpListUpdateRunnable(this));


    }

    /**
     * Sends an analytics event describing what was set. The interval text lists the touched fields
     * in a fixed order, for example "time, company name, validity, category" when a company is
     * stored and only the validity picker was opened.
     */
    public final void trackPreApprovalEvent() {
        StringBuilder interval = AppHelpers.newBuilderFromString("time");
        // A company counts only when vaddress is non-null and non-empty; the picker flags are
        // added no matter which mode is active.
        if (preApproveData.getVaddress() != null && ! TextUtils.isEmpty(preApproveData.getVaddress())) {
            interval.append(", company name");
        }
        if (daysPickerShown) {
            interval.append(", days of week");
        }
        if (validityPickerShown) {
            interval.append(", validity");
        }
        if (startTimePickerShown) {
            interval.append(", start time");
        }
        if (timePickerShown) {
            interval.append(", end time");
        }
        if (datePickerShown) {
            interval.append(", start date");
        }
        interval.append(", category");

        String type;
        // type, source and action each come from one field: isMulti 1 gives "frequently",
        // sourceFrequency "1" gives "household", and isEditing gives "edited".
        if (preApproveData.getIsMulti() == 1) {
            type = "frequently";
        } else {
            type = "once";
        }


        String source;
        if ("1".equals(sourceFrequency)) {
            source = "household";
        } else {
            source = "quick actions";
        }
        // To track edit and save preaproval
        String action;
        if (isEditing) {
            action = "edited";
        } else {
            action = "done";
        }

        Map<String, String> entry = CommonUtility.buildCategoryStatusMap("visiting help", action, interval.toString(), source, type);

        postCustomMetricEvent("allow future entry", entry);
        CommonUtility.saveAnalyticsAction("mg_approve_cab_preapproval", "cab_preapproval", "mg_cabpreapproval");
    }

    /**
     * Builds the sentence "Allow my visiting help <Name> to enter today once in next" with two
     * tappable, bold, underlined, coloured parts. The name is capitalized first.
     */
    public final void showCategorySpans(String hostName) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("Allow my visiting help ");
        hostName = CommonUtility.capitalize(hostName);

        SpannableStringBuilder SPAN_CATEGORY = new SpannableStringBuilder(hostName);
        SPAN_CATEGORY.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Log.getLogger().log(TAG, "category click");
                        // Tapping the name returns to the category list: the summary's sentence,
                        // content and title are hidden along with the tabs and the close button,
                        // while the summary root itself stays visible.
                        binding.contentScroll.setBackgroundResource(R.drawable.bottom_bg_half_round);
                        //Show Category list layout
                        binding.listLayout.rootLayout.setVisibility(View.VISIBLE);

                        binding.summaryLayout.statusView.setVisibility(View.GONE);
                        binding.summaryLayout.contentLayout.setVisibility(View.GONE);
                        binding.summaryLayout.titleView.setVisibility(View.GONE);
                        binding.tabLayout.setVisibility(View.GONE);
                        binding.closeButton.setVisibility(View.GONE);
                    }
                },
                0, SPAN_CATEGORY.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        SPAN_CATEGORY.setSpan(new StyleSpan(Typeface.BOLD), 0, SPAN_CATEGORY.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SPAN_CATEGORY.setSpan(new UnderlineSpan(), 0, SPAN_CATEGORY.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SPAN_CATEGORY.setSpan(new ForegroundColorSpan(AppController.getAppContext().getResources().getColor(R.color.light_red)),
                0, SPAN_CATEGORY.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(SPAN_CATEGORY);
        ssb.append(" to enter ");

        SpannableStringBuilder SPAN_DATE = new SpannableStringBuilder("today");
        SPAN_DATE.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        // Tapping "today" switches to the one-time layout with its date, time and
                        // duration controls.
                        Log.getLogger().log(TAG, "date click");
                        closeKeyboard();
                        showOnceLayout();
                    }
                },
                0, SPAN_DATE.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        SPAN_DATE.setSpan(new StyleSpan(Typeface.BOLD), 0, SPAN_DATE.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SPAN_DATE.setSpan(new UnderlineSpan(), 0, SPAN_DATE.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SPAN_DATE.setSpan(new ForegroundColorSpan(AppController.getAppContext().getResources().getColor(R.color.light_red)),
                0, SPAN_DATE.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(SPAN_DATE);
        ssb.append(" once in next");
        binding.summaryLayout.statusView.setText(ssb, TextView.BufferType.SPANNABLE);
        // ClickableSpan receives taps only when the TextView has a movement method such as
        // LinkMovementMethod; without it the two spans would not respond.
        binding.summaryLayout.statusView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Frequent mode: only the frequent layout is visible, and the add button takes the place of
     * the close button.
     */
    public final void showFrequentLayout(){
        binding.contentScroll.setBackgroundColor(AppController.getAppContext().getResources().getColor(com.selrivo.adsdk.R.color.white));

        binding.summaryLayout.rootLayout.setVisibility(View.GONE);
        binding.otherCategoryLayout.rootLayout.setVisibility(View.GONE);
        binding.frequentLayout.rootLayout.setVisibility(View.VISIBLE);
        binding.closeButton.setVisibility(View.GONE);

        binding.addButton.setVisibility(View.VISIBLE);
    }
    /**
     * One-time mode: the summary root stays visible but its sentence, content and title are hidden
     * so that only the advance pre-approval block shows, and the close button takes the place of
     * the add button.
     */
    public final void showOnceLayout(){
        binding.contentScroll.setBackgroundColor(AppController.getAppContext().getResources().getColor(com.selrivo.adsdk.R.color.white));

        binding.summaryLayout.rootLayout.setVisibility(View.VISIBLE);
        binding.otherCategoryLayout.rootLayout.setVisibility(View.GONE);
        binding.frequentLayout.rootLayout.setVisibility(View.GONE);
        binding.summaryLayout.statusView.setVisibility(View.GONE);
        binding.summaryLayout.contentLayout.setVisibility(View.GONE);
        binding.summaryLayout.titleView.setVisibility(View.GONE);
        binding.summaryLayout.advancePreapprovalView.rootLayout.setVisibility(View.VISIBLE);
        ViewExtensionsKt.postOnMainThread(binding.summaryLayout.advancePreapprovalView.label1);

        binding.closeButton.setVisibility(View.VISIBLE);
        binding.addButton.setVisibility(View.GONE);
    }

    /**
     * Summary mode after a category choice: the sentence, content and title are shown and the
     * advance pre-approval block is hidden.
     */
    public final void showOtherCategoryLayout(){
        binding.contentScroll.setBackgroundColor(AppController.getAppContext().getResources().getColor(com.selrivo.adsdk.R.color.white));

        binding.summaryLayout.rootLayout.setVisibility(View.VISIBLE);
        binding.otherCategoryLayout.rootLayout.setVisibility(View.GONE);
        binding.frequentLayout.rootLayout.setVisibility(View.GONE);
        binding.summaryLayout.statusView.setVisibility(View.VISIBLE);
        binding.summaryLayout.contentLayout.setVisibility(View.VISIBLE);
        binding.summaryLayout.titleView.setVisibility(View.VISIBLE);
        binding.summaryLayout.advancePreapprovalView.rootLayout.setVisibility(View.GONE);
        ViewExtensionsKt.postOnMainThread(binding.summaryLayout.statusView);

        binding.closeButton.setVisibility(View.VISIBLE);
        binding.addButton.setVisibility(View.GONE);
    }

    /**
     * Creates the view models, subscribes every observer to the view lifecycle and starts the two
     * loads. The observers expect binding and the adapters from onCreateView to exist already.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        kidViewModel = new ViewModelProvider(this, DorriVanViewModelFactory.instance).get(DorriVanKidViewModel.class);
        getLifecycle().addObserver(kidViewModel);
        // On the bus now: the help categories are asked for below, and an answer before onStart would be lost.
        kidViewModel.onStart(this);
        // The navigation view models are activity-scoped, so picker results posted by dialogs
        // outside this fragment arrive on the same instances.
        navCallbackViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        navViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        frequentLogViewModel = new ViewModelProvider(getHostActivity(), DorriVanViewModelFactory.instance).get(FrequentLogDetailViewModel.class);

        // ViewModel observer subscriptions
        // Add Response Observer
        kidViewModel.networkResponse.removeObserver(networkObserver);
        kidViewModel.networkResponse.observe(getViewLifecycleOwner(), networkObserver);
        // Visiting Help Data Observer
        kidViewModel.visitingHelpData.removeObserver(visitingHelpObserver);
        kidViewModel.visitingHelpData.observe(getViewLifecycleOwner(), visitingHelpObserver);
        //Navigation Observers
        navCallbackViewModel.daySelectedLiveData.removeObserver(dayObserver);
        navCallbackViewModel.daySelectedLiveData.observe(getViewLifecycleOwner(), dayObserver);
        getLifecycle().addObserver(navCallbackViewModel);
        navCallbackViewModel.calendarDialogLiveData.removeObserver(calendarObserver);
        navCallbackViewModel.calendarDialogLiveData.observe(getViewLifecycleOwner(), calendarObserver);

        // The error screen is shown while loading; visitingHelpObserver and networkObserver hide
        // it once data or a response arrives.
        binding.errorLayout.rootLayout.setVisibility(View.VISIBLE);
        kidViewModel.flat.observe(getViewLifecycleOwner(), flatObserver);
        // The flat and the category data load as separate tasks on the view model's executor, and
        // their results reach flatObserver and visitingHelpObserver.
        kidViewModel.businessExecutor.execute(new DorriVanKidFlatLoadTask(kidViewModel));
        kidViewModel.businessExecutor.execute(new VisitingHelpLoadTask(kidViewModel));
    }

    /**
     * Sets the dialog style and resets the request state. Style value 2 is
     * DialogFragment.STYLE_NO_FRAME.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.alertDialogCustomWithBackground);

        Log.getLogger().log(TAG, "onCreate");

        preApproveData = new PreApproveData();
        startCalendar = Calendar.getInstance(Locale.ENGLISH);
        endCalendar = Calendar.getInstance(Locale.ENGLISH);
        isEditing = false;
        // Arguments take precedence. The saved state is read only when no arguments exist, and it
        // restores only the pre-approval record, not sourceFrequency.
        if (getArguments() != null) {
            argPreApproveData = getArguments().getParcelable("preApprove");
            sourceFrequency = getArguments().getString("sourceFreq");
            getArguments().getString("source");
        } else if (savedInstanceState != null) {
            //prefill the data in this case with argPreApproveData
            argPreApproveData = savedInstanceState.getParcelable("preApprove");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.getLogger().log(TAG, "onCreateView");
        // SOFT_INPUT_ADJUST_RESIZE shrinks the dialog when the keyboard opens so the search input
        // stays visible, and SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the dialog
        // first appears.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            AppHelpers.setWindowBackgroundColor(Color.TRANSPARENT, window);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setStatusBarColor(Color.BLACK);
        }

        // Bind the layout; a missing required view fails with its resource name
        View view = inflater.inflate(R.layout.fragment_preapproval_vhelp, container, false);
        RelativeLayout blurView = ViewBindings.findChildViewById(view, R.id.blurView);
        if (blurView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.blurView)));
        }
        View categoryListView = ViewBindings.findChildViewById(view, R.id.categoryListLayout);
        if (categoryListView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.categoryListLayout)));
        }
        ConstraintLayout categoryListSubLayout = ViewBindings.findChildViewById(categoryListView, R.id.categoryListSubLayout);
        if (categoryListSubLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(categoryListView.getResources().getResourceName(R.id.categoryListSubLayout)));
        }
        TextView vhCategoryLabel = ViewBindings.findChildViewById(categoryListView, R.id.vhCategoryLabel);
        if (vhCategoryLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(categoryListView.getResources().getResourceName(R.id.vhCategoryLabel)));
        }
        RecyclerView vhCategoryListView = ViewBindings.findChildViewById(categoryListView, R.id.vhCategoryListView);
        if (vhCategoryListView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(categoryListView.getResources().getResourceName(R.id.vhCategoryListView)));
        }
        // Nested layouts without a bind call are assembled from their checked child views, and the
        // included root is cast to ConstraintLayout, so that view must stay a ConstraintLayout in
        // the layout file.
        LayoutVhPreapprListBinding categoryListBinding = new LayoutVhPreapprListBinding((ConstraintLayout) categoryListView,
                categoryListSubLayout, vhCategoryLabel, vhCategoryListView);
        AppCompatImageView closeCL = ViewBindings.findChildViewById(view, R.id.closeCL);
        if (closeCL == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.closeCL)));
        }
        RelativeLayout constraintLayout6 = ViewBindings.findChildViewById(view, R.id.constraintLayout6);
        if (constraintLayout6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.constraintLayout6)));
        }
        View deliveryFrequentView = ViewBindings.findChildViewById(view, R.id.deliveryFrequentLayout);
        if (deliveryFrequentView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.deliveryFrequentLayout)));
        }
        LayoutPreapproveFrequentBinding frequentBinding = LayoutPreapproveFrequentBinding.bind(deliveryFrequentView);
        AppCompatImageButton freqSend = ViewBindings.findChildViewById(view, R.id.freqSend);
        if (freqSend == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.freqSend)));
        }
        TabLayout frequencyTabLayout = ViewBindings.findChildViewById(view, R.id.frequencyTabLayout);
        if (frequencyTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.frequencyTabLayout)));
        }
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, R.id.header_layout);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.header_layout)));
        }
        LinearLayout headersubLayout = ViewBindings.findChildViewById(view, R.id.headersub_layout);
        if (headersubLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.headersub_layout)));
        }
        AppCompatImageView imageView14 = ViewBindings.findChildViewById(view, R.id.imageView14);
        if (imageView14 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.imageView14)));
        }
        View errorScreenView = ViewBindings.findChildViewById(view, R.id.lErrorScreen);
        if (errorScreenView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.lErrorScreen)));
        }
        LayoutErrorScreenFragmentBinding errorScreenBinding = LayoutErrorScreenFragmentBinding.bind(errorScreenView);
        NestedScrollView nestedScrollViewLayout = ViewBindings.findChildViewById(view, R.id.nestedScrollViewLayout);
        if (nestedScrollViewLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.nestedScrollViewLayout)));
        }
        View otherCategoryView = ViewBindings.findChildViewById(view, R.id.otherCategoryListLayout);
        if (otherCategoryView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.otherCategoryListLayout)));
        }
        TextView cancelLabel = ViewBindings.findChildViewById(otherCategoryView, R.id.cancelLabel);
        if (cancelLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(otherCategoryView.getResources().getResourceName(R.id.cancelLabel)));
        }
        AppCompatEditText nameView = ViewBindings.findChildViewById(otherCategoryView, R.id.nameView);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(otherCategoryView.getResources().getResourceName(R.id.nameView)));
        }
        TextInputLayout nameViewLayout = ViewBindings.findChildViewById(otherCategoryView, R.id.nameViewLayout);
        if (nameViewLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(otherCategoryView.getResources().getResourceName(R.id.nameViewLayout)));
        }
        ConstraintLayout otherCategoryListSubLayout = ViewBindings.findChildViewById(otherCategoryView, R.id.otherCategoryListSubLayout);
        if (otherCategoryListSubLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(otherCategoryView.getResources().getResourceName(R.id.otherCategoryListSubLayout)));
        }
        TextView otherVhCategoryLabel = ViewBindings.findChildViewById(otherCategoryView, R.id.otherVhCategoryLabel);
        if (otherVhCategoryLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(otherCategoryView.getResources().getResourceName(R.id.otherVhCategoryLabel)));
        }
        RecyclerView otherVhCategoryListView = ViewBindings.findChildViewById(otherCategoryView, R.id.otherVhCategoryListView);
        if (otherVhCategoryListView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(otherCategoryView.getResources().getResourceName(R.id.otherVhCategoryListView)));
        }
        View roundedBottomView = ViewBindings.findChildViewById(otherCategoryView, R.id.roundedBottomView);
        if (roundedBottomView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(otherCategoryView.getResources().getResourceName(R.id.roundedBottomView)));
        }
        LayoutOtherCategoryVhelpBinding otherCategoryBinding = new LayoutOtherCategoryVhelpBinding((ConstraintLayout) otherCategoryView,
                cancelLabel, nameView, nameViewLayout, otherCategoryListSubLayout, otherVhCategoryLabel,
                otherVhCategoryListView, roundedBottomView);
        RelativeLayout relLay = ViewBindings.findChildViewById(view, R.id.relLay);
        if (relLay == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.relLay)));
        }
        AppCompatImageButton send = ViewBindings.findChildViewById(view, R.id.send);
        if (send == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.send)));
        }
        View summaryView = ViewBindings.findChildViewById(view, R.id.vHelpSummaryLayout);
        if (summaryView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.vHelpSummaryLayout)));
        }
        TextView advanceOptions = ViewBindings.findChildViewById(summaryView, R.id.advanceOptions);
        if (advanceOptions == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(summaryView.getResources().getResourceName(R.id.advanceOptions)));
        }
        View deliveryOnceAdvanceView = ViewBindings.findChildViewById(summaryView, R.id.deliveryOnceAdvanceLayout);
        if (deliveryOnceAdvanceView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(summaryView.getResources().getResourceName(R.id.deliveryOnceAdvanceLayout)));
        }
        LayoutOnceAdvancePreapprovalBinding onceAdvanceBinding = LayoutOnceAdvancePreapprovalBinding.bind(deliveryOnceAdvanceView);
        ConstraintLayout intervalCL = ViewBindings.findChildViewById(summaryView, R.id.intervalCL);
        if (intervalCL == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(summaryView.getResources().getResourceName(R.id.intervalCL)));
        }
        ImageView intervalCLImage = ViewBindings.findChildViewById(summaryView, R.id.intervalCLImage);
        if (intervalCLImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(summaryView.getResources().getResourceName(R.id.intervalCLImage)));
        }
        TextView intervalCLText = ViewBindings.findChildViewById(summaryView, R.id.intervalCLText);
        if (intervalCLText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(summaryView.getResources().getResourceName(R.id.intervalCLText)));
        }
        View timeWarningView = ViewBindings.findChildViewById(summaryView, R.id.lTimeWarning);
        if (timeWarningView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(summaryView.getResources().getResourceName(R.id.lTimeWarning)));
        }
        LayoutTimeWarningBinding timeWarningBinding = LayoutTimeWarningBinding.bind(timeWarningView);
        TextView textView22 = ViewBindings.findChildViewById(summaryView, R.id.textView22);
        if (textView22 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(summaryView.getResources().getResourceName(R.id.textView22)));
        }
        LayoutApprovalVhSummaryBinding summaryBinding = new LayoutApprovalVhSummaryBinding((ConstraintLayout) summaryView,
                advanceOptions, onceAdvanceBinding, intervalCL, intervalCLImage, intervalCLText,
                timeWarningBinding, textView22);
        LinearLayout visitingHelpLayout = ViewBindings.findChildViewById(view, R.id.visitingHelpLayout);
        if (visitingHelpLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.visitingHelpLayout)));
        }
        // The root view is cast to CoordinatorLayout, so the layout's top element must remain one.
        // The argument order must match the binding class's constructor.
        binding = new FragmentPreapprovalVhelpBinding((CoordinatorLayout) view, blurView, categoryListBinding, closeCL,
                constraintLayout6, frequentBinding, freqSend, frequencyTabLayout, headerLayout, headersubLayout,
                imageView14, errorScreenBinding, nestedScrollViewLayout, otherCategoryBinding, relLay, send,
                summaryBinding, visitingHelpLayout);

        // Layout handlers
        frequentHandler = new FrequentLayoutHandler(frequentCallback, binding.frequentLayout);
        frequentHandler.setOptionVisible(false);
        onceAdvanceHandler = new PreApproveOnceAdvanceHandler(onceAdvanceCallback, binding.summaryLayout.advancePreapprovalView);
        onceAdvanceHandler.setOptionVisible(false);
        onceAdvanceHandler.setInputVisible(false);

        // The start calendar is recreated here, so the values set in onCreate are replaced by the
        // moment of view creation.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        startCalendar = calendar;
        endCalendar = Calendar.getInstance(Locale.ENGLISH);

        //Options to be selected
        weekDays.clear();
        AppHelpers.addDayWeek(1, "Monday", 2, weekDays);
        AppHelpers.addDayWeek(2, "Tuesday", 2, weekDays);
        AppHelpers.addDayWeek(3, "Wednesday", 2, weekDays);
        AppHelpers.addDayWeek(4, "Thursday", 2, weekDays);
        AppHelpers.addDayWeek(5, "Friday", 2, weekDays);
        AppHelpers.addDayWeek(6, "Saturday", 2, weekDays);
        AppHelpers.addDayWeek(7, "Sunday", 2, weekDays);
        // Validity options
        validityOptions.clear();
        // The 30-day option starts selected, matching the 29-day default end set below.
        AppHelpers.addDayWeek(1, "1 week", 1, validityOptions);
        AppHelpers.addDayWeek(2, "15 days", 1, validityOptions);
        AppHelpers.addDayWeek(3, "30 days", 1, validityOptions);
        validityOptions.get(2).selected = true;
        selectedValidity = validityOptions.get(2);

        // Note: Default is 1 hour
        hourOptions.clear();
        // The slot ids must stay in step with the cases in addDurationToStart; the 1-hour slot
        // starts selected.
        AppHelpers.addDayWeek(1, "1 Hour", 3, hourOptions);
        AppHelpers.addDayWeek(2, "2 Hours", 3, hourOptions);
        AppHelpers.addDayWeek(3, "4 Hours", 3, hourOptions);
        AppHelpers.addDayWeek(4, "8 Hours", 3, hourOptions);
        AppHelpers.addDayWeek(5, "12 Hours", 3, hourOptions);
        AppHelpers.addDayWeek(6, "24 Hours", 3, hourOptions);
        selectedDuration=hourOptions.get(0);
        selectedDuration.selected=true;

        // Frequent range ends 29 days after start
        endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 2505600000L);
        // Fixed at this moment, so a dialog left open for some time still accepts starts from when
        // it was built.
        minStartMillis = System.currentTimeMillis();
        // Default frequent time window is 09:00 to 10:00
        Calendar defaultTime = Calendar.getInstance(Locale.ENGLISH);
        defaultTime.set(Calendar.HOUR_OF_DAY, 9);
        defaultTime.set(Calendar.MINUTE, 0);
        defaultStartMillis = defaultTime.getTimeInMillis();
        defaultTime.set(Calendar.HOUR_OF_DAY, 10);
        defaultTime.set(Calendar.MINUTE, 0);
        defaultEndMillis = defaultTime.getTimeInMillis();

        // Nested scrolling is turned off so the category list scrolls with the surrounding scroll
        // view instead of on its own.
        binding.listLayout.recyclerView.setNestedScrollingEnabled(false);
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(AppController.getAppContext(), RecyclerView.VERTICAL, false));
        categoryAdapter=new VHelpCategoryAdapter(categories,requireActivity(),categoryCallback);
        binding.listLayout.recyclerView.setAdapter(categoryAdapter);

        binding.otherCategoryLayout.helpRecyclerView.setLayoutManager(new LinearLayoutManager(AppController.getAppContext(), RecyclerView.VERTICAL, false));
        // The adapter receives the visible list first and the full list second; both are the
        // fields refilled in place elsewhere.
        companyAdapter=new VHelpCompanyOtherAdapter(visibleCompanyList,companyList,requireActivity(),companyCallback);
        binding.otherCategoryLayout.helpRecyclerView.setAdapter(companyAdapter);

        // Fixed request defaults; the user and flat ids are filled only when a profile is loaded.
        preApproveData.setUsertypeid("939");
        if (AppController.getInstance().getUserProfile() != null) {
            preApproveData.setUserid(AppController.getInstance().getUserProfile().getUserid());
            preApproveData.setFlatid(AppController.getInstance().getUserProfile().getActiveFlat());
        }
        preApproveData.setNtype("2305");
        preApproveData.setVaddress(null);
        preApproveData.setVehicle(null);

        // A new request starts now and ends 29 days later, both in seconds. These values also fill
        // any missing times in an edited record.
        long startTime = startCalendar.getTimeInMillis() / 1000;
        long endTime = endCalendar.getTimeInMillis() / 1000;
        preApproveData.setStime(String.valueOf(startTime));
        preApproveData.setEtime(String.valueOf(endTime));

        Log.getLogger().log(TAG, "preApproveDataArgs: " + argPreApproveData);
        // A passed record counts as an edit only when it has a user type id. Missing times are
        // filled in first so the parsing in setupOnceState and restoreFrequentState finds numbers.
        if (argPreApproveData != null && argPreApproveData.getUsertypeid()!=null) {
            if(argPreApproveData.getStime()==null){
                argPreApproveData.setStime(preApproveData.getStime());
            }
            if(argPreApproveData.getEtime()==null){
                argPreApproveData.setEtime(preApproveData.getEtime());
            }
            preApproveData = argPreApproveData;
            preApproveData.setNtype("2305");
            isEditing = true;
            // For an edit the user and flat ids come from the current profile, replacing whatever
            // the passed record held.
            preApproveData.setUserid(AppController.getInstance().getUserProfile().getUserid());
            preApproveData.setFlatid(AppController.getInstance().getUserProfile().getActiveFlat());

            // An edit opens directly in the stored mode, using the creation time as the earliest
            // start, and the category and search lists are hidden.
            if (preApproveData.getIsMulti() == 1) {
                showFrequentLayout();
                restoreFrequentState();
            }else {
                showOnceLayout();
                setupOnceState(startTime);
            }
            binding.listLayout.rootLayout.setVisibility(View.GONE);
            binding.otherCategoryLayout.rootLayout.setVisibility(View.GONE);
        } else if ("1".equals(sourceFrequency)) {
            // Source is frequent: preset frequent mode
            preApproveData.setIsMulti(1);
            // Without an edit the flow starts at the category list; the mode chosen here decides
            // which tab categoryCallback selects.
            binding.listLayout.rootLayout.setVisibility(View.VISIBLE);
        } else {
            preApproveData.setIsMulti(0);
            binding.listLayout.rootLayout.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    /**
     * Only argPreApproveData is saved. While editing it is the same object as preApproveData, so
     * changes made so far are saved too; for a new entry it may be null.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("preApprove", argPreApproveData);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Click handlers are attached here once the binding exists. Each one is given this fragment
     * and reaches the state through its public fields.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.summaryLayout.contentLayout.setOnClickListener(new VisitingHelpTimeDialogListener(this));
        binding.summaryLayout.titleView.setOnClickListener(new VisitingHelpSubmitClickListener(this));
        binding.infoIcon.setOnClickListener(new VisitingHelpCloseClickListener(this));
        binding.closeButton.setOnClickListener(new VisitingHelpSaveClickListener(this));
        binding.addButton.setOnClickListener(new VisitingHelpTimeValidationListener(this));
        binding.otherCategoryLayout.titleText.setOnClickListener(new VisitingHelpEditToggleListener(this));
    }

}
