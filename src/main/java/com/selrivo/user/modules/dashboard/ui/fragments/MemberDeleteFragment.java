/*
 * Shows a confirmation screen for removing one household member and sends the delete request when
 * the user confirms. onCreate restores the member from the arguments or from saved state.
 * onActivityCreated gets a fragment-scoped family view model and an activity-scoped navigation
 * model, then registers three observers against the view lifecycle. onStart calls loadData, and
 * the resulting flat emission fills in the image, name, mobile number and warning text. Confirming
 * sends deleteAssociationMember only once a flat has arrived; the delete observer then shows a
 * toast, asks two other screens to refresh and navigates back.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.ui.viewmodels.FamilyAddProfileViewModel;
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory;
import com.selrivo.user.modules.notifications.entity.FamilyMember;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public class MemberDeleteFragment extends CommonBaseFragment {
    private static final String TAG = "MemberDeleteFragment";
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.userImage)
    public CircularImageView userImage;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.userMobile)
    public TextView userMobile;
    @BindView(R.id.confirmButton)
    public Button confirmButton;
    @BindView(R.id.cancelButton)
    public Button cancelButton;
    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;
    @BindView(R.id.deleteWarn)
    public TextView deleteWarn;
    /**
     * Read from the arguments or saved state in onCreate. Every observer and the confirm handler
     * dereference it directly, so it must be set before any of them run.
     */
    public FamilyMember member;
    public NavigationCallbackViewModel navigationViewModel;
    public FamilyAddProfileViewModel familyViewModel;
    /**
     * Holds the latest flat from flatLiveData. It stays null until the first emission, and while
     * it is null the confirm button does nothing.
     */
    public Flat flat;
    /**
     * Null emissions are ignored. Any non-null response hides the progress overlay, and only a
     * failed one also shows its error message as a toast.
     */
    public final Observer<NetworkResponseData> networkResponseObserver = networkResponseData -> {
        String logMessage = "getNetworkResponse: onChanged: " + networkResponseData;
        Log.logger.debug(TAG, logMessage);
        if (networkResponseData != null) {
            progressBarLayout.setVisibility(View.GONE);
            if (!networkResponseData.success) {
                CommonUtility.showCompleteToast(networkResponseData.errorMessage);
            }
        }
    };
    /**
     * Reacts to the result of deleteAssociationMember; a null value is ignored. For types T and F
     * the shared success string gets a "Tenant" or "Family" prefix, and type K uses a separate kid
     * string. Any other type, or a null type, shows no toast, but the refresh posts and back
     * navigation still happen.
     */
    public final Observer<Boolean> deleteFamilyObserver = success -> {
        String logMessage = "getDeleteFamilyData: onChanged: " + success;
        Log.logger.debug(TAG, logMessage);
        if (success != null) {
            progressBarLayout.setVisibility(View.GONE);

            if (member.getUserType() != null) {
                if (member.getUserType().equals("T")) {
                    CommonUtility.showGreenToast("Tenant " + getString(R.string.family_deleted_success));
                } else if (member.getUserType().equals("F")) {
                    CommonUtility.showGreenToast("Family " + getString(R.string.family_deleted_success));
                } else if (member.getUserType().equals("K")) {
                    CommonUtility.showGreenToast(getString(R.string.kid_delete_success));
                }

            }

            // Posts refresh requests, keyed by these screen names, to the activity-scoped
            // navigation model before this screen is popped.
            AppHelpers.postRefreshModel("HouseholdFragment", navigationViewModel);
            AppHelpers.postRefreshModel("ActivityFeedFragment", navigationViewModel);
            popBackStack();
        }
    };
    public Unbinder unbinder;
    /**
     * Runs on each flat emission and fills the whole card from member rather than from the flat.
     * The flat is kept only so the confirm handler can tell that data has loaded.
     */
    public final Observer<Flat> activeFlatObserver = flat -> {
        Log.logger.debug(TAG, AppHelpers.concatFlat("activeFlatObserver: onChanged: ", flat));
        this.flat = flat;
        // Types K and L get a fixed dependent icon. Every other type loads getFimage, and the same
        // drawable resource is passed to both l and v.
        if (!"K".equals(member.getUserType()) && !"L".equals(member.getUserType())) {
            GlideApp.with(AppController.getInstance())
                    .load(member.getFimage())
                    .l(2131232240)
                    .v(2131232240)
                    .into(userImage);

        } else {
            GlideApp.with(AppController.getInstance()).load(R.drawable.ic_dependent).into(userImage);

        }
        // "9999999999" is treated as having no mobile number
        if (TextUtils.isEmpty(member.getFmobile()) || "9999999999".equals(member.getFmobile())) {
            userMobile.setVisibility(View.GONE);
        } else {
            userMobile.setText("" + member.getFmobile());
        }
        // Shows getFname in title case.
        userName.setText(AppHelpers.newBuilderFromString("").append(CommonUtility.toTitleCase(member.getFname())).toString());

        // For example, a type F member with a user id gets member_remove_warn, while the same
        // member with a null getFUserId gets non_member_remove_warn.
        if (member.getFUserId() == null || "K".equals(member.getUserType()) || "L".equals(member.getUserType())) {
            deleteWarn.setText(R.string.non_member_remove_warn);
        } else {
            deleteWarn.setText(R.string.member_remove_warn);
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getHostActivity();
        FlatManageViewModelFactory flatManageViewModelFactory = FlatManageViewModelFactory.instance;
        // The factory's shared instance builds the model scoped to this fragment. Adding the model
        // as a lifecycle observer lets it receive this fragment's lifecycle events.
        familyViewModel = new ViewModelProvider(this, flatManageViewModelFactory).get(FamilyAddProfileViewModel.class);
        getLifecycle().addObserver(familyViewModel);
        // Scoped to the activity, so refresh requests posted here reach other fragments hosted by
        // the same activity.
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        // Drop any earlier registration before observing with the current view lifecycle
        familyViewModel.flatLiveData.removeObserver(activeFlatObserver);
        familyViewModel.flatLiveData.observe(getViewLifecycleOwner(), activeFlatObserver);
        familyViewModel.responseLiveData.removeObserver(networkResponseObserver);
        familyViewModel.responseLiveData.observe(getViewLifecycleOwner(), networkResponseObserver);
        familyViewModel.deleteMemberSuccess.removeObserver(deleteFamilyObserver);
        familyViewModel.deleteMemberSuccess.observe(getViewLifecycleOwner(), deleteFamilyObserver);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments take priority. The saved-state copy is read only when the fragment has no
            // arguments.
            member = getArguments().getParcelable(ARG_PARAM1);
        } else if (savedInstanceState != null) {
            member = savedInstanceState.getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_family_delete_confirmation, container, false);
        if (getHostActivity() != null) {
            getHostActivity();
        }
        // Views must be bound before any observer or click handler touches them. The returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references at the same point where the view-lifecycle observers
        // stop delivering.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key as the argument, so onCreate can read it from either bundle.
        outState.putParcelable(ARG_PARAM1, member);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the flat and refills the card
        // through activeFlatObserver.
        familyViewModel.loadData();
    }

    @OnClick(R.id.baseLayout)
    public void onBaseLayoutClicked() {
        // Tapping the background dismisses with the same non-immediate pop used after a successful
        // delete. Cancel and close use the immediate variant instead.
        popBackStack();
    }

    @OnClick(R.id.cancelButton)
    public void onCancelButtonClicked() {
        popBackStackImmediate();
    }

    @OnClick(R.id.confirmButton)
    public void onConfirmButtonClicked() {
        // With no flat loaded yet, the tap is ignored and no progress overlay appears.
        if (flat != null) {
            progressBarLayout.setVisibility(View.VISIBLE);
            // Sends the logged-in user's id and active flat from the app profile, not the flat
            // field, together with the member's id.
            familyViewModel.deleteAssociationMember(AppController.getInstance().userProfile.getUserid(), AppController.getInstance().userProfile.getActiveFlat(),
                    member.getFMemberId());

            // Maps the user type to a metric role: T or F gives "adult", K gives "kid", and any
            // other or null type leaves the role null. The event is posted as soon as the request
            // is sent, before its result is known.
            String role = null;
            if (member.getUserType() != null) {
                role = member.getUserType().equals("T") || member.getUserType().equals("F") ? "adult" : member.getUserType().equals("K") ? "kid" : null;
            }
            postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("delete", role, null, "done"));

        }
    }

    @OnClick(R.id.closeImageView)
    public void onCloseImageViewClicked() {
        popBackStackImmediate();
    }
}
