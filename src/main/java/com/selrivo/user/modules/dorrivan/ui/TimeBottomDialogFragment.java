/*
 * Shows a bottom sheet with a three-column grid of DayWeek items and reports the user's choice to
 * an activity-scoped NavigationCallbackViewModel as a DaySelectedData. The list, the label text
 * and an extra string come from the arguments, or from saved state. The first item's source
 * decides whether the confirm button and the label show. Each tapped item's source decides whether
 * it is returned at once or, for source 2, toggled for later confirmation with the button. Closing
 * the sheet by any route also dispatches a result flagged isDismiss.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.DaySelectedData;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.FrequentLogDetailViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

public class TimeBottomDialogFragment extends BottomSheetDialogFragment {


    public String pickerLabel,extraText;

    /**
     * The adapter works on this same list, so the selected flags it toggles are the ones
     * onViewClicked later scans.
     */
    public ArrayList<DayWeek> dayWeeks = new ArrayList<>();
    /**
     * Carries either weekSelected, daysSelected or only the isDismiss flag, and is created on
     * demand before a dismissal dispatch.
     */
    public DaySelectedData selectedData;
    public NavigationCallbackViewModel navigationViewModel;
    public GridLayoutManager mLayoutManager;

    @BindView(R.id.timePickerLabel)
    public TextView timePickerLabel;

    @BindView(R.id.timeRV)
    public RecyclerView timeRV;

    @BindView(R.id.timeFabButton)
    public FloatingActionButton timeFabButton;


    public DayWeekAdapter dayWeekAdapter;
    public TimeBottomDialogFragment() {
    }


    /**
     * Arguments win over saved state: saved state is read only when there are no arguments, using
     * the same three keys that onSaveInstanceState writes. The arguments must hold a list under
     * "param1", because onCreateView calls dayWeeks.size().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dayWeeks = getArguments().getParcelableArrayList("param1");
            pickerLabel = getArguments().getString("param2");
            extraText = getArguments().getString("param3");
        }else if(savedInstanceState!=null){
            dayWeeks = savedInstanceState.getParcelableArrayList("param1");
            pickerLabel = savedInstanceState.getString("param2");
            extraText = savedInstanceState.getString("param3");
        }
    }



    /**
     * The callback is added in onShow because design_bottom_sheet is looked up on the live dialog,
     * and that container is only present once the dialog is shown.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle dialogSavedInstanceState) {
        Dialog dialog = super.onCreateDialog(dialogSavedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        Log.logger.debug("TimeBottomDialogFragment", "onStateChanged: "+newState);
                        // sheet hidden: report it as a dismissal
                        if(newState == 5){
                            // A swipe-down hides the sheet without any pick, so a fresh
                            // DaySelectedData may be needed just to carry the isDismiss flag.
                            if(selectedData==null)
                                selectedData = new DaySelectedData();
                            selectedData.isDismiss = true;
                           dispatchSelection();
                            dismiss();

                        }
                    }
                    @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
                });
            }
        });
        return dialog;
    }



    /**
     * Precondition: navigationViewModel is assigned in onActivityCreated, and a dispatch before
     * that throws a NullPointerException.
     */
    public final void dispatchSelection() {
        navigationViewModel.dispatchResult(selectedData);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
        // Scoping to the activity rather than to this fragment lets the result outlive this
        // dialog.
        ViewModelProvider parentFragment= new ViewModelProvider(requireActivity());
        navigationViewModel = parentFragment.get(NavigationCallbackViewModel.class);
        FrequentLogDetailViewModel frequentLogDetailViewModel = new ViewModelProvider(getActivity(), DorriVanViewModelFactory.instance).get(FrequentLogDetailViewModel.class);


        GuestInviteViewModel guestInviteViewModel = new ViewModelProvider(getActivity(), VisitorViewModelFactory.INSTANCE).get(GuestInviteViewModel.class);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.layout_time_picker, container, false);
        if(getActivity()!=null){
            getActivity();
        }
        ButterKnife.bind(this,view);
        // With three columns, seven items fill two full rows and leave one item on a third row.
        mLayoutManager = new GridLayoutManager(AppController.getAppContext(),3,GridLayoutManager.VERTICAL,false);
        timeRV.setLayoutManager(mLayoutManager);

       dayWeekAdapter = new DayWeekAdapter(dayWeeks, AppController.getAppContext(),adapterCallback);
        timeRV.setAdapter(dayWeekAdapter);

        timePickerLabel.setText(pickerLabel);
        // The first item sets the mode for the whole sheet. Source 2 keeps the button, source 3
        // hides both the button and the label, and any other value hides only the button. An empty
        // list leaves both visible.
        if(dayWeeks.size()>0) {
            if (2 != dayWeeks.get(0).source) {
                timeFabButton.hide();
            }
            if(3==dayWeeks.get(0).source) {
                timePickerLabel.setVisibility(View.GONE);
            }
        }

        return view;

    }

    /**
     * A source 2 item is toggled and the sheet stays open. Any other source returns the single
     * tapped item and closes the sheet. notifyDataSetChanged redraws every cell because the
     * toggled position is not known here.
     */
    public DayWeekAdapter.AdapterCallback adapterCallback = new DayWeekAdapter.AdapterCallback() {
        @Override
        public void onDayWeekClick(DayWeek data) {
            if(2!=data.source) {
                //weekday or time selection
                selectedData = new DaySelectedData();
                selectedData.weekSelected = data;
                dispatchSelection();
                dismiss();
            }else if(2==data.source){
                if(data.selected){
                    data.selected = false;
                }else{
                    data.selected = true;
                }
                dayWeekAdapter.notifyDataSetChanged();
            }

        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * This runs on every dismissal, including one that follows a pick. In that case the pick
     * already in selectedData is dispatched again with isDismiss also set, so receivers can see
     * both the value and the flag.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.logger.debug("TimeBottomDialogFragment", "onDismiss");


        if(selectedData==null)
            selectedData = new DaySelectedData();
        selectedData.isDismiss = true;
        dispatchSelection();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("param1", dayWeeks);
        outState.putString("param2", pickerLabel);
        outState.putString("param3", extraText);
    }

    /**
     * Collects the selected items in grid order. If none are selected, an empty list is still
     * dispatched.
     */
    @OnClick(R.id.timeFabButton)
    public void onViewClicked() {
        ArrayList<DayWeek> daysSelected = new ArrayList<>();
        for(DayWeek day: dayWeeks){
            if(day.selected)
                daysSelected.add(day);
        }
        selectedData = new DaySelectedData();
        selectedData.daysSelected = daysSelected;
        dispatchSelection();
        dismiss();
    }

    /**
     * Posted so that it runs once the view is attached to its container. Clearing the parent's
     * background leaves only the inflated layout's own background visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        final View contentView = getView();
        contentView.post(new Runnable() {
            @Override
            public void run() {
                ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }


}
