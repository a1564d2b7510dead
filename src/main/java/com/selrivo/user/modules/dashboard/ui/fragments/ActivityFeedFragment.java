/*
 * Shows the current flat's activity feed in a list and keeps it in step with the view models. User
 * actions and observed LiveData lead to refreshFeed, which clears the list and the paging fields
 * of the shared feedRequest and asks activityFeedViewModel for the feed. showFeed then appends
 * each result. The card type and date filters live in the same feedRequest, so they survive a
 * reset until setFilterApplied(false) clears them. Views and the adapter are built in onCreateView
 * before onViewCreated attaches any observer.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.entity.Company;
import com.selrivo.user.common.navigation.model.ActivityFeedFilter;
import com.selrivo.user.common.navigation.model.CalendarDialogData;
import com.selrivo.user.common.navigation.model.CalendarModel;
import com.selrivo.user.common.navigation.model.CardTypeBottomDialogModel;
import com.selrivo.user.common.ui.ErrorScreenHandler;
import com.selrivo.user.databinding.LayoutErrorScreenBinding;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.entity.FeedRequest;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;
import com.selrivo.user.modules.dashboard.ui.viewmodels.FeedSuccessData;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.CommonUtility;

import java.util.ArrayList;

import app.dashboard.listeners.ActivityFeedAddHomeClick;
import app.dashboard.listeners.ActivityFeedNetworkResultObserver;
import app.dashboard.listeners.ActivityFeedRefreshListener;
import app.dashboard.listeners.ActivityFeedResetClickListener;
import app.dashboard.listeners.ActivityFeedStringObserver;
import app.dashboard.listeners.ActivityFeedStringObserverChecked;
import app.dashboard.listeners.ActivityFeedStringObserverSimple;
import app.dashboard.listeners.ActivityFeedDateFilterClick;
import app.dashboard.listeners.ActivityFeedTypeFilterClick;

/**
 * The activity feed of the active home: its cards, newest first, with their actions
 * (ActivityFeedCallback), a date and a card type filter, and pull to refresh.
 */
public class ActivityFeedFragment extends ActivityFeedBasicFragment {

