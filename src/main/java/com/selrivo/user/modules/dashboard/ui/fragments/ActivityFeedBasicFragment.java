/*
 * Base class for screens that list activity feed cards and act on them. onCreate takes
 * activity-scoped view models (navigation, navigation callbacks, common, home), which are shared
 * with the host and its other fragments. It also creates fragment-scoped ones (feed, invites,
 * reminders, frequent log detail), which each screen owns, and registers these as lifecycle
 * observers. After its view exists, a subclass calls observeViewModels. This routes action results
 * to observers that, like adapterCallback, receive this fragment and read or write its public
 * fields. Screens open others by posting a NavigationModel on navigationViewModel's live data.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import com.selrivo.user.modules.dashboard.entity.FeedRequest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.common.navigation.model.AddVehicleModel;
import com.selrivo.user.common.navigation.model.DeliveryModel;
import com.selrivo.user.common.navigation.model.DorriVanCabModel;
import com.selrivo.user.common.navigation.model.NavigationModel;
import com.selrivo.user.common.navigation.model.VehicleDetailModel;
import com.selrivo.user.common.navigation.model.VisitingHelpApprovalModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.common.ui.ErrorScreenHandler;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.entity.FragmentListData;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;
import com.selrivo.user.modules.dashboard.ui.viewmodels.ActivityFeedViewModel;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory;
import com.selrivo.user.modules.dashboard.ui.viewmodels.HomeViewModel;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.FrequentLogDetailViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationViewModelFactory;
import com.selrivo.user.modules.notifications.ui.viewmodel.ReminderViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.modules.vehicles.entity.VehicleCount;
import com.selrivo.user.modules.visitors.ui.viewmodels.GuestInviteViewModel;
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;

import app.dashboard.listeners.ActivityFeedCalendarObserver;
import app.dashboard.listeners.ActivityFeedCancelObserver;
import app.dashboard.listeners.ActivityFeedErrorCallback;
import app.dashboard.listeners.ActivityFeedFlatObserver;
import app.dashboard.listeners.ActivityFeedInviteEditObserver;
import app.dashboard.listeners.ActivityFeedInviteListObserver;
import app.dashboard.listeners.ActivityFeedInviteObserver;
import app.dashboard.listeners.ActivityFeedParcelErrorObserver;
import app.dashboard.listeners.ActivityFeedNotificationStatusObserver;
import app.dashboard.listeners.ActivityFeedParcelCollectedObserver;
import app.dashboard.listeners.ActivityFeedNotificationFailureObserver;
import app.dashboard.listeners.ActivityFeedReminderSentObserver;
import app.dashboard.listeners.ActivityFeedCaptureErrorObserver;
import app.dashboard.listeners.ActivityFeedUserInfoObserver;
import app.dashboard.listeners.EditSuccessObserver;
import app.dashboard.listeners.InviteDateChangeObserver;

/**
 * Base of the screens that show activity feed cards and act on them (the feed, its pop-up, the
 * reminder screen and the post-approval pop-up). It holds the card state the card actions of
 * ActivityFeedCallback read and write, the view models they call, and the observers that report
 * the results of those actions.
 */
public class ActivityFeedBasicFragment extends CommonBaseFragment {

    /**
     * The flat of this screen, passed to the vehicle screens; null until it is assigned.
     */
    public Flat flat;
    public PreApproveData preApproveData;
    public long startTimeMillis;
    public long endTimeMillis;
    public long pendingRequestId;
    /** The feed query of this screen (flat, date and card-type filters, paging). */
    public final FeedRequest feedRequest = new FeedRequest();
    public boolean isPreApproved;
    public String accessToken;
    public String selectedPhoneNumber;
    /**
     * Has its own value apart from getFragmentTag. Metrics and navigation models use
     * getFragmentTag, which subclasses override.
     */
    public String screenTag = "ActivityFeedFragment";

    /**
     * Activity-scoped view models, fetched in onCreate from the host activity's store, so other
     * fragments of the same activity get the same instances.
     */
    public NavigationViewModel navigationViewModel;
    public NavigationCallbackViewModel navigationCallbackViewModel;
    public CommonBaseViewModel commonBaseViewModel;
    public HomeViewModel homeViewModel;
    /**
     * Fragment-scoped view models: each screen gets its own instance, which survives recreation of
     * this fragment on configuration change.
     */
    public ActivityFeedViewModel activityFeedViewModel;
    public GuestInviteViewModel guestInviteViewModel;
    public ReminderViewModel reminderViewModel;
    public FrequentLogDetailViewModel frequentLogDetailViewModel;

