/*
 * Shows a month calendar in a bottom sheet and reports the day the user picks. A factory method
 * packs a source tag, a preselected day and an optional second day, both days in epoch
 * milliseconds, into the arguments; onCreate unpacks them, and onCreateView uses the source tag to
 * choose date bounds, day decorators and the month to open on. Tapping a day stores it in
 * selectedDate, sends it through navigationViewModel and dismisses the sheet. onDismiss then hands
 * selectedDate and source to the view models fetched in onActivityCreated, so onActivityCreated
 * must have run before the sheet is dismissed.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.CalendarDialogData;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel;
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory;
import com.selrivo.user.modules.flats.ui.viewmodels.FlatSignUpViewModel;
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel;
import com.selrivo.user.modules.elvedex.ui.DayDecorator;
import com.selrivo.user.modules.elvedex.ui.FutureDisabledDecorator;
import com.selrivo.user.modules.elvedex.ui.OneDayDecorator;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocumentsAction;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.FlatDetailsAction;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutAction;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PaymentAction;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.DocumentsViewModel;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.FlatDetailsViewModel;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInApplicationViewModel;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInStatusViewModel;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutApplicationViewModel;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutStatusViewModel;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.PaymentViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.FrequentLogDetailViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.userprofile.ui.viewmodel.DataPrivacyLogViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.SelriVoUserViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.MyVisitListViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.logging.Log;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

public class CalendarBottomDialogFragment extends BottomSheetDialogFragment{

    /**
     * Activity-scoped callback channel set in onActivityCreated. The date listener checks it for
     * null, while onDismiss calls it directly.
     */
    public NavigationCallbackViewModel navigationViewModel;
    /**
     * Marks the preselected day, or today when no date was passed; each source branch in
     * onCreateView builds its own instance.
     */
    public OneDayDecorator oneDayDecorator;
    /**
     * Chosen day in epoch milliseconds. 0 means nothing was passed, and each branch then falls
     * back to today. It is overwritten on a tap and written out in onSaveInstanceState.
     */
    public long selectedDate;
    /**
     * Second reference day in epoch milliseconds, read only by the document_start_date,
     * document_end_date and agreement_edit_end branches to bound the range; it stays 0 when the
     * instance came from newInstanceWithDate.
     */
    public long rangeDate;
    /**
     * Caller's tag. It picks the branch in onCreateView and travels back with every
     * CalendarDialogData and ChangeDate action; a tag matching no branch gets no bounds or
     * decorators, only the tap listener.
     */
    public String source;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder binding;
    @BindView(R.id.calendarView)
    public MaterialCalendarView calenderView;
    /**
     * This and the view model fields below are fetched in onActivityCreated and receive the final
     * date in onDismiss.
     */
    public FlatSignUpViewModel flatSignUpViewModel;
    public AddYourHomeViewModel addYourHomeViewModel;
    public com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInApplicationViewModel moveInViewModel;
    public com.selrivo.user.modules.welvovel.ui.activity.viewmodel.DocumentsViewModel documentsViewModel;
    public com.selrivo.user.modules.welvovel.ui.activity.viewmodel.PaymentViewModel paymentViewModel;
    public com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutApplicationViewModel moveOutViewModel;
    public com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInStatusViewModel moveInStatusViewModel;
    public com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutStatusViewModel moveOutStatusViewModel;
    public com.selrivo.user.modules.welvovel.ui.activity.viewmodel.FlatDetailsViewModel flatDetailsViewModel;

    /**
     * Takes no arguments because the platform recreates fragments through it; all input arrives
     * through the arguments Bundle instead.
     */
    public CalendarBottomDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Packs source under param1 and the preselected day in milliseconds under param2. param3 is
     * not written, so rangeDate reads as 0 in onCreate.
     */
    public static CalendarBottomDialogFragment newInstanceWithDate(String param1, long param2) {
        CalendarBottomDialogFragment fragment = new CalendarBottomDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putLong("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstanceWithDate plus the range day in milliseconds under param3, which the
     * branches that read rangeDate need.
     */
    public static CalendarBottomDialogFragment newInstanceWithRange(String param1, long param2, long param3) {
        CalendarBottomDialogFragment fragment = new CalendarBottomDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putLong("param2", param2);
        args.putLong("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence, so saved state is consulted only when there are none; a
        // fragment built by either factory therefore starts from its argument values again after
        // recreation.
        if (getArguments() != null) {
            // getLong returns the 0 default when a key is missing, which the branches treat as no
            // date.
            selectedDate = getArguments().getLong("param2", 0L);
            rangeDate = getArguments().getLong("param3", 0L);
            source = getArguments().getString("param1");
        } else if (savedInstanceState != null) {
            selectedDate = savedInstanceState.getLong("param2", 0L);
            rangeDate = savedInstanceState.getLong("param3", 0L);
            source = savedInstanceState.getString("param1");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_bottomsheet_calender, container, false);
        if (null != getActivity()) {
            requireActivity();
        }
        // Assigns calenderView through CalendarBottomDialogFragment_ViewBinding; every
        // calenderView call below depends on this running first, and the returned Unbinder is kept
        // for onDestroyView.
        binding = ButterKnife.bind(this, view);


        Log.Companion.d("CalendarBottomDialogFragment", "source: " + source);
        // Forward-looking sources: the range runs from the first day of the current month to 45 or
        // 90 days ahead, and the view steps forward to the preselected month.
        if ("re_invite".equals(source)
                || "inviteInfo".equals(source)
                || "inviteInfo_edit".equals(source)
                || "inviteExpired".equals(source)
                || "inviteInfome".equals(source)
                || "inviteInfo_editme".equals(source)
                || "inviteExpiredme".equals(source)
                || "once_preapproval".equals(source)
                || "inviteInfo_edit_start".equals(source)
                || "inviteInfo_edit_end".equals(source)
                || "move_in".equals(source)
                || "move_out".equals(source)
                || "move_in_rejected_date".equals(source)
                || "move_in_flat_signup".equals(source)
                || "move_out_date_settings".equals(source)
                || "move_out_rejected_date".equals(source)
                || "move_in_flat_details".equals(source)
                || "seek_invite_date".equals(source)){

            CalendarDay currentDay = CalendarDay.today();
            Log.Companion.d("CalendarBottomDialogFragment", "selectedDate: " + selectedDate);
            // Only a nonzero selectedDate replaces the value from CalendarDay.today() as the day given
            // to the red decorator and used for month navigation.
            if(selectedDate!=0){
                currentDay = CalendarDay.from(new java.util.Date(selectedDate));
            }
            oneDayDecorator = new OneDayDecorator(AppController.getAppContext(), Collections.singletonList(currentDay),"red");
            calenderView.addDecorator(oneDayDecorator);
            CalendarDay minimumMonth = CalendarDay.today();
            DayDecorator minimumMonthDecorator = new DayDecorator(Collections.singletonList(minimumMonth));
            calenderView.addDecorator(minimumMonthDecorator);

            // The minimum is the first of the current month, keeping the current time of day; for
            // example today 17 March gives 1 March.
            Calendar calendarInstance = Calendar.getInstance(Locale.ENGLISH);
            calendarInstance.setTimeInMillis(System.currentTimeMillis());
            calendarInstance.set(Calendar.DAY_OF_MONTH, 1);
            Calendar calendarInstance2 = Calendar.getInstance(Locale.ENGLISH);
            // move in/out sources allow 90 days ahead, all others 45 days
            if ("move_in".equals(source)
                    || "move_out".equals(source)
                    || "move_in_rejected_date".equals(source)
                    || "move_in_flat_signup".equals(source)
                    || "move_out_date_settings".equals(source)
                    || "move_out_rejected_date".equals(source)) {
                // 1000L makes the product long: 90 days is 7,776,000,000 ms and 45 days
                // 3,888,000,000 ms, both beyond the int limit of 2,147,483,647, so int arithmetic
                // would overflow.
                calendarInstance2.setTimeInMillis(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 90));
            }
            else
            {
                calendarInstance2.setTimeInMillis(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 45));
            }

            // Both bounds take effect together on commit.
            com.prolificinteractive.materialcalendarview.MaterialCalendarView.StateBuilder builder = calenderView.state().edit();
            builder.setMinimumDate(calendarInstance);
            builder.setMaximumDate(calendarInstance2);
            builder.commit();
            // Both values are used as Calendar.MONTH indices, 0 for January to 11 for December,
            // and nothing moves when they are equal. A later month steps forward by the
            // difference, e.g. current March (2) and selected May (4) give 2 steps. An earlier
            // month is taken as next year: 11 - current + selected, plus 1, e.g. current November
            // (10) and selected January (0) give 1 + 1 = 2 steps. advanceMonths skips steps past
            // the maximum date.
            int selectedMonth = currentDay.getMonth();
            int currentMonth = calendarInstance.get(Calendar.MONTH);
            if(selectedMonth>currentMonth){
                int diff = selectedMonth - currentMonth;
                advanceMonths(Math.abs(diff));
            }else if(selectedMonth<currentMonth){
                int diff = 11 - currentMonth + selectedMonth;
                advanceMonths(diff + 1);

            }
        }else if ("privacyStart".equals(source) || "privacyEnd".equals(source)) {

            CalendarDay currentDay = CalendarDay.today();
            if (selectedDate != 0) {
                currentDay = CalendarDay.from(new java.util.Date(selectedDate));
            }
            oneDayDecorator = new OneDayDecorator(AppController.getAppContext(), Collections.singletonList(currentDay), "red");
            calenderView.addDecorator(oneDayDecorator);

            Calendar from = Calendar.getInstance(Locale.ENGLISH);
            from.setTimeInMillis(System.currentTimeMillis());
            // getActualMaximum fits the current month's length, so the maximum lands on its 28th,
            // 29th, 30th or 31st.
            from.set(Calendar.DAY_OF_MONTH, from.getActualMaximum(Calendar.DAY_OF_MONTH));
            Calendar to = Calendar.getInstance(Locale.ENGLISH);
            // allow only the last 180 days before the current date
            to.setTimeInMillis(System.currentTimeMillis()-(1000L * 60 * 60 * 24 * 180));
            // The 180-day start is then pulled back to the first of its month, e.g. 10 July in a
            // non-leap year minus 180 days is 11 January, widened to 1 January.
            to.set(Calendar.DAY_OF_MONTH, to.getActualMinimum(Calendar.DAY_OF_MONTH));


            com.prolificinteractive.materialcalendarview.MaterialCalendarView.StateBuilder builder = calenderView.state().edit();
            builder.setMaximumDate(from);
            builder.setMinimumDate(to);
            builder.commit();

            CalendarDay minimumMonth = CalendarDay.today();
            FutureDisabledDecorator minimumMonthDecorator = new FutureDisabledDecorator(Collections.singletonList(minimumMonth));
            calenderView.addDecorator(minimumMonthDecorator);

            // Steps back from the current month to the selected one. A later month index means
            // last year: 11 - selected + current, plus 1, e.g. current February (1) and selected
            // November (10) give 2 + 1 = 3 steps. An earlier index steps back by the difference,
            // e.g. July (6) to March (2) is 4 steps. Both loops stop only when the counter reaches
            // exactly 0.
            int selectedMonth = currentDay.getMonth();
            int currentMonth = from.get(Calendar.MONTH);
            Log.Companion.d("CalendarBottomDialogFragment", "selectedMonth: " + selectedMonth + " currentMonth: " + currentMonth);
            if (selectedMonth > currentMonth) {
                int month = 11;
                month = month - selectedMonth + currentMonth;
                int diffInt = month + 1;
                while (diffInt != 0) {
                    calenderView.goToPrevious();
                    diffInt--;
                }
            } else if (selectedMonth < currentMonth) {

                int diff = Math.abs(selectedMonth - currentMonth);
                while (diff != 0) {
                    calenderView.goToPrevious();
                    diff--;
                }
            }
        }else if ("D".equals(source)) {
            /*
             * Source "D": allow only the previous month and the current month
             */

            CalendarDay currentDay = CalendarDay.today();
            if (selectedDate != 0) {
                currentDay = CalendarDay.from(new java.util.Date(selectedDate));
            }
            oneDayDecorator = new OneDayDecorator(AppController.getAppContext(), Collections.singletonList(currentDay), "red");
            calenderView.addDecorator(oneDayDecorator);

            // The maximum is the last day of the current month.
            Calendar from = Calendar.getInstance(Locale.ENGLISH);
            from.setTimeInMillis(System.currentTimeMillis());
            from.set(Calendar.DAY_OF_MONTH, from.getActualMaximum(Calendar.DAY_OF_MONTH));


            Calendar to = Calendar.getInstance(Locale.ENGLISH);
            // start of the previous month
            to.setTimeInMillis(System.currentTimeMillis());
            // roll moves the month field without carrying into the year.
            to.roll(Calendar.MONTH, false);

            if (to.get(Calendar.MONTH) == Calendar.DECEMBER) {
                // rolling back from January lands in December, so go back one year as well
                to.roll(Calendar.YEAR, false);
            }
            // The minimum becomes the first of the previous month, e.g. today 5 March gives 1
            // February.
            to.set(Calendar.DAY_OF_MONTH, to.getActualMinimum(Calendar.DAY_OF_MONTH));


            com.prolificinteractive.materialcalendarview.MaterialCalendarView.StateBuilder builder = calenderView.state().edit();
            builder.setMaximumDate(from);
            builder.setMinimumDate(to);
            builder.commit();


            // currentMonth here is the previous month read from to, so goToNext runs once only
            // when the preselected day's month index equals it, e.g. today 5 March with a February
            // date.
            int selectedMonth = currentDay.getMonth();
            int currentMonth = to.get(Calendar.MONTH);
            if (selectedMonth == currentMonth) {
                calenderView.goToNext();
            }


            CalendarDay minimumMonth = CalendarDay.today();
            FutureDisabledDecorator minimumMonthDecorator = new FutureDisabledDecorator(Collections.singletonList(minimumMonth));
            calenderView.addDecorator(minimumMonthDecorator);

        }
        else if ("document_start_date".equals(source) || "document_end_date".equals(source) || "move_in_payment".equals(source) || "agreement_edit_start".equals(source) || "agreement_edit_end".equals(source)) {
            CalendarDay todayDay = CalendarDay.today();
            Log.Companion.d("CalendarBottomDialogFragment", "selectedDate: " + selectedDate);
            CalendarDay currentDay = todayDay;
            if (selectedDate != 0) {
                currentDay = CalendarDay.from(new java.util.Date(selectedDate));
            }
            oneDayDecorator = new OneDayDecorator(AppController.getAppContext(), Collections.singletonList(currentDay), "red");
            calenderView.addDecorator(oneDayDecorator);


            // End-date sources: the earliest pickable day is the first of rangeDate's month and
            // there is no maximum; DayDecorator is handed the rangeDate day.
            if ("document_end_date".equals(source) || "agreement_edit_end".equals(source)) {
                CalendarDay minimumMonth = CalendarDay.from(new java.util.Date(rangeDate));
                DayDecorator minimumMonthDecorator = new DayDecorator(Collections.singletonList(minimumMonth));
                Calendar calendarInstance = Calendar.getInstance(Locale.ENGLISH);
                calendarInstance.setTimeInMillis(rangeDate);
                calendarInstance.set(Calendar.DAY_OF_MONTH, calendarInstance.getActualMinimum(Calendar.DAY_OF_MONTH));
                com.prolificinteractive.materialcalendarview.MaterialCalendarView.StateBuilder builder = calenderView.state().edit();
                builder.setMinimumDate(calendarInstance);
                // The cast selects the CalendarDay overload of the setter for a null argument.
                builder.setMaximumDate((CalendarDay) null);
                builder.commit();
                calenderView.addDecorator(minimumMonthDecorator);
            } else if ("document_start_date".equals(source)) {
                CalendarDay minimumMonth = CalendarDay.from(new java.util.Date(rangeDate));
                FutureDisabledDecorator minimumMonthDecorator = new FutureDisabledDecorator(Collections.singletonList(minimumMonth));

                Calendar calendarInstance = Calendar.getInstance(Locale.ENGLISH);
                calendarInstance.setTimeInMillis(rangeDate);
                calendarInstance.set(Calendar.DAY_OF_MONTH, calendarInstance.getActualMaximum(Calendar.DAY_OF_MONTH));
                com.prolificinteractive.materialcalendarview.MaterialCalendarView.StateBuilder builder = calenderView.state().edit();
                builder.setMinimumDate((CalendarDay) null);
                builder.setMaximumDate(calendarInstance);
                builder.commit();
                calenderView.addDecorator(minimumMonthDecorator);

            } else {
                com.prolificinteractive.materialcalendarview.MaterialCalendarView.StateBuilder builder = calenderView.state().edit();
                builder.setMinimumDate((CalendarDay) null);
                builder.setMaximumDate((CalendarDay) null);
                builder.commit();

            }
            // Opens the month of the preselected day, or of today.
            calenderView.setCurrentDate(currentDay);

        }

        // Only a selection event, with selected true, is acted on; a deselection is logged and
        // ignored. The date goes out twice: here through dispatchResult when navigationViewModel
        // is set, and again in onDismiss, which dismiss() triggers.
        calenderView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Log.Companion.d("CalendarBottomDialogFragment", "selected: " + selected + " " + date);

                if (selected) {
                    // Stored before dispatch so onDismiss forwards the same value.
                    selectedDate = date.getDate().getTime();
                    if (null != navigationViewModel) {
                        CalendarDialogData calendarDialogData = new CalendarDialogData(source, selectedDate);
                        navigationViewModel.dispatchResult(calendarDialogData);
                    }
                    dismiss();
                }
            }
        });

        return view;
    }

    /**
     * diffInt must be zero or positive, because the loop stops only at exactly zero. An iteration
     * does nothing when materialCalendarView.canGoForward() is false, but it still counts toward the total.
     */
    public final void advanceMonths(final int diffInt) {
        int diffCounter = diffInt;
        while (diffCounter != 0) {
            MaterialCalendarView materialCalendarView = calenderView;
            if (materialCalendarView.canGoForward()) {
                materialCalendarView.goToNext();
            }
            diffCounter--;
        }
    }

    /**
     * Writes the same three keys the factories use, so onCreate reads either Bundle with one set
     * of key names.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("param1", source);
        outState.putLong("param2", selectedDate);
        outState.putLong("param3", rangeDate);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls calenderView through the binding; calling unbind a second time throws
        // IllegalStateException.
        binding.unbind();
    }

    /**
     * Each view model is requested with the activity as owner, so it is the instance shared with
     * the activity and its other fragments, created on first request through the given factory.
     * The ones kept in fields are what onDismiss uses.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceStateNull) {
        super.onActivityCreated(savedInstanceStateNull);

        requireActivity();

        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);

        GuestInviteViewModel guestInviteViewModel = new ViewModelProvider(requireActivity(), com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory.instance).get(GuestInviteViewModel.class);

        FrequentLogDetailViewModel frequentLogDetailViewModel = new ViewModelProvider(requireActivity(), com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory.instance).get(FrequentLogDetailViewModel.class);

        flatSignUpViewModel = new ViewModelProvider(requireActivity(), FlatManageViewModelFactory.instance).get(FlatSignUpViewModel.class);

        addYourHomeViewModel = new ViewModelProvider(requireActivity(), FlatManageViewModelFactory.instance).get(AddYourHomeViewModel.class);

        MyFlatSettingViewModel myFlatSettingViewModel = new ViewModelProvider(requireActivity(), FlatManageViewModelFactory.instance).get(MyFlatSettingViewModel.class);

        moveInViewModel = new ViewModelProvider(requireActivity(), MIMOViewModelFactory.instance).get(com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInApplicationViewModel.class);
        documentsViewModel = new ViewModelProvider(requireActivity(), MIMOViewModelFactory.instance).get(com.selrivo.user.modules.welvovel.ui.activity.viewmodel.DocumentsViewModel.class);
        paymentViewModel = new ViewModelProvider(requireActivity(), MIMOViewModelFactory.instance).get(com.selrivo.user.modules.welvovel.ui.activity.viewmodel.PaymentViewModel.class);
        moveOutViewModel = new ViewModelProvider(requireActivity(), MIMOViewModelFactory.instance).get(com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutApplicationViewModel.class);
        moveInStatusViewModel = new ViewModelProvider(requireActivity(), MIMOViewModelFactory.instance).get(com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInStatusViewModel.class);
        moveOutStatusViewModel = new ViewModelProvider(requireActivity(), MIMOViewModelFactory.instance).get(com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutStatusViewModel.class);
        flatDetailsViewModel = new ViewModelProvider(requireActivity(), MIMOViewModelFactory.instance).get(com.selrivo.user.modules.welvovel.ui.activity.viewmodel.FlatDetailsViewModel.class);

        DataPrivacyLogViewModel dataPrivacyLogViewModel = new ViewModelProvider(requireActivity(),
                UserProfileViewModelFactory.INSTANCE)
                .get(DataPrivacyLogViewModel.class);

        SelriVoUserViewModel selriVoUserViewModel = new ViewModelProvider(requireActivity(), VisitorViewModelFactory.instance).get(SelriVoUserViewModel.class);

        MyVisitListViewModel myVisitListViewModel = new ViewModelProvider(requireActivity(), com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory.instance).get(MyVisitListViewModel.class);

    }

    /**
     * Runs whenever the sheet closes, after a tap, a swipe to the hidden state or any other
     * dismissal, so selectedDate may still hold the preselected value, or 0, when nothing was
     * tapped.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // This first result carries the fixed tag once_preapproval rather than source, and is
        // marked with isDismiss.
        CalendarDialogData calendarDialogData = new CalendarDialogData("once_preapproval", selectedDate);
        calendarDialogData.isDismiss = true;
        navigationViewModel.dispatchResult(calendarDialogData);
        CalendarDialogData flatSignUpData = new CalendarDialogData(source, selectedDate);
        // The division turns milliseconds into seconds, e.g. 1,700,000,000,000 ms becomes
        // 1,700,000,000 s. Both branches set the same LiveData and differ only in this unit.
        if ("move_in_flat_signup".equals(flatSignUpData.source)) {
            // the flat sign-up source gets the date in seconds instead of milliseconds
            flatSignUpData.selectedDate /= 1000L;
            flatSignUpViewModel.calendarDialogData.setValue(flatSignUpData);
        } else {
            flatSignUpViewModel.calendarDialogData.setValue(flatSignUpData);
        }
        // Each remaining view model gets the same source and millisecond date whatever the source
        // is; nothing here filters by source.
        addYourHomeViewModel.publishCalendarData(new CalendarDialogData(source, selectedDate));
        moveInViewModel.dispatch(new MoveInAction.ChangeDate(selectedDate, source));
        documentsViewModel.handleAction(new DocumentsAction.ChangeDate(selectedDate, source));
        paymentViewModel.handleAction(new PaymentAction.ChangeDate(selectedDate, source));
        moveOutViewModel.handleAction(new MoveOutAction.ChangeDate(selectedDate, source));
        moveInStatusViewModel.handleAction(new MoveInOutStatusAction.ChangeDate(selectedDate, source));
        moveOutStatusViewModel.handleAction(new MoveInOutStatusAction.ChangeDate(selectedDate, source));
        flatDetailsViewModel.handleAction(new FlatDetailsAction.ChangeDate(selectedDate, source));

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    /**
     * Hooks the sheet's state changes once the dialog is shown, when the sheet container exists.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
                // onCreateDialog.
                BottomSheetDialog dialogInner = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the Material library's id for the sheet container inside
                // the dialog.
                FrameLayout bottomSheet = (FrameLayout) dialogInner.findViewById(R.id.design_bottom_sheet);
                final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

                BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int i) {
                        Log.Companion.d("CalendarBottomDialogFragment","onStateChanged: "+i);
                        // Only the hidden state reacts. It dismisses the sheet, and onDismiss
                        // forwards selectedDate to the receivers.
                        if(i==BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float v) {

                    }
                };
                // adds the callback only once (the behaviour skips one it already holds)
                behavior.addBottomSheetCallback(bottomSheetCallback);
            }
        });
        return dialog;
    }
}
