/*
 * Lets the user pick how long a kid checkout pre-approval stays open and then submit it. Across
 * the lifecycle the fragment fills one shared PreApproveData: gmid in onCreate, user, flat and
 * fixed codes in onCreateView, and a default two-hour window in onActivityCreated. A pick in the
 * bottom-sheet grid resets startCalendar to now and rewrites stime and etime in seconds. The send
 * click hands the data to DorriVanKidViewModel, whose networkResponse then drives the toasts, the
 * feed refresh and the pop. Send does nothing until CommonBaseViewModel's activeFlat has delivered
 * a flat.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.extensions.ViewExtensionsKt;
import com.selrivo.user.common.navigation.model.AppRatingModel;
import com.selrivo.user.common.navigation.model.ApprovalPendingModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.pojo.Hours;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanKidViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DeviceInfoUpdateTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DorriVanKidFragment extends CommonBaseFragment {

    /**
     * Created in onCreateView from DorriVanViewModelFactory.instance and added as a lifecycle
     * observer of the fragment; its networkResponse reports the outcome of savePreApproveData.
     */
    public DorriVanKidViewModel viewModel;
    /**
     * Read in onCreate, from saved state first and otherwise from the arguments.
     * onSaveInstanceState writes it back under the same "gmid" key, so it survives recreation.
     */
    public String gmid;
    @BindView(R.id.clBackground)
    public ConstraintLayout clBackground;
    @BindView(R.id.closeCL)
    public ImageView closeCL;
    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;
    @BindView(R.id.bottom_sheet_time)
    public ConstraintLayout timeSheet;
    /**
     * Obtained from timeSheet in onCreateView; its callback is removed again in onDestroyView.
     */
    public BottomSheetBehavior timeSheetBehavior;
    @BindView(R.id.timeRV)
    public RecyclerView timeRV;
    public GridLayoutManager gridLayoutManager;
    public HoursAdapter hoursAdapter;
    @BindView(R.id.intervalCLText)
    public TextView intervalCLText;
    @BindView(R.id.intervalCLImage)
    public ImageView intervalCLImage;
    @BindView(R.id.intervalCL)
    public ConstraintLayout intervalCL;
    @BindView(R.id.intervalCLLine)
    public View intervalCLLine;
    /**
     * Six interval options, rebuilt on each onCreateView. A list index equals the adapter position
     * handled in onHourSelected, and the checked flag marks the current choice.
     */
    public List<Hours> hours = new ArrayList<>();
    // -2 means no interval has been selected yet
    public int selectedHourIndex = -2;
    /**
     * Request body for send, filled step by step: gmid in onCreate, user, flat and codes in
     * onCreateView, the default window in onActivityCreated, and the chosen window in
     * onHourSelected.
     */
    public final PreApproveData preApproveData = new PreApproveData();
    /**
     * The start time is taken when the fragment object is created and is reset to the current time
     * whenever an interval is picked.
     * Every window is measured from this moment.
     */
    public Calendar startCalendar = Calendar.getInstance(Locale.ENGLISH);
    /**
     * End of the window. It is passed to AppHelpers.addMillisToCalendar together with
     * startCalendar and the span, and its millis become etime.
     */
    public final Calendar endCalendar = Calendar.getInstance(Locale.ENGLISH);
    /**
     * Returned by ButterKnife.bind in onCreateView; unbind in onDestroyView releases the bound
     * views.
     */
    public Unbinder unbinder;
    /**
     * Last non-null value of CommonBaseViewModel.activeFlat. It stays null until a value arrives,
     * and send is ignored while it is null.
     */
    public Flat flat;
    public NavigationViewModel navigationViewModel;
    /**
     * Activity-scoped, so other fragments of the same activity share it; it carries the feed
     * refresh posted after a successful save.
     */
    public NavigationCallbackViewModel callbackViewModel;

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView. Example: a start of 1,700,000,000,000 ms gives stime
        // "1700000000" and etime "1700007200", because 7,200,000 ms is 2 h and dividing by 1000
        // turns millis into seconds.
        long startTimeMillis = startCalendar.getTimeInMillis();
        long endTimeMillis = startTimeMillis + 7200000L;
        preApproveData.setStime(String.valueOf(startTimeMillis / 1000));
        preApproveData.setEtime(String.valueOf(endTimeMillis / 1000));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.INSTANCE.e("DorriVanKidFragment", "onCreate");
        // Saved state takes precedence over arguments, so a recreated fragment keeps the gmid it
        // saved. A null gmid leaves PreApproveData's gmid unset.
        if (savedInstanceState != null)
            gmid = savedInstanceState.getString("gmid");
        else if (this.getArguments() != null) {
            gmid = this.getArguments().getString("gmid");
        }
        if (gmid != null)
            preApproveData.setGmid(gmid);
    }

    @Override
    public void onSaveInstanceState(final @NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gmid", gmid);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.INSTANCE.e("DorriVanKidFragment", "onCreateView");
        View view = inflater.inflate(R.layout.fragment_kid, container, false);
        unbinder = ButterKnife.bind(this, view);
        DorriVanViewModelFactory factory = DorriVanViewModelFactory.instance;
        // Scoped to this fragment, so the same view model instance is kept across configuration
        // changes for as long as the fragment exists.
        viewModel = new ViewModelProvider(this, factory).get(DorriVanKidViewModel.class);
        getLifecycle().addObserver(viewModel);
        callbackViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        CommonBaseViewModel   baseViewModel = new ViewModelProvider(requireActivity()).get(CommonBaseViewModel.class);
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        // Both observers are final fields that are reused when the view is recreated. LiveData
        // rejects adding the same observer under a different owner, so each is removed before it
        // is observed with the new view lifecycle owner.
        viewModel.networkResponse.removeObserver(responseObserver);
        viewModel.networkResponse.observe(getViewLifecycleOwner(), responseObserver);
        baseViewModel.activeFlat.removeObserver(flatObserver);
        baseViewModel.activeFlat.observe(getViewLifecycleOwner(),flatObserver);
        baseViewModel.refreshData();
        // Cleared first so that a recreated view does not append a second set of six options.
        // Positions 0 to 5 here match the branches in onHourSelected.
        hours.clear();
        hours.add(new Hours(0, "1 Hour"));
        hours.add(new Hours(1, "2 Hours"));
        hours.add(new Hours(2, "4 Hours"));
        hours.add(new Hours(3, "8 Hours"));
        hours.add(new Hours(4, "12 Hours"));
        hours.add(new Hours(5, "24 Hours"));
        timeSheetBehavior = BottomSheetBehavior.from(timeSheet);
        // Three columns, so the six options lay out as two rows.
        gridLayoutManager = new GridLayoutManager(AppController.getAppContext(), 3, RecyclerView.VERTICAL, false);
        timeRV.setLayoutManager(gridLayoutManager);
        hoursAdapter = new HoursAdapter(hours, AppController.getAppContext(), adapterCallback);
        timeRV.setAdapter(hoursAdapter);
        // Pre-selects "2 Hours", matching the 7,200,000 ms default span. It also replaces the -2
        // sentinel, so the first pick unchecks index 1.
        selectedHourIndex = 1;
        hours.get(selectedHourIndex).checked = true;
        AppHelpers.addMillisToCalendar(startCalendar, 7200000L, endCalendar);
        timeSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        // Fixed codes sent with every pre-approval from this screen; picking an interval does not
        // change them.
        preApproveData.setUsertypeid("2439");
        preApproveData.setUserid(AppController.getInstance().userProfile.getUserid());
        preApproveData.setFlatid(AppController.getInstance().userProfile.getActiveFlat());
        preApproveData.setNtype("2305");
        ViewExtensionsKt.postOnMainThread(closeCL);
        return view;
    }

    /**
     * Null responses are ignored. Any other response hides the progress overlay shown by the send
     * click. On success, the rating navigation and the feed refresh are posted, then the screen is
     * popped (after the pop the fragment has no activity to post from).
     */
    public final Observer<NetworkResponseData> responseObserver=new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData networkResponseData) {
            if (networkResponseData != null) {
                progressBarLayout.setVisibility(View.GONE);
                if (networkResponseData.success) {
                    navigationViewModel.navigationLiveData.postValue(new AppRatingModel("pre-approval",requireActivity(),flat,false));
                    CommonUtility.showGreenToast(getString(R.string.kid_checkout_done));
                    AppHelpers.postRefreshModel("ActivityFeedFragment",callbackViewModel);
                    popBackStackImmediate();
                } else {
                   // On failure the screen stays open with its current window, and the response's
                   // errorMessage is shown as it is.
                   CommonUtility.showCompleteToast(networkResponseData.errorMessage);
                }
            }
        }
    };
    /**
     * Null emissions are ignored, so once a real flat has arrived, flat keeps its last real value.
     */
    public final Observer<Flat> flatObserver=new Observer<Flat>() {
        @Override
        public void onChanged(Flat flatsLiveData) {
            if (flatsLiveData!=null)
                flat=flatsLiveData;
        }
    };

    /**
     * Called by HoursAdapter with the tapped position. The window is rebuilt from the moment of
     * the pick, not from when the fragment was created.
     */
    public final HoursAdapter.AdapterCallback adapterCallback = new HoursAdapter.AdapterCallback() {
        @Override
        public void onHourSelected(int position) {
            AppController controller = AppController.getInstance();
            // Resetting the start here means a window picked long after the screen opened still
            // begins at the pick.
            startCalendar.setTimeInMillis(System.currentTimeMillis());
            AppHelpers.submitTask(controller,"dorrivan", "mg_preapprovalPage","mg_clicked_preapproval_time_interval",controller.businessExecutor);
            // Spans by position: 0 is 1 h (3,600,000 ms), 1 is 2 h, 2 is 4 h, 3 is 8 h, 4 is 12 h
            // and 5 is 24 h (86,400,000 ms), in the same order as the labels in hours. Any other
            // position leaves endCalendar as it was.
            if (position == 0) {
                AppHelpers.addMillisToCalendar(startCalendar, 3600000L, endCalendar);
            } else if (position == 1) {
                AppHelpers.addMillisToCalendar(startCalendar, 7200000L, endCalendar);
            } else if (position == 2) {
                AppHelpers.addMillisToCalendar(startCalendar, 14400000L, endCalendar);
            } else if (position == 3) {
                AppHelpers.addMillisToCalendar(startCalendar, 28800000L, endCalendar);
            } else if (position == 4) {
                AppHelpers.addMillisToCalendar(startCalendar, 43200000L, endCalendar);
            } else if (position == 5) {
                AppHelpers.addMillisToCalendar(startCalendar, 86400000L, endCalendar);
            }
            // Unchecks the previous choice unless nothing was chosen yet (-2). The full data-set
            // refresh then redraws both cells.
            if (selectedHourIndex != -2)
                hours.get(selectedHourIndex).checked = false;
            selectedHourIndex = position;
            hours.get(selectedHourIndex).checked = true;
            hoursAdapter.notifyDataSetChanged();
            intervalCLText.setText(hours.get(position).label);
            // Collapsing fires bottomSheetCallback, which restores the plain style of the interval
            // row.
            timeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // Stored as whole seconds: integer division drops the millis, so a start of
            // 1,700,000,000,123 ms gives stime 1700000000.
            long stime = startCalendar.getTimeInMillis() / 1000;
            long etime = endCalendar.getTimeInMillis() / 1000;
            preApproveData.setStime(String.valueOf(stime));
            preApproveData.setEtime(String.valueOf(etime));
        }
    };
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Works in reverse to the intervalCL click. Expanding marks the background as not important
     * for accessibility while the sheet covers it. Collapsing, whether from a pick or a drag,
     * undoes the highlighted style.
     */
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                ViewExtensionsKt.setAccessibilityNotImportant(clBackground);
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                ViewExtensionsKt.setAccessibilityImportant(clBackground);
                intervalCLLine.setVisibility(View.VISIBLE);
                intervalCLImage.setImageResource(R.drawable.ic_triangle_red);
                // The colour comes from the ad SDK's resources. Padding returns to zero after the
                // 30/5/15/0 px set on expand.
                intervalCL.setBackgroundResource(com.selrivo.adsdk.R.color.white);
                intervalCL.setPadding(0, 0, 0, 0);
                AppHelpers.setTextColorFromResource(R.color.light_red, intervalCLText);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback touches views that unbind is about to null, so it is removed first to stop
        // later state changes from reaching them.
        timeSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
        unbinder.unbind();
    }

    /**
     * One handler for all four bound clicks; main_content and closeCL both only close the screen.
     */
    @OnClick({R.id.send, R.id.main_content, R.id.intervalCL, R.id.closeCL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send:
                // Nothing happens until activeFlat has delivered a flat.
                if (flat == null) break;
                // When KotlinUtils.isNotNullOrMinusOne rejects the flat id, the approval-pending
                // screen is requested instead of a save.
                if (!KotlinUtils.isNotNullOrMinusOne(flat.getFlatId())){
                    navigationViewModel.navigationLiveData.postValue(new ApprovalPendingModel("DorriVanKidFragment",requireActivity()));
                }else {
                    // The overlay stays visible until responseObserver receives a non-null
                    // response.
                    progressBarLayout.setVisibility(View.VISIBLE);
                    viewModel.savePreApproveData(preApproveData);
                    viewModel.businessExecutor.execute(new DeviceInfoUpdateTask(viewModel, "SCREEN_KIDCHECKOUT"));
                    postCustomMetricEvent("allow future entry", CommonUtility.buildCategoryStatusMap("kid", "done", "time", null, null));
                    CommonUtility.saveAnalyticsAction("mg_approve_kid_checkout", "kid_checkout", "mg_kidcheckoutpage");
                }
                break;
            case R.id.main_content:
            case R.id.closeCL:
                popBackStackImmediate();
                break;
            case R.id.intervalCL:
                // Expands the sheet and applies the highlighted style, which bottomSheetCallback
                // reverts on collapse. The padding values are in pixels.
                timeSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                intervalCLLine.setVisibility(View.GONE);
                intervalCLImage.setImageResource(R.drawable.ic_triangle_white);
                intervalCL.setBackgroundResource(R.drawable.complete_round_light_red_fill);
                intervalCL.setPadding(30, 5, 15, 0);
                intervalCLText.setTextColor(Color.WHITE);
                break;
        }
    }
}