    /**
     * Built when the fragment object is constructed, before onCreate, so every view model field is
     * still null at that point.
     */
    public final ActivityFeedAdapter.AdapterCallback adapterCallback = new ActivityFeedCallback(this);
    /**
     * Null until a subclass with an error layout creates it in onCreateView.
     */
    public ErrorScreenHandler errorScreenHandler;
    public final ErrorScreenHandler.ErrorScreenCallBack errorScreenCallBack = new ActivityFeedErrorCallback(this);

    /**
     * Subclasses return their own name. It labels metric events and is passed as the source to
     * every navigation model built here.
     */
    public String getFragmentTag() {
        return "ActivityFeedFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached; onCreate always runs while it is
        // attached.
        FragmentActivity activity = requireActivity();
        navigationViewModel = new ViewModelProvider(activity).get(NavigationViewModel.class);
        navigationCallbackViewModel = new ViewModelProvider(activity).get(NavigationCallbackViewModel.class);
        commonBaseViewModel = new ViewModelProvider(activity, UserProfileViewModelFactory.getInstance()).get(CommonBaseViewModel.class);
        homeViewModel = new ViewModelProvider(activity, DashboardViewModelFactory.instance).get(HomeViewModel.class);
        activityFeedViewModel = new ViewModelProvider(this, DashboardViewModelFactory.instance).get(ActivityFeedViewModel.class);
        guestInviteViewModel = new ViewModelProvider(this, VisitorViewModelFactory.instance).get(GuestInviteViewModel.class);
        reminderViewModel = new ViewModelProvider(this, NotificationViewModelFactory.instance).get(ReminderViewModel.class);
        frequentLogDetailViewModel = new ViewModelProvider(this, DorriVanViewModelFactory.instance).get(FrequentLogDetailViewModel.class);
        // Each model takes its engine's answers from the event bus while this screen is started.
        getLifecycle().addObserver(activityFeedViewModel);
        getLifecycle().addObserver(guestInviteViewModel);
        getLifecycle().addObserver(reminderViewModel);
        getLifecycle().addObserver(frequentLogDetailViewModel);
    }

    /**
     * Observes the results of the card actions. Each subclass calls it once its view exists.
     */
    public void observeViewModels() {
        // Every call registers new observer objects, so a second call for the same view would
        // deliver each result twice. Observers tied to the view lifecycle are removed when the
        // view is destroyed.
        activityFeedViewModel.currentFlat.observe(getViewLifecycleOwner(), new ActivityFeedFlatObserver(this));
        commonBaseViewModel.getUserInfoLiveData().observe(getViewLifecycleOwner(), new ActivityFeedUserInfoObserver(this));
        activityFeedViewModel.preApproveCancelResult.observe(getViewLifecycleOwner(), new ActivityFeedCancelObserver(this));
        activityFeedViewModel.inviteEditResponse.observe(getViewLifecycleOwner(), new ActivityFeedInviteEditObserver(this));
        activityFeedViewModel.parcelCollectedMessage.observe(getViewLifecycleOwner(), new ActivityFeedParcelCollectedObserver(this));
        activityFeedViewModel.parcelCollectedErrorMessage.observe(getViewLifecycleOwner(), new ActivityFeedParcelErrorObserver(this));
        activityFeedViewModel.captureEventErrorMessage.observe(getViewLifecycleOwner(), new ActivityFeedCaptureErrorObserver(this));
        activityFeedViewModel.notificationResponseStatus.observe(getViewLifecycleOwner(), new ActivityFeedNotificationStatusObserver(this));
        activityFeedViewModel.notificationResponseFailure.observe(getViewLifecycleOwner(), new ActivityFeedNotificationFailureObserver(this));
        activityFeedViewModel.sendReminderResult.observe(getViewLifecycleOwner(), new ActivityFeedReminderSentObserver(this));
        guestInviteViewModel.invitations.observe(getViewLifecycleOwner(), new ActivityFeedInviteListObserver(this));
        navigationCallbackViewModel.getCalendarDialogLiveData().observe(getViewLifecycleOwner(), new ActivityFeedCalendarObserver(this));
        navigationCallbackViewModel.getOnceDateChangeLiveData().observe(getViewLifecycleOwner(), new ActivityFeedInviteObserver(this));
        navigationCallbackViewModel.getFrequentDateChangeLiveData().observe(getViewLifecycleOwner(), new InviteDateChangeObserver(this));
        frequentLogDetailViewModel.notifyMessage.observe(getViewLifecycleOwner(), new EditSuccessObserver(this));
        // Requested after the observers are registered; the flat arrives through currentFlat to
        // ActivityFeedFlatObserver.
        activityFeedViewModel.loadCurrentFlat();
    }

