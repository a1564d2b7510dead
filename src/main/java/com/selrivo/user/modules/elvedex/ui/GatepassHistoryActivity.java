/*
 * Shows a paged list of items given to one household helper, fetched through a view model and
 * appended to a RecyclerView adapter that has a profile header and a loader footer. onCreate reads
 * the helper profile, registers the observers, requests page zero, then builds the adapter and a
 * scroll listener that asks for the next page near the bottom. Both observers branch on
 * pageNumber: page zero drives the full-screen progress and zero state, and later pages drive the
 * footer's spinner, error text and retry. The counters pageNumber, totalCount and loadedCount are
 * shared by the observers, the scroll listener, the retry callback and onRefresh. Tapping an item
 * or the give layout packs a PreApproveData into a Bundle and posts it to the navigation live
 * data.
 */
package com.selrivo.user.modules.elvedex.ui;

import com.selrivo.user.common.navigation.model.GatepassModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.elvedex.entity.GatepassHistory;
import com.selrivo.user.modules.elvedex.entity.GivenItem;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.interfaces.IErrorLoaderRetry;
import com.selrivo.user.modules.elvedex.interfaces.IGatepassHistoryClickCallback;
import com.selrivo.user.modules.elvedex.ui.viewmodel.GatepassHistoryViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.GatepassHistoryViewModelFetchTask;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.utilities.logging.Log;

import java.util.List;

public class GatepassHistoryActivity extends MgBaseActivity {
    @BindView(R.id.gatepass_history_list)
    public RecyclerView gatepassHistoryList;

    @BindView(R.id.zeroImageView)
    public ImageView zeroImageView;

    @BindView(R.id.zeroDataTitle)
    public TextView zeroDataTitle;

    @BindView(R.id.zeroDataDesc)
    public TextView zeroDataDesc;

    @BindView(R.id.zeroDataView)
    public ConstraintLayout zeroDataLayout;

    @BindView(R.id.container_zero_layout)
    public ConstraintLayout containerZeroLayout;
    @BindView(R.id.give_layout)
    public LinearLayout givelayout;
    /**
     * Read under the "preApprove" key from saved state or the launching intent and may be null, in
     * which case the adapter gets mode 300 and the give layout stays hidden.
     */
    public HelpProfilePojo helpProfile;
    public GivenItemGatePassAdapter adapter;

    public GatepassHistoryViewModel viewModel;
    /**
     * Makes sure the layout animation is attached only once, on the first append.
     */
    public boolean animationPlayed;

    @Override
    public void onRetry() {
        // Retry the operation when it fails (to refetch data)
        fetchHistory();
    }

    /**
     * Requests the page at pageNumber with a page size of 10, and the answer comes back later
     * through gatepassHistoryLiveData or gatepassError. On later pages the footer's error text is
     * hidden because it may still show a failed attempt, and the footer is skipped while
     * footerHolder is still null, which it is until the adapter binds the footer.
     */
    public final void fetchHistory() {
        // Show loading footer when pageNumber is not 0 (for subsequent loads)
        if (pageNumber == 0) {
            showProgress(true, null); // Show main progress bar
        } else {
            // Show loading footer
            if (adapter != null && adapter.footerHolder != null) {
                adapter.footerHolder.loaderLayout.setVisibility(View.VISIBLE);
                adapter.footerHolder.progressBar.setVisibility(View.VISIBLE);
                adapter.footerHolder.errorMessage.setVisibility(View.GONE);
            }
        }
        String dhId = helpProfile.getDhelpid();
        // The fetch task runs on the view model's businessExecutor, so this method returns before
        // any result is delivered.
        viewModel.businessExecutor.execute(new GatepassHistoryViewModelFetchTask(viewModel, new String[]{dhId}, "P",
                "0", pageNumber, 10)); // Load current page
    }

    public final void hideZeroState() {
        containerZeroLayout.setVisibility(View.GONE);
        zeroDataLayout.setVisibility(View.GONE);
    }