    /**
     * The cards on screen; resetFeed and showFeed change this list and then notify the adapter.
     */
    public final ArrayList<ActivityFeedUI> feedItems = new ArrayList<>();
    public ActivityFeedAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    /**
     * The reset-filter button, shown after setFilterApplied(true) and hidden by
     * setFilterApplied(false).
     */
    public View resetFilter;
    /**
     * The add-home button, shown only while onActiveFlat receives no flat.
     */
    public View addHome;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_feed, container, false);
        errorScreenHandler = new ErrorScreenHandler(errorScreenCallBack, LayoutErrorScreenBinding.bind(view.findViewById(R.id.lErrorScreen)));
        RecyclerView list = view.findViewById(R.id.feedList);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is built over feedItems, so later changes to that list are announced with
        // notifyDataSetChanged rather than by passing in a new list.
        adapter = new ActivityFeedAdapter(feedItems, requireContext(), adapterCallback);
        list.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.feedRefreshLayout);
        refreshLayout.setOnRefreshListener(new ActivityFeedRefreshListener(this));
        resetFilter = view.findViewById(R.id.feedResetFilter);
        resetFilter.setOnClickListener(new ActivityFeedResetClickListener(this));
        addHome = view.findViewById(R.id.feedAddHome);
        addHome.setOnClickListener(new ActivityFeedAddHomeClick(this));
        view.findViewById(R.id.feedDateFilter).setOnClickListener(new ActivityFeedDateFilterClick(this));
        view.findViewById(R.id.feedTypeFilter).setOnClickListener(new ActivityFeedTypeFilterClick(this));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModels();
        activityFeedViewModel.feedSuccessData.observe(getViewLifecycleOwner(), this::showFeed);
        activityFeedViewModel.feedErrorMessage.observe(getViewLifecycleOwner(), new ActivityFeedStringObserver(this));
        activityFeedViewModel.meFeedErrorMessage.observe(getViewLifecycleOwner(), new ActivityFeedStringObserverSimple(this));
        activityFeedViewModel.captureEventErrorMessage.observe(getViewLifecycleOwner(), new ActivityFeedStringObserverChecked(this));
        activityFeedViewModel.hireDailyHelpResult.observe(getViewLifecycleOwner(), new ActivityFeedNetworkResultObserver(this));
        // A card action that changed the feed asks for a reload through the home view model.
        homeViewModel.tagValue.observe(getViewLifecycleOwner(), tag -> refreshFeed());
        navigationCallbackViewModel.getActivityFeedFilterLiveData().observe(getViewLifecycleOwner(), this::applyTypeFilter);
        activityFeedViewModel.currentFlat.observe(getViewLifecycleOwner(), this::onActiveFlat);
    }

    /**
     * The first flat loads the feed; without a home the user is offered to add one.
     */
    public void onActiveFlat(@Nullable Flat activeFlat) {
        // Example: a null flat shows the add-home button and loads nothing.
        addHome.setVisibility(activeFlat == null ? View.VISIBLE : View.GONE);
        // The empty check stops a repeated flat emission from reloading a feed that is already
        // shown; a new flat arriving while cards are shown does not reload here either.
        if (activeFlat != null && feedItems.isEmpty()) {
            refreshFeed();
        }
    }

    /**
     * Forgets the shown cards and the paging position, keeping the filters.
     */
    public void resetFeed() {
        feedItems.clear();
        // The adapter stays null until onCreateView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A null card number and last day id ask for the first page; date and card type stay set,
        // so filters carry over to the reload.
        feedRequest.setCardNumber(null);
        feedRequest.setLastDayId(null);
        // When flat or the user profile is null, the request keeps whatever flat or user id it
        // already held.
        if (flat != null) {
            feedRequest.setFlatId(flat.getFlatId());
        }
        UserProfile profile = AppController.getInstance().getUserProfile();
        if (profile != null) {
            feedRequest.setUserId(profile.getUserid());
        }
    }

    /**
     * Reloads the feed from its first page.
     */
    public void refreshFeed() {
        resetFeed();
        // showErrorScreen is called with true before the request and with false in showFeed once a
        // result arrives.
        showErrorScreen(true, null);
        // A successful reply comes back through feedSuccessData, which onViewCreated routes to
        // showFeed.
        activityFeedViewModel.getActivityFeed(feedRequest);
    }

    public void showFeed(@Nullable FeedSuccessData data) {
        // This runs even for null data, so the refresh spinner always stops.
        showErrorScreen(false, null);
        refreshLayout.setRefreshing(false);
        if (data != null && data.feedItems != null) {
            // Items are appended, not swapped in; refreshFeed clears the list first, so a reload
            // does not duplicate cards.
            feedItems.addAll(data.feedItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clearing the filters shows the whole feed again; the reset button shows while one is set.
     */
    public void setFilterApplied(boolean applied) {
        resetFilter.setVisibility(applied ? View.VISIBLE : View.GONE);
        // Clearing resets the list and paging but sends no request by itself.
        if (!applied) {
            feedRequest.setDate(null);
            feedRequest.setCardType(null);
            resetFeed();
        }
    }

    /**
     * "D" picks a day to show, "T" a card type.
     */
    public void selectFeedType(String type) {
        // Any type other than "D" or "T" does nothing.
        if ("D".equals(type)) {
            // The calendar dialog is requested through the navigation LiveData; postValue may be
            // called from any thread.
            navigationViewModel.getNavigationLiveData().postValue(new CalendarModel(getFragmentTag(), requireActivity(),
                    new CalendarDialogData("D", pendingRequestId)));
        } else if ("T".equals(type)) {
            // The card types the active home offers, in the order applyTypeFilter indexes them.
            ArrayList<Company> types = new ArrayList<>();
            // With no flat, null is passed to parseCategoryList.
            for (String cardType : CommonUtility.parseCategoryList(flat != null ? flat.activeFilters : null)) {
                // The same card type string fills both of the first two Company arguments.
                types.add(new Company(cardType, cardType, null, null, false));
            }
            navigationViewModel.getNavigationLiveData().postValue(new CardTypeBottomDialogModel(getFragmentTag(), requireActivity(), types));
        }
    }

    /**
     * The picked position indexes the card types the active home offers.
     */
    public void applyTypeFilter(@Nullable ActivityFeedFilter filter) {
        // A null filter or a missing flat leaves the request and the list untouched.
        if (filter == null || flat == null) {
            return;
        }
        ArrayList<String> types = CommonUtility.parseCategoryList(flat.activeFilters);
        // Example: if the parsed types are [A, B, C], filter type 1 selects B, while -1 or 3 is
        // ignored and the feed stays as it is.
        if (filter.getFilterType() >= 0 && filter.getFilterType() < types.size()) {
            // The card type is set before refreshFeed because resetFeed keeps it, so the first
            // page already comes back filtered.
            feedRequest.setCardType(types.get(filter.getFilterType()));
            setFilterApplied(true);
            refreshFeed();
        }
    }
}
