/*
 * Shows and edits one dependent family member, who is read from the arguments or saved state. It
 * shows the member's name and passcode, and a three-way radio choice whose initial selection comes
 * from the member's verification mode. Checking a radio sends the chosen mode to
 * FamilyAddProfileViewModel.addFamilyMember. Three observers handle the replies: a member-id reply
 * confirms the new mode and asks the activity feed to refresh, and a failed network response
 * restores the radio selection from the member's stored mode. Edit, delete and pre-approval
 * requests are posted to the activity-scoped NavigationViewModel. The exit-log control starts
 * FamilyExitHistoryActivity with the member's details.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.AddFamilyModel;
import com.selrivo.user.common.navigation.model.KidPreApprovalModel;
import com.selrivo.user.common.navigation.model.MemberDeleteModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.ui.FamilyExitHistoryActivity;
import com.selrivo.user.modules.flats.ui.viewmodels.FamilyAddProfileViewModel;
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory;
import com.selrivo.user.modules.notifications.entity.FamilyMember;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public class DependentDetailFragment extends CommonBaseFragment {


    @BindView(R.id.editIcon)
    public ImageView editIcon;
    @BindView(R.id.deleteIcon)
    public ImageView deleteIcon;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.passCodeView)
    public TextView passCodeView;
    @BindView(R.id.passCodeHelpView)
    public TextView passCodeHelpView;
    @BindView(R.id.requirePermButton)
    public RadioButton requirePermButton;
    @BindView(R.id.sendNotifButton)
    public RadioButton sendNotifButton;
    @BindView(R.id.doNothingButton)
    public RadioButton doNothingButton;
    @BindView(R.id.exitLogView)
    public ConstraintLayout exitLogView;
    @BindView(R.id.updateButton)
    public ConstraintLayout updateButton;
    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;
    /**
     * Set by activeFlatObserver and passed along when the edit screen is requested.
     */
    public Flat activeFlat;
    /**
     * Loaded in onCreate. The observers, listeners and onCreateView all read it without a null
     * check.
     */
    public FamilyMember member;
    public Activity activity;
    public FamilyAddProfileViewModel profileViewModel;
    public static final String TAG = "DependentDetailFragment";
    /**
     * Holds the mode most recently sent to the server ("A", "N" or "I"). It is copied into member
     * only after the update is confirmed.
     */
    public String kidPermission;
    public NavigationViewModel navigationViewModel;
    public Unbinder unbinder;
    public NavigationCallbackViewModel navigationCallbackViewModel;


    public DependentDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
        // Fragment-scoped and built by the shared factory. Adding it as a lifecycle observer lets
        // it follow this fragment's lifecycle events.
        profileViewModel = new ViewModelProvider(this, FlatManageViewModelFactory.instance).get(FamilyAddProfileViewModel.class);
        getLifecycle().addObserver(profileViewModel);
        // Both navigation view models are scoped to the activity, so values posted here reach
        // whoever observes the same instances elsewhere in that activity.
        navigationCallbackViewModel =  new ViewModelProvider(this.requireActivity()).get(NavigationCallbackViewModel.class);

        DashboardViewModelFactory dashboardViewModelFactory = DashboardViewModelFactory.instance;
        navigationViewModel = new ViewModelProvider(this.requireActivity()).get(NavigationViewModel.class);
        // Removing the observer before observing again keeps it from being registered twice if
        // this callback runs more than once.
        profileViewModel.flatLiveData.removeObserver(activeFlatObserver);
        // All three observers use the view lifecycle owner, so they stop receiving values once the
        // view is destroyed and the bound views are cleared.
        profileViewModel.flatLiveData.observe(this.getViewLifecycleOwner(), activeFlatObserver);
        profileViewModel.permissionUpdatedMemberId.observe(this.getViewLifecycleOwner(), permissionUpdateObserver);
        profileViewModel.responseLiveData.observe(this.getViewLifecycleOwner(), networkResponseObserver);


    }

    /**
     * Receives the id of a member whose permission update succeeded. A null id is only logged.
     */
    public final Observer<String> permissionUpdateObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String memberId) {
            String message = AppHelpers.concatObjectToString("getPermissionUpdateData: onChanged: ", memberId);
            Log.instance.log(TAG, message);
            if (memberId != null) {
                progressBarLayout.setVisibility(View.GONE);
                CommonUtility.showGreenToast(getString(R.string.checkout_approval_success));
                // Copying the pending mode into member now makes a later failure revert to this
                // confirmed mode, not the previous one.
                member.setVerificationMode(kidPermission);
                // Asks the screen registered as ActivityFeedFragment to reload.
                AppHelpers.postRefreshModel("ActivityFeedFragment", navigationCallbackViewModel);
            }
        }
    };


    /**
     * On any non-null response the spinner is hidden. Only a failed response changes the radios.
     */
    public final Observer<NetworkResponseData> networkResponseObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData networkResponse) {
            String message = AppHelpers.concatObjectToString("getNetworkResponse: onChanged: ", networkResponse);
            Log.instance.log(TAG, message);
            if (networkResponse != null) {
                progressBarLayout.setVisibility(View.GONE);
                if (!networkResponse.success) {

                    CommonUtility.showCompleteToast(networkResponse.errorMessage);
                    // Listeners are detached first, so that restoring the selection does not fire
                    // them and send another update.
                    sendNotifButton.setOnCheckedChangeListener(null);
                    requirePermButton.setOnCheckedChangeListener(null);
                    doNothingButton.setOnCheckedChangeListener(null);
                    // Picks the radio for the member's confirmed mode. For example, a stored mode
                    // of "A" re-checks sendNotifButton, and any value other than "I" or "A",
                    // including null, checks doNothingButton.
                    if ("I".equals(member.getVerificationMode())) {
                        requirePermButton.setChecked(true);
                    } else if ("A".equals(member.getVerificationMode())) {
                        sendNotifButton.setChecked(true);
                    } else {
                        doNothingButton.setChecked(true);
                    }
                    // The three listeners are attached here, after the selection has been set.
                    sendNotifButton.setOnCheckedChangeListener(sendNotifListener);
                    requirePermButton.setOnCheckedChangeListener(requirePermListener);
                    doNothingButton.setOnCheckedChangeListener(doNothingListener);

                }

            }
        }
    };

    /**
     * Each flat emission refreshes the header from member, not from the flat, whose only use here
     * is being stored.
     */
    public final Observer<Flat> activeFlatObserver = new Observer<Flat>() {
        @Override
        public void onChanged(@Nullable Flat flat) {
            String message = AppHelpers.concatFlat("activeFlatObserver: onChanged: ", flat);
            Log.instance.log(TAG, message);
            activeFlat = flat;

            // With passcode 1234 the text becomes "#1234". With an empty or null passcode, the
            // passcode and its help icon are both hidden.
            if (!TextUtils.isEmpty(member.getFpasscode())) {
                passCodeHelpView.setVisibility(View.VISIBLE);
                passCodeView.setVisibility(View.VISIBLE);
                passCodeView.setText(AppHelpers.newBuilderFromString("#").append(member.getFpasscode()).toString());
            } else {
                passCodeHelpView.setVisibility(View.GONE);
                passCodeView.setVisibility(View.GONE);
            }


            // Appending to an empty builder just yields the title-cased first name.
            userName.setText(AppHelpers.newBuilderFromString("").append(CommonUtility.toTitleCase(member.getFname())).toString());


        }
    };

    /**
     * Progress shows on any check change, including the uncheck of the radio being left. Only the
     * newly checked button sends an update. The three listeners differ only in the mode they send.
     */
    public final CompoundButton.OnCheckedChangeListener sendNotifListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            progressBarLayout.setVisibility(View.VISIBLE);
            String flatId = AppController.getInstance().userProfile.getActiveFlat();
            String userId = AppController.getInstance().userProfile.getUserid();
            if (b) {
                kidPermission = "A";
                // The user id and active flat come from the app-wide profile at the moment of the
                // click. The remaining member details are re-sent unchanged alongside the new
                // mode.
                profileViewModel.addFamilyMember(userId, flatId, member.getFMemberId(), member.getFname(), "9999999999", "91", member.getUserType(), kidPermission);
            }
        }
    };

    public final CompoundButton.OnCheckedChangeListener doNothingListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            progressBarLayout.setVisibility(View.VISIBLE);
            String flatId = AppController.getInstance().userProfile.getActiveFlat();
            String userId = AppController.getInstance().userProfile.getUserid();
            if (b) {
                // Sends mode "N", which onCreateView and the failure observer treat like any mode
                // other than "I" or "A".
                kidPermission = "N";
                profileViewModel.addFamilyMember(userId, flatId, member.getFMemberId(), member.getFname(), "9999999999", "91", member.getUserType(), kidPermission);
            }
        }
    };

    public final CompoundButton.OnCheckedChangeListener requirePermListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            progressBarLayout.setVisibility(View.VISIBLE);
            String flatId = AppController.getInstance().userProfile.getActiveFlat();
            String userId = AppController.getInstance().userProfile.getUserid();
            if (b) {
                // Mode "I" corresponds to requirePermButton in both onCreateView and the failure
                // observer.
                kidPermission = "I";
                profileViewModel.addFamilyMember(userId, flatId, member.getFMemberId(), member.getFname(), "9999999999", "91", member.getUserType(), kidPermission);

            }
        }
    };


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Kept so that onExitLogViewClicked has a context for its Intent.
        activity = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over saved state. When arguments are present, kidPermission is not
        // restored and stays null until a radio is checked.
        if (getArguments() != null) {
            member = getArguments().getParcelable(ARG_PARAM1);
        } else if (savedInstanceState != null) {
            member = savedInstanceState.getParcelable(ARG_PARAM1);
            kidPermission = savedInstanceState.getString("kidPermission");
        }
        String message = AppHelpers.newBuilderFromString("familyMember: ").append(member).toString();
        Log.instance.log(TAG, message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_dependent_profile, container, false);
        if (getActivity() != null) {
            activity = getActivity();
        }
        unbinder = ButterKnife.bind(this, mView);


        // Checks the radio for the member's mode and disables the other two. For example, mode "I"
        // leaves only requirePermButton enabled and checked. A null or unknown mode selects
        // doNothingButton.
        if ("I".equals(member.getVerificationMode())) {
            requirePermButton.setChecked(true);
            sendNotifButton.setEnabled(false);
            doNothingButton.setEnabled(false);
        } else if ("A".equals(member.getVerificationMode())) {
            sendNotifButton.setChecked(true);
            requirePermButton.setEnabled(false);
            doNothingButton.setEnabled(false);
        } else {
            doNothingButton.setChecked(true);
            sendNotifButton.setEnabled(false);
            requirePermButton.setEnabled(false);
        }

        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view and click listener. Calling it twice throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.closeImageView)
    public void onCloseImageViewClicked() {

        popBackStackImmediate();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_PARAM1, member);
        // Both values go under the keys onCreate reads when no arguments are present.
        outState.putString("kidPermission", kidPermission);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. It relies on profileViewModel having been created in
        // onActivityCreated.
        profileViewModel.loadData();
    }

    /**
     * Bundle key shared by the arguments and the saved instance state.
     */
    private static final String ARG_PARAM1 = "param1";

    @OnClick(R.id.editIcon)
    public void onEditIconClicked() {
        postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("edit", "kid", null, null));
        // postValue hands the request to the main thread asynchronously. TAG identifies this
        // screen as the origin, and the last known flat goes along.
        navigationViewModel.navigationLiveData.postValue(new AddFamilyModel(TAG, this.requireActivity(), member, false, activeFlat));
    }

    @OnClick(R.id.deleteIcon)
    public void onDeleteIconClicked() {
        postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("delete", "kid", null, null));
        // Requests deletion of this member through the shared navigation channel. This fragment
        // does not remove the member itself.
        navigationViewModel.navigationLiveData.postValue(new MemberDeleteModel(TAG, this.requireActivity(), member));
    }

    @OnClick(R.id.exitLogView)
    public void onExitLogViewClicked() {

        // The Intent needs a context. Without an activity the click does nothing, and no metric is
        // recorded.
        if (activity != null) {
            Intent exitLogActivity = new Intent(activity, FamilyExitHistoryActivity.class);
            exitLogActivity.putExtra("memberId", member.getFMemberId());
            exitLogActivity.putExtra("memberName", member.getFname());
            exitLogActivity.putExtra("memberImage", member.getFimage());
            exitLogActivity.putExtra("memberPasscode", member.getFpasscode());
            startActivity(exitLogActivity);
            postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("kid log", null, "profile", null));
        }
    }

    @OnClick(R.id.passCodeHelpView)
    public void onPassCodeHelpViewClicked() {
        // Shows the passcode explanation anchored to the help icon.
        showPopup(passCodeHelpView, getString(R.string.selrivoPassCode_info));
    }

    @OnClick(R.id.updateButton)
    public void onUpdateButtonClicked() {
        postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("allow exit", null, "profile", null));
        // Unlike edit and delete, this request carries no member.
        navigationViewModel.navigationLiveData.postValue(new KidPreApprovalModel(TAG, this.requireActivity()));
    }

    @OnClick(R.id.baseLayout)
    public void onBaseLayoutClicked() {
        // Tapping the background closes the screen, the same way as the close icon.
        popBackStackImmediate();
    }
}