    /**
     * When item is null (the give layout) only the profile fields and flags are filled in. When an
     * item is present, its gatepass fields are copied and a missing editable flag becomes "0".
     * isGiveNew sets IsGiveSomthing to "1", forces editable to "0" and adds the helper's passcode
     * when there is one. An item tap passes false, so IsGiveSomthing is "0" and editable comes
     * from the item.
     */
    public final void openGivePass(GivenItem item, boolean isGiveNew) {
        PreApproveData preapprovePojo = new PreApproveData();
        if (item != null) {
            preapprovePojo.setGatepassTimestamp(item.getTimestamp());
            preapprovePojo.setGatepassMessage(item.getMessage());
            preapprovePojo.setGatepassId(item.getGmid());
            if (item.getPic() != null) {
                preapprovePojo.setGatepassPic(item.getPic());
            }
            preapprovePojo.setGatepassGivenBy(item.getGivenBy());
            if (item.getIsEditable() != null) {
                preapprovePojo.setIsEditableGatepass(item.getIsEditable());
            } else {
                preapprovePojo.setIsEditableGatepass("0");
            }
        }
        preapprovePojo.setProfileImage(helpProfile.getDimage());
        preapprovePojo.setDailyHelpName(helpProfile.getDhelpname());
        preapprovePojo.setDailyHelpTypeName(helpProfile.getDhelptypename());
        if (isGiveNew) {
            preapprovePojo.setIsGiveSomthing("1");
            preapprovePojo.setIsEditableGatepass("0");
            if (helpProfile != null && helpProfile.getPasscode() != null) {
                preapprovePojo.setPasscode(helpProfile.getPasscode());
            }
        } else {
            preapprovePojo.setIsGiveSomthing("0");
        }
        preapprovePojo.setIsGatepassDirectEdit("0");
        preapprovePojo.setCardType(SelriVoConstant.CardType.DAILYHELP);
        Bundle gatepassArgs = new Bundle();
        gatepassArgs.putParcelable("preApprove", preapprovePojo);
        // Navigation is not started here: a GatepassModel carrying the Bundle is posted, and
        // whoever observes navigationLiveData acts on it.
        navigationViewModel.navigationLiveData.postValue(new GatepassModel("GatepassHistoryActivity", GatepassHistoryActivity.this, gatepassArgs));
    }