    /**
     * true with a null message shows the loading state, a message shows it as an error and false
     * hides the screen. Screens without an error layout ignore it.
     */
    public void showErrorScreen(boolean show, @Nullable String message) {
        // With no handler, loading and error states are not shown at all, so retry on such a
        // screen gives no visual feedback.
        if (errorScreenHandler != null) {
            errorScreenHandler.showError(show, message);
        }
    }

    /**
     * Records an action on a card: its type, its status and the action taken.
     */
    public void logActivityEvent(String cardType, @Nullable String status, String action) {
        // The metric event is named activity feed. Its map includes getFragmentTag, so the same
        // card action is reported under each subclass's screen name.
        postCustomMetricEvent("activity feed", CommonUtility.buildCardMap(cardType, status, action, getFragmentTag()));
    }

    public FragmentActivity getParentActivity() {
        // Unlike requireActivity, getActivity returns null when detached, so callers must check
        // the result.
        return getActivity();
    }

    /**
     * Opens the pre-approval screen of the card's visitor type with its data, to edit it.
     */
    public void openApprovalScreen(@NonNull PreApproveData data) {
        FragmentActivity activity = requireActivity();
        NavigationModel model;
        // The card type picks the screen: CAB opens the cab screen, DELIVERY a delivery screen
        // with false, and PARCEL the same delivery screen with true. Any other type, including one
        // not listed, opens visiting help approval.
        if (SelriVoConstant.CardType.CAB == data.getCardType()) {
            model = new DorriVanCabModel(getFragmentTag(), activity, data, null);
        } else if (SelriVoConstant.CardType.DELIVERY == data.getCardType()) {
            model = new DeliveryModel(getFragmentTag(), activity, data, null, false);
        } else if (SelriVoConstant.CardType.PARCEL == data.getCardType()) {
            model = new DeliveryModel(getFragmentTag(), activity, data, null, true);
        } else {
            model = new VisitingHelpApprovalModel(getFragmentTag(), activity, data, null);
        }
        // postValue delivers on the main thread later. If several models are posted before
        // delivery, only the last is delivered.
        navigationViewModel.getNavigationLiveData().postValue(model);
    }

    /**
     * Opens the vehicle screen the count is tagged for: adding a vehicle or its details.
     */
    public void updateVehicleCount(@Nullable PreApproveData data, VehicleCount vehicleCount) {
        FragmentActivity activity = requireActivity();
        // Only the tag AddVehicleFragment opens the add screen. Any other tag, including null
        // (equals is called on the constant), opens vehicle details. Both models get the current
        // flat, which may still be null.
        if ("AddVehicleFragment".equals(vehicleCount.getTag())) {
            navigationViewModel.getNavigationLiveData().postValue(new AddVehicleModel(getFragmentTag(), activity, vehicleCount, flat));
        } else {
            navigationViewModel.getNavigationLiveData().postValue(new VehicleDetailModel(getFragmentTag(), activity, vehicleCount, flat));
        }
    }

    /**
     * Shows the card's image slides, titled with the card's title.
     */
    public void showSlideShows(ActivityFeedUI activityFeedUI) {
        // The title and slides go to the activity-scoped CommonBaseViewModel, where whoever
        // observes its fragment list shows them.
        commonBaseViewModel.setFragmentList(new FragmentListData<>(activityFeedUI.getTitle(), activityFeedUI.getSlideShowsData()));
    }

    /**
     * Closes this screen if it is still shown.
     */
    public void condDismiss() {
        // Popping the back stack when not added would throw, so a late result after leaving the
        // screen is ignored.
        if (isAdded()) {
            popBackStackImmediate();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Adds nothing to the superclass; subclasses do their wiring in their own override.
        super.onViewCreated(view, savedInstanceState);
    }
}
