/*
 * Full-screen dialog for changing the start and end dates of a frequent guest invite. The times
 * arrive in the arguments as epoch milliseconds, survive recreation through onSaveInstanceState
 * and are shown as day and short month. Tapping a date posts a calendar request on
 * NavigationViewModel; the picked date comes back through calendarDialogLiveData to
 * calendarObserver, which updates the text and the stored time. The confirm button checks that the
 * end day is not before the start day, then sends a FrequentDateChangeModel through
 * NavigationCallbackViewModel and dismisses.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.selrivo.user.common.navigation.model.FrequentDateChangeModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.FrequentLogDetailViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditFrequentGuestFragment extends CommonBaseDialogFragment {

    @BindView(R.id.startDateText)
    public TextView startDateText;

    @BindView(R.id.endDateText)
    public TextView endDateText;

    public Unbinder unbinder;
    public NavigationViewModel navigationViewModel;
    public NavigationCallbackViewModel navigationCallbackViewModel;

    /**
     * Epoch milliseconds; after creation only calendarObserver changes them.
     */
    public long startTime;
    public long endTime;
    public String source;
    public String gatheringId;
    public PreApproveData preApproveData;

    /**
     * Puts gatheringId even when it is null, and stores preApproveData only when it is given; a
     * missing key reads back as null in onCreate.
     */
    public static EditFrequentGuestFragment newPreApprovedInstance(long startTime, long endTime, String source, PreApproveData preApproveData, String gatheringId) {
        EditFrequentGuestFragment fragment = new EditFrequentGuestFragment();
        Bundle args = new Bundle();
        args.putLong("startTime",startTime);
        args.putLong("endTime",endTime);
        args.putString("source",source);
        args.putString("gatheringId",gatheringId);
        if (preApproveData != null) {
            args.putParcelable("preApprovedData", preApproveData);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Never stores pre-approval data, so preApproveData stays null; a null gatheringId is left out
     * and also reads back as null.
     */
    public static EditFrequentGuestFragment newInstance(long startTime, long endTime, String source, String gatheringId) {
        EditFrequentGuestFragment fragment = new EditFrequentGuestFragment();
        Bundle args = new Bundle();
        args.putLong("startTime",startTime);
        args.putLong("endTime",endTime);
        args.putString("source",source);
        if(gatheringId != null) {
            args.putString("gatheringId", gatheringId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so anything else in the same activity that asks for these
        // ViewModels gets the same instances.
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        navigationCallbackViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        GuestInviteViewModel viewModel = new ViewModelProvider(requireActivity(), VisitorViewModelFactory.instance).get(GuestInviteViewModel.class);
        FrequentLogDetailViewModel frequentLogDetailViewModel = new ViewModelProvider(requireActivity(), DorriVanViewModelFactory.instance).get(FrequentLogDetailViewModel.class);
        // navigationCallbackViewModel receives this fragment's lifecycle events from here on.
        getLifecycle().addObserver(navigationCallbackViewModel);

        // Removing first keeps the final observer field from being added twice; LiveData rejects
        // the same observer added again with a different lifecycle owner, which a new view
        // lifecycle would be.
        navigationCallbackViewModel.calendarDialogLiveData.removeObserver(calendarObserver);
        navigationCallbackViewModel.calendarDialogLiveData.observe(getViewLifecycleOwner(), calendarObserver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo);
        // Arguments are read first; savedInstanceState, when present, then overrides them.
        if(getArguments() != null) {
            startTime = getArguments().getLong("startTime");
            endTime = getArguments().getLong("endTime");
            source = getArguments().getString("source");
            gatheringId = getArguments().getString("gatheringId");
            // These keys must stay the same as in both factories and in onSaveInstanceState.
            preApproveData = getArguments().getParcelable("preApprovedData");
        }
        if(savedInstanceState != null){
            startTime = savedInstanceState.getLong("startTime");
            endTime = savedInstanceState.getLong("endTime");
            source = savedInstanceState.getString("source");
            gatheringId = savedInstanceState.getString("gatheringId");
            preApproveData = savedInstanceState.getParcelable("preApprovedData");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent (colour 0) and the status bar black. This is
        // skipped when there is no dialog.
        if(getDialog() != null){
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().setStatusBarColor(Color.BLACK);
        }
        View view = inflater.inflate(R.layout.fragment_edit_frequent_guest, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Uses the default locale; in an English locale a time on 5 March shows as "05 Mar".
        final SimpleDateFormat format = new SimpleDateFormat("dd MMM");

        final  Date startDate = new Date(startTime);
        startDateText.setText(format.format(startDate));

        final  Date endDate = new Date(endTime);
        endDateText.setText(format.format(endDate));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, which sets startDateText and endDateText to null.
        unbinder.unbind();
    }

    @OnClick({R.id.startDateCL, R.id.endDateCL ,R.id.layout_negative_button , R.id.layout_positive_button, R.id.mainContent, R.id.closeCL})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.startDateCL:
                // The source string comes back in the CalendarDialogData so calendarObserver knows
                // which date was picked; postValue hands the value over to the main thread.
                navigationViewModel.navigationLiveData.postValue(new CalendarModel("EditFrequentGuestFragment", requireActivity(), new CalendarDialogData("inviteInfo_edit_start", startTime)));
                break;

            case R.id.endDateCL:
                navigationViewModel.navigationLiveData.postValue(new CalendarModel("EditFrequentGuestFragment" ,requireActivity(), new CalendarDialogData("inviteInfo_edit_end", endTime)));
                break;

            case R.id.layout_negative_button:
            // A tap on the background or the close area dismisses just like the cancel button,
            // without sending a result.
            case R.id.mainContent:
            case R.id.closeCL:
                dismissSafely();
                break;

            case R.id.layout_positive_button:
                Log.instance.d("EditFrequentGuestFragment", "layout_positive_button: ");
                // Fields are read in the default time zone, and only year, month and day are
                // compared, so the time of day is ignored.
                Calendar startDate = Calendar.getInstance(Locale.ENGLISH);
                startDate.setTimeInMillis(startTime);
                Calendar endDate = Calendar.getInstance(Locale.ENGLISH);
                endDate.setTimeInMillis(endTime);

                // the end day may be the same day as the start but not earlier
                if(endDate.get(Calendar.YEAR) > startDate.get(Calendar.YEAR)
                        || (endDate.get(Calendar.YEAR) == startDate.get(Calendar.YEAR) && endDate.get(Calendar.MONTH) > startDate.get(Calendar.MONTH))
                        || ((endDate.get(Calendar.YEAR) == startDate.get(Calendar.YEAR) && endDate.get(Calendar.MONTH) == startDate.get(Calendar.MONTH)
                            && endDate.get(Calendar.DAY_OF_MONTH) >= startDate.get(Calendar.DAY_OF_MONTH)))) {
                }else {
                    // Example: a start of 10 March 18:00 and an end of 10 March 09:00 pass as the
                    // same day; an end on 9 March shows this toast and returns, leaving the dialog
                    // open with both dates unchanged.
                    CommonUtility.showCompleteToast("End date should be greater than Start date");
                    return;
                }

                // The result carries the possibly edited times together with the preApproveData
                // and gatheringId received at creation.
                navigationCallbackViewModel.dispatchResult(new FrequentDateChangeModel(startTime, endTime, preApproveData, gatheringId));
                dismissSafely();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("startTime", startTime);
        outState.putLong("endTime", endTime);
        outState.putString("source", source);
        outState.putString("gatheringId", gatheringId);
        outState.putParcelable("preApprovedData", preApproveData);
    }

    /**
     * Shared by both date fields; the source string decides which field a result belongs to, and
     * results with any other source are ignored.
     */
    public final Observer<CalendarDialogData> calendarObserver = new Observer() {
        @Override
        public void onChanged(@androidx.annotation.Nullable Object o) {
            CalendarDialogData calendarDialogData = (CalendarDialogData) o;
            if (calendarDialogData != null) {
                // A dismissed picker leaves both dates as they were.
                if (calendarDialogData.isDismiss) {

                } else {
                    final SimpleDateFormat format = new SimpleDateFormat("dd MMM");
                    if("inviteInfo_edit_start".equals(calendarDialogData.source)){
                        final  Date startDate = new Date(calendarDialogData.selectedDate);
                        startDateText.setText(format.format(startDate));
                        // Only the field changes here; the new value survives recreation because
                        // onSaveInstanceState writes it.
                        startTime = calendarDialogData.selectedDate;
                    } else if("inviteInfo_edit_end".equals(calendarDialogData.source)){
                        final  Date endDate = new Date(calendarDialogData.selectedDate);
                        endDateText.setText(format.format(endDate));
                        endTime = calendarDialogData.selectedDate;
                    }
                }
            }
        }
    };


}