    /**
     * Used both when the first page is empty and when the first load fails.
     */
    public final void showZeroState() {
        containerZeroLayout.setVisibility(View.VISIBLE);
        zeroDataLayout.setVisibility(View.VISIBLE);
        zeroDataTitle.setText("No items given to this House help");
        zeroImageView.setImageResource(R.drawable.ic_no_data_given_items);
        zeroDataDesc.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // ================= Pagination : Start ====================
    public int pageNumber = 0;
    /**
     * The scroll listener and retry request more only while loadedCount < totalCount, and
     * lastCount holds the size of the latest page.
     */
    public int totalCount = 0;
    public int lastCount = 0;
    public int loadedCount = 0;
    // End

    // ================ Observers=========================
    public final Observer<GatepassHistory> historyObserver = new Observer<GatepassHistory>() {
        @Override
        public void onChanged(@Nullable GatepassHistory history) {
            // A non-null history first hides any zero state left over from an earlier failed load.
            if (history != null) {
                hideZeroState();

                // First page
                if (pageNumber == 0) {
                    showProgress(false, null); // Hide main progress bar
                    // An empty first page skips applyHistoryPage, so loadedCount and totalCount
                    // stay 0 and the scroll listener never asks for more.
                    if (history.getCount() == 0) {
                        showZeroState();
                    } else {
                        hideZeroState();
                        applyHistoryPage(history);
                        appendItems(history.getGivenItems());
                    }
                } else {
                    // For subsequent pages (pageNumber > 0), hide footer loader first
                    if (adapter != null && adapter.footerHolder != null) {
                        adapter.footerHolder.hideLoader();
                    }

                    // Append new items to existing list
                    applyHistoryPage(history);
                    appendItems(history.getGivenItems());
                }
            }
        }
    };
    // ===============End========================

    public final void applyHistoryPage(GatepassHistory history) {
        // pageNumber is taken from the response, so the server's page number replaces the local
        // increment. For example, pages reporting counts 10, 10 and 3 with totalCount 23 take
        // loadedCount to 10, 20 and 23, after which loadedCount < totalCount stops further
        // requests.
        totalCount = history.getTotalCount();
        pageNumber = history.getPageNumber();
        lastCount = history.getCount();
        loadedCount += lastCount;
    }

    /**
     * Does nothing while adapter is null, which it is until onCreate builds it after the first
     * fetch has been queued.
     */
    public final void appendItems(List<GivenItem> items) {
        if (adapter == null)
            return;
        if (!animationPlayed) {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,
                    R.anim.layout_enter_anim_from_bottom);
            gatepassHistoryList.setLayoutAnimation(controller);
            animationPlayed = true;
        }
        // Example: in mode 303 with 10 items already shown, previousItemCount is 10, so a new page
        // of 10 is announced at positions 11 to 20, with the header at position 0.
        adapter.items.addAll(items);
        // Notifies from the previously notified size (after the header row in mode 303), then
        // stores the new size so the next page starts after it.
        adapter.notifyItemRangeInserted(adapter.previousItemCount + (adapter.mode == 303 ? 1 : 0), items.size());
        adapter.previousItemCount = adapter.items.size();
    }

