/*
 * Shows a group of visitors waiting under one card, loaded through the feed view model and feed
 * query inherited from ActivityFeedBasicFragment. onCreate copies the group, card, validation id,
 * reply address and footer flag from the arguments, or from saved state under the same keys that
 * onSaveInstanceState writes. onCreateView builds the list, the error screen and the approve/deny
 * footer. onViewCreated registers the observers and then calls retry, which clears the list, shows
 * the loading state and requests the feed. showVisitors takes each feed result. The listeners are
 * given the fragment itself and act on its public fields and methods.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.ErrorScreenHandler;
import com.selrivo.user.databinding.MultipleVisitorFragmnetBinding;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.entity.FeedRequest;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedBasicFragment;
import com.selrivo.user.modules.dashboard.ui.viewmodels.FeedSuccessData;

import java.util.ArrayList;

import dashboard.ui.listeners.VisitorApproveAllClickListener;
import dashboard.ui.listeners.VisitorDenyAllClickListener;
import dashboard.ui.listeners.VisitorRefreshListener;
import dashboard.ui.listeners.VisitorResponseCallbackObserver;
import dashboard.ui.listeners.VisitorResponseObserver;
import dashboard.ui.listeners.VisitorRetryClickListener;
import dashboard.ui.listeners.VisitorStringObserver;

/**
 * Several visitors waiting at the gate under one card: their cards, each with its own actions, and
 * approve all / deny all when the card can be approved. The arguments name the group (table_id),
 * the card (card_id) and, for an approvable card, the validation id and the reply address.
 */
public class MultipleVisitorFragment extends ActivityFeedBasicFragment {

    /**
     * Set in onCreateView; showVisitors reads it, and its observer is tied to the view lifecycle,
     * so it only runs while the binding exists.
     */
    public MultipleVisitorFragmnetBinding binding;
    /**
     * The adapter is given this same list, so it is changed in place with clear and addAll, and
     * each change is followed by notifyDataSetChanged.
     */
    public final ArrayList<ActivityFeedUI> visitors = new ArrayList<>();
    public ActivityFeedAdapter adapter;
    /** The reply address the approve/deny answer goes to. */
    public String visitorIds;
    /** The validation id of the waiting visitors. */
    public String requestId;
    /**
     * Whether the approve all / deny all footer is shown; false when the argument is missing.
     */
    public boolean actionButton;

    @Override
    public String getFragmentTag() {
        return "MultipleVisitorFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist, the saved bundle is not read. Both sources use the keys written in
        // onSaveInstanceState, so those keys must stay the same in both places.
        Bundle args = getArguments() != null ? getArguments() : savedInstanceState;
        if (args != null) {
            // The group id goes into the feed query as its parent guest id, and the card id as its
            // card id, so retry asks for this group's feed.
            feedRequest.setParentGuestId(args.getString("table_id"));
            feedRequest.setCardId(args.getString("card_id"));
            requestId = args.getString("validation_id");
            visitorIds = args.getString("preapprove_data");
            actionButton = args.getBoolean("action_button", false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("table_id", feedRequest.getParentGuestId());
        outState.putString("card_id", feedRequest.getCardId());
        outState.putString("validation_id", requestId);
        outState.putString("preapprove_data", visitorIds);
        outState.putBoolean("action_button", actionButton);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MultipleVisitorFragmnetBinding.inflate(inflater, container, false);
        // showErrorScreen does nothing while errorScreenHandler is null, so it must be created
        // here, before retry in onViewCreated shows the loading state.
        errorScreenHandler = new ErrorScreenHandler(errorScreenCallBack, binding.errorScreen);
        binding.errorScreen.retryButton.setOnClickListener(new VisitorRetryClickListener(this));
        binding.visitorList.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ActivityFeedAdapter(visitors, requireContext(), adapterCallback);
        binding.visitorList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new VisitorRefreshListener(this));
        View footer = binding.getRoot().findViewById(R.id.footerLayout);
        // Hidden unless the arguments marked the card as approvable.
        footer.setVisibility(actionButton ? View.VISIBLE : View.GONE);
        footer.findViewById(R.id.approveAllButton).setOnClickListener(new VisitorApproveAllClickListener(this));
        footer.findViewById(R.id.denyAllButton).setOnClickListener(new VisitorDenyAllClickListener(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs getViewLifecycleOwner, so it runs here rather than in onCreate; it also starts
        // loading the current flat.
        observeViewModels();
        activityFeedViewModel.feedSuccessData.observe(getViewLifecycleOwner(), this::showVisitors);
        activityFeedViewModel.feedErrorMessage.observe(getViewLifecycleOwner(), new VisitorStringObserver(this));
        activityFeedViewModel.notificationResponseFailure.observe(getViewLifecycleOwner(), new VisitorResponseObserver(this));
        activityFeedViewModel.notificationResponseStatus.observe(getViewLifecycleOwner(), new VisitorResponseCallbackObserver(this));
        // Runs on every view creation, so returning to this screen reloads the group from an empty
        // list.
        retry();
    }

    /** Forgets the shown visitors. */
    public void resetData() {
        visitors.clear();
        // adapter is null before onCreateView, so resetData can be called before the view exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Loads the group's visitors again. */
    public void retry() {
        resetData();
        // true with a null message means the loading state, not an error.
        showErrorScreen(true, null);
        activityFeedViewModel.getActivityFeed(feedRequest);
    }

    public void showVisitors(@Nullable FeedSuccessData data) {
        // Clears the loading state and the pull-to-refresh spinner even when the result carries no
        // items.
        showErrorScreen(false, null);
        binding.refreshLayout.setRefreshing(false);
        // A null result or null items keeps the current list. After retry that list is empty, so
        // the empty text and image are shown.
        if (data != null && data.feedItems != null) {
            visitors.clear();
            visitors.addAll(data.feedItems);
            adapter.notifyDataSetChanged();
        }
        boolean empty = visitors.isEmpty();
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.emptyImage.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
