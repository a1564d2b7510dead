/*
 * Lets the user pick one of three occupancy states for a flat (residing, let out, empty) and
 * submits the change after a confirmation dialog. The Flat comes from argument "param1" or saved
 * state. onCreateView derives the starting code O, T or E and stores it in both currentStatus and
 * initialStatus. Each row tap rewrites initialStatus and redraws through selectStatus, which shows
 * the update button only while the picked code differs from currentStatus. Confirming queues a
 * FlatPropertyUpdateTask on the view model's executor. occupancyUpdated then pops the fragment,
 * while occupancyError hides the progress overlay and shows a toast.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory;
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;

import app.background.tasks2.FlatPropertyUpdateTask;

import java.util.HashMap;

public class FlatStatusChangeFragment extends CommonBaseFragment  {
    public static final int defaultIndex = 0;

    /**
     * Must be set by onCreate before onCreateView runs, which dereferences it. If there are
     * neither arguments nor saved state, it stays null.
     */
    public Flat flat;
    public Unbinder unbinder;

    @BindView(R.id.residingCheckImg)
    public ImageView residing;

    @BindView(R.id.letoutCheckImg)
    public ImageView letout;

    @BindView(R.id.flatEmptyCheckImg)
    public ImageView empty;

    @BindView(R.id.updateButton)
    public Button updateButton;


    @BindView(R.id.baseLayout)
    public ConstraintLayout baseLayout;

    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;
    public MyFlatSettingViewModel viewModel;
    /**
     * Holds the code of the row the user last picked (O, T or E). This is the value sent by the
     * update task.
     */
    public String initialStatus;
    /**
     * Label sent with the analytics event on confirm; set together with each code.
     */
    public String statusLabel = null;
    /**
     * The code the flat had when the view was created, never changed afterwards. selectStatus
     * compares it against initialStatus.
     */
    public String currentStatus="";

    public FlatStatusChangeFragment() {
        // Required empty public constructor
    }
    
    /**
     * Any non-null response shows its errorMessage as a toast. The overlay is hidden only when
     * success is false.
     */
    public final Observer<NetworkResponseData> networkResponseObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object responseObj) {
            NetworkResponseData response = (NetworkResponseData) responseObj;
            Log.INSTANCE.debug("FlatStatusChangeFragment", "networkResponseObserver: onChanged: ");
            if (response != null) {
                if(!response.success)
                    progressBarLayout.setVisibility(View.GONE);
                CommonUtility.showCompleteToast(response.errorMessage);
            }
        }
    };

    /**
     * Any non-null value, true or false, pops the fragment off the back stack.
     */
    public final Observer<Boolean> occupancyObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object responseObj) {
            Boolean success = (Boolean) responseObj;
            Log.INSTANCE.debug("FlatStatusChangeFragment", "occupacyObserver: onChanged: "+success);
            if(success != null){
                popBackStackImmediate();
            }
        }
    };

    /**
     * Takes numeric strings that differ from the O/T/E codes: "2" ticks let-out and "1" ticks
     * residing. Any other value, such as "3", ticks empty.
     */
    public final void selectStatus(String selected){
        if("2".equalsIgnoreCase(selected)){
            letout.setImageResource(R.drawable.ic_checkbox_on);
            residing.setImageResource(2131231504);
            empty.setImageResource(2131231504);
        }else if("1".equalsIgnoreCase(selected)){
            letout.setImageResource(2131231504);
            residing.setImageResource(R.drawable.ic_checkbox_on);
            empty.setImageResource(2131231504);
        }else{
            letout.setImageResource(2131231504);
            residing.setImageResource(2131231504);
            empty.setImageResource(R.drawable.ic_checkbox_on);
        }
        // animating the button show/hidden
        TransitionManager.beginDelayedTransition(baseLayout, null);
        // currentStatus is non-null from its initialiser, so this never throws. A null
        // initialStatus counts as a change and shows the button.
        if(currentStatus.equalsIgnoreCase(initialStatus)){
            updateButton.setVisibility(View.GONE);
        }else{
            updateButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The factory supplies the view model, which is also registered on this fragment's
        // lifecycle.
        viewModel = new ViewModelProvider(this, FlatManageViewModelFactory.instance).get(MyFlatSettingViewModel.class);
        FlatStatusChangeFragment.this.getLifecycle().addObserver(viewModel);

        // Removing before observing prevents a second registration of the same observer if this
        // method runs again. The view lifecycle owner stops delivery once the view is destroyed.
        viewModel.occupancyError.removeObserver(networkResponseObserver);
        viewModel.occupancyError.observe(getViewLifecycleOwner(), networkResponseObserver);

        viewModel.occupancyUpdated.removeObserver(occupancyObserver);
        viewModel.occupancyUpdated.observe(getViewLifecycleOwner(), occupancyObserver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take priority over saved state. Both use the key "param1" written by
        // onSaveInstanceState.
        if (getArguments() != null) {
            flat = getArguments().getParcelable("param1");
        }else if(savedInstanceState != null){
            flat = savedInstanceState.getParcelable("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_flatstatus_change, container, false);
        // Binding must come before the field uses below, because it assigns residing, letout,
        // empty and the other view fields.
        unbinder = ButterKnife.bind(this,view);
        // The special occupant type is tested first, then residing, and empty is the fallback. The
        // three image calls after each selectStatus set the final check images. Both codes are set
        // equal, so the update button starts hidden.
        if(CommonUtility.isSpecialRegType(flat.getOccupantt())){
            currentStatus="T";
            initialStatus="T";
            statusLabel = "tenant";
            selectStatus("1");
            letout.setImageResource(R.drawable.ic_checkbox_on);
            residing.setImageResource(2131231504);
            empty.setImageResource(2131231504);
        }
        else if (CommonUtility.isResidingInFlat(flat)) {
            currentStatus="O";
            initialStatus="O";
            statusLabel = "residing";
            selectStatus("2");
            letout.setImageResource(2131231504);
            residing.setImageResource(R.drawable.ic_checkbox_on);
            empty.setImageResource(2131231504);
        }
        else {
            currentStatus="E";
            initialStatus="E";
            statusLabel = "empty";
            selectStatus("3");
            letout.setImageResource(2131231504);
            residing.setImageResource(2131231504);
            empty.setImageResource(R.drawable.ic_checkbox_on);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. This relies on onCreateView having assigned unbinder.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("param1", flat);
    }

    /**
     * Each row stores its O/T/E code and analytics label, then redraws. The back button leaves
     * without submitting anything.
     */
    @OnClick({R.id.residingCL, R.id.letoutCL, R.id.flatEmptyCL,R.id.backButton})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.residingCL:
                initialStatus = "O";
                statusLabel = "residing";
                selectStatus("1");
                break;
            case R.id.letoutCL:
                initialStatus = "T";
                statusLabel = "tenant";
                selectStatus("2");
                break;
            case R.id.flatEmptyCL:
                initialStatus = "E";
                statusLabel = "empty";
                selectStatus("3");
                break;
            case R.id.backButton:
                popBackStackImmediate();
                break;

        }
    }

    @OnClick(R.id.updateButton)
    public void onUpdateButtonClicked() {
        // Recorded on every tap, before any early return.
        CommonUtility.saveAnalyticsAction("mg_submit_residing_status", "residing_status", "mg_residingstatuspage");
        String title = "";
        String message = "";
        String yes = "Change";
        String cancel = "Cancel";
        // The message depends on the flat's existing state and the picked code, with the residing
        // test run first. For example, a residing flat with "E" picked gets the data-deletion
        // warning. Picking the flat's current state pops back with no dialog. If the flat matches
        // none of the three tests, the message stays "" and the dialog still opens.
        if(CommonUtility.isResidingInFlat(flat)){
            if("T".equals(initialStatus)){
                message="Changing this will add a ‘My Tenant’ section in Household but will delete your daily help, vehicles and other information. Would you like to proceed?";
            }else if("E".equals(initialStatus)){
                message="Changing this will delete your daily help, vehicles and other information. Would you like to proceed?";
            }else{
                popBackStackImmediate();
                return;
            }
        }else if(CommonUtility.isSpecialRegType(flat.getOccupantt())){
            if("O".equals(initialStatus)){
                message="Changing this will remove your tenants from this flat. You will be able to add daily helps, vehicles and other information. Would you like to proceed?";
            }else if("E".equals(initialStatus)){
                message="Changing this will remove your tenants from this flat. Would you like to proceed?";
            }else{
                popBackStackImmediate();
                return;
            }
        }else if(CommonUtility.isUnlistedRegType(flat.getOccupantt())){
            if("O".equals(initialStatus)){
                message="Changing this will enable you to add daily helps, vehicles and other information. Would you like to proceed?";
            }else if("T".equals(initialStatus)){
                message="Changing this will add a ‘My Tenant’ section in Household. Would you like to proceed?";
            }else{
                popBackStackImmediate();
                return;
            }
        }
        title = getString(R.string.dialog_title_occupancy_status);
        showCustomAlertDialog(getHostActivity(), title, message, yes, cancel, new AlertDialogButtonClickListener() {
            @Override
            public void onNegativeButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPositiveButtonClick(Dialog dialog) {
                //make network call
                progressBarLayout.setVisibility(View.VISIBLE);
                viewModel.businessExecutor.execute(new FlatPropertyUpdateTask(AppController.getInstance().userProfile.getUserid(), flat.getFlatId(), initialStatus));
                dialog.dismiss();
                // The metric is posted on confirm, before the network result is known. "flat
                // status" is included only when a label is set.
                HashMap properties = new HashMap<>();
                if(statusLabel!=null)
                    properties.put("flat status",statusLabel);
                properties.put("action status","done");
                FlatStatusChangeFragment.this.postCustomMetricEvent("occupancy status change", properties);
            }
        });

    }



}