    static {
        // Runs once when the class loads, before any instance inflates layouts, and lets AppCompat
        // load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gatepass_history);
        // Binding has to follow setContentLayout, because the view lookups need the inflated
        // layout, and every bound field stays null before it.
        ButterKnife.bind(this);

        // Saved state wins over the intent, so a recreated activity keeps the profile written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            helpProfile = savedInstanceState.getParcelable("preApprove");
        } else {
            helpProfile = getIntent().getParcelableExtra("preApprove");
        }
        // Scoped to this activity through the factory, so the same view model is returned after a
        // configuration change.
        viewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance)
                .get(GatepassHistoryViewModel.class);
        getLifecycle().addObserver(viewModel);
        // On the bus now: onCreate asks for the pass history below, and an answer before onStart would be lost.
        viewModel.onStart(this);
        // Observers are tied to this activity's lifecycle, so values are only delivered while it
        // is started.
        viewModel.gatepassHistoryLiveData.observe(this, historyObserver);
        viewModel.gatepassError.observe(this, errorObserver);
        givelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGivePass(null, true);
            }
        });
        // Pagination Related
        // Reset page number to 0 for first load
        pageNumber = 0;
        fetchHistory(); // Load first page
        // end
        adapter = new GivenItemGatePassAdapter(this, retryCallback, clickCallback);
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter.isHistoryMode = true;
        if (helpProfile != null) {
            // With a profile the adapter uses mode 303 and gets the profile for its header, and
            // appendItems shifts insert positions by one in that mode.
            adapter.mode = 303;
            adapter.profile = helpProfile;
        } else {
            adapter.mode = 300;
        }
        gatepassHistoryList.setAdapter(adapter);
        gatepassHistoryList.setLayoutManager(manager);

        gatepassHistoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Calls with no vertical movement, such as those caused by layout changes, are
                // ignored.
                if (dy == 0) {
                    return;
                }

                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = manager.getItemCount();
                firstVisibleItem = manager.findFirstVisibleItemPosition();

                // loading starts true and is cleared only once the item count grows past
                // previousTotal, meaning the requested page has been inserted, which blocks
                // duplicate requests in between.
                if (loading && totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
                // Fires when the first visible position is within visibleThreshold of the last
                // screenful. For example, with 22 items, 8 on screen and the first visible at 10:
                // 22 - 8 = 14 <= 10 + 5.
                if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem + visibleThreshold) {
                    Log.INSTANCE.log("GatepassHistoryActivity", "Bottom Pagination");
                    // loading is set again only when a request is actually made, so reaching the
                    // end with nothing left keeps the listener armed.
                    if (loadedCount < totalCount) {
                        pageNumber++;
                        fetchHistory();
                        loading = true;
                    }
                }
            }
        });
        // The give layout appears only when a profile exists, it has a hired date and getInout()
        // equals 1.
        if (helpProfile == null) {
            givelayout.setVisibility(View.GONE);
        } else if (helpProfile.getHiredDate() == null) {
            givelayout.setVisibility(View.GONE);
        } else {
            final int inout = helpProfile.getInout();
            if (1 == inout) {
                givelayout.setVisibility(View.VISIBLE);
            } else {
                givelayout.setVisibility(View.GONE);
            }
        }
    }

    public final Observer<String> errorObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String errorMessage) {
            // A failed first page looks the same as an empty one. On later pages the footer shows
            // the message in place of the spinner, and tapping that text calls retryCallback.
            if (errorMessage != null) {
                // Handle error based on whether this is initial load or pagination
                if (pageNumber == 0) {
                    // Initial load failed - show zero state
                    showProgress(false, null); // Hide main progress bar
                    showZeroState();
                } else {
                    // Pagination loading failed - show error in footer with retry
                    hideZeroState();
                    if (adapter != null && adapter.footerHolder != null) {
                        adapter.footerHolder.loaderLayout.setVisibility(View.VISIBLE);
                        adapter.footerHolder.progressBar.setVisibility(View.GONE);
                        adapter.footerHolder.errorMessage.setVisibility(View.VISIBLE);
                        adapter.footerHolder.errorMessage.setText(errorMessage);
                    }
                }
            }
        }
    };

    //==================callback============================

    public final IGatepassHistoryClickCallback clickCallback = new IGatepassHistoryClickCallback() {
        @Override
        public void onItemClick(GivenItem item) {
            openGivePass(item, false);
        }
    };

    public final IErrorLoaderRetry retryCallback = new IErrorLoaderRetry() {
        @Override
        public void retry() {
            // Load more when retry is clicked for pagination
            if (loadedCount < totalCount) {
                fetchHistory();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key onCreate reads, so the profile survives recreation.
        outState.putParcelable("preApprove", helpProfile);
    }

    /**
     * Scroll-tracking state for the listener: previousTotal is the item count seen when the last
     * load finished, and visibleThreshold is how many rows from the end trigger loading.
     */
    public int totalItemCount;
    public int firstVisibleItem, visibleItemCount, previousTotal = 0;
    public boolean loading = true;
    public int visibleThreshold = 5;
    /**
     * Set only by onRefresh and reported back to the caller in finish.
     */
    public boolean isGatepassUpdated = false;

    @Override
    public void finish() {
        // Every finish sets result code 1100 with the IsGatepassUpdated extra, whether or not
        // anything changed.
        Intent intent = new Intent();
        intent.putExtra("IsGatepassUpdated", isGatepassUpdated);
        this.setResult(1100, intent);
        super.finish();
    }

    /**
     * Resets the paging counters and the scroll guard so the reload behaves like a first load.
     * Clearing items and previousItemCount makes the next append start at the top. totalCount is
     * not reset here; the first new response overwrites it.
     */
    public void onRefresh(boolean isRefreshCalled) {
        if (isRefreshCalled) {
            isGatepassUpdated = true;
            // Reset pagination and reload data
            pageNumber = 0;
            loadedCount = 0;
            previousTotal = 0;
            loading = true;
            if (adapter != null) {
                adapter.items.clear();
                adapter.previousItemCount = 0;
                adapter.notifyDataSetChanged();
            }
            fetchHistory();
        }
    }
}
