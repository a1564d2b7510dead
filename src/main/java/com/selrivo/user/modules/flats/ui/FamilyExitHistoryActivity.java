/*
 * Shows a paged, scrollable list of exit visits for one member, with a loader, an error state and
 * an empty state. The member's id, name, image and passcode come from saved state, the launching
 * intent or a later intent. The name, image and passcode go to the adapter, and the id goes with
 * each fetch. loadExits queues a VisitHistoryTask on the view model's executor with the id of the
 * last loaded visit. visitsObserver appends each delivered page to the shared visits list and
 * records the new last id, which the scroll listener relies on to ask for the next page, while
 * statusObserver switches between loader, error message and list.
 */
package com.selrivo.user.modules.flats.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.flats.entity.Visit;
import com.selrivo.user.modules.flats.ui.adapters.KidsExitHistoryAdapter;
import com.selrivo.user.modules.flats.ui.viewmodels.FamilyExitHistoryViewModel;
import com.selrivo.user.modules.flats.ui.viewmodels.VisitHistoryTask;
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;

public class FamilyExitHistoryActivity extends MgBaseActivity {
    @BindView(R.id.listViewFamilyExitHistory)
    public RecyclerView mListView;
    @BindView(R.id.content_loader)public ConstraintLayout contentLoader;
    @BindView(R.id.zeroImageView)
    public ImageView zeroImageView;
    @BindView(R.id.zeroDataTitle)
    public TextView zeroDataTitle;
    @BindView(R.id.zeroDataDesc)
    public TextView zeroDataDesc;
    @BindView(R.id.zeroDataView)
    public ConstraintLayout zeroDataLayout;
    @BindView(R.id.warning_message)
    public TextView warningMessage;
    public FamilyExitHistoryViewModel viewModel;
    public KidsExitHistoryAdapter adapter;
    public LinearLayoutManager layoutManager;
   /**
    * Id of the last visit appended; null means no page has arrived since the last refresh, so the
    * next fetch starts from the beginning.
    */
   public String lastVisitId = null;
   /**
    * The same list object is handed to the adapter, so this activity changes the rows by appending
    * to or clearing this list and then calling a notify method.
    */
   public List<Visit> visits = new ArrayList<>();
   public RecyclerView.OnScrollListener scrollListener;
   /**
    * Set by onNewIntent so that the following onStart skips the load which onNewIntent has already
    * started.
    */
   public boolean fromNewIntent = false;
   /**
    * memberId is sent with every fetch; the other three are only passed to the adapter.
    */
   public String memberId = null, memberName, memberImage, memberPasscode;

    static {
        // Runs once when the class loads and enables vector drawables from resources for the whole
        // process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.logger.log("FamilyExitHistoryActivity", "onCreate");
        // check for valid user
        if(AppController.getInstance().userProfile == null)
            return;

        // Reached only with a user profile; the early return above skips the layout, view binding,
        // adapter and view model setup.
        setContentLayout(R.layout.activity_family_exit_history);
        ButterKnife.bind(this);
        // Saved state takes priority over the intent, so a recreated activity keeps the member it
        // was showing; with no extras all four values stay null.
        if(savedInstanceState != null) {
            memberId = savedInstanceState.getString("memberId");
            memberName = savedInstanceState.getString("memberName");
            memberImage = savedInstanceState.getString("memberImage");
            memberPasscode = savedInstanceState.getString("memberPasscode");
        } else {
            Intent intent = getIntent();

            if(intent != null  && intent.getExtras() !=null) {
                memberId = intent.getStringExtra("memberId");
                memberName = intent.getStringExtra("memberName");
                memberImage = intent.getStringExtra("memberImage");
                memberPasscode = intent.getStringExtra("memberPasscode");
            }
        }
       setTitle("Exit Log");

        adapter = new KidsExitHistoryAdapter(this, visits);
        adapter.mode = 301;
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        adapter.name = memberName;
        adapter.imageUrl = memberImage;
        adapter.passcode = memberPasscode;
        adapter.notifyDataSetChanged();

        FlatManageViewModelFactory factory =
                FlatManageViewModelFactory.instance;
        // ViewModelProvider keeps the view model across configuration changes; adding it as a
        // lifecycle observer lets it follow this activity's lifecycle.
        viewModel = new ViewModelProvider(this, factory).get(FamilyExitHistoryViewModel.class);

        getLifecycle().addObserver(viewModel);
        // Both observers are bound to this activity's lifecycle, so updates reach them only while
        // it is at least started.
        viewModel.visits.observe(this, visitsObserver);
        viewModel.listMetaLiveData.observe(this, statusObserver);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.logger.log("FamilyExitHistoryActivity", "onStart");
        // Loads from scratch only when nothing has loaded yet and no new intent has just started a
        // load, so returning to the screen keeps the pages already shown. After onNewIntent this
        // branch only clears the flag.
        if (lastVisitId == null && !fromNewIntent) {
            loadExits(true);
        }else {
            fromNewIntent = false;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Intent newintent = getIntent();

        // A new intent without extras keeps the current member but still reloads the list.
        if (newintent != null && newintent.getExtras() != null) {
            memberId = newintent.getStringExtra("memberId");
            memberName = newintent.getStringExtra("memberName");
            memberImage = newintent.getStringExtra("memberImage");
            memberPasscode = newintent.getStringExtra("memberPasscode");
            adapter.name = memberName;
            adapter.imageUrl = memberImage;
            adapter.passcode = memberPasscode;
        }
        fromNewIntent = true;
        loadExits(true);
    }

    /**
     * With isRefresh true this clears the list and the paging position and installs a fresh scroll
     * listener; with false it asks for the page after lastVisitId and keeps the current listener.
     */
    public final void loadExits(boolean isRefresh) {
        if (isRefresh) {
            // Reset the data for pagination
            lastVisitId = null;
            visits.clear();
            adapter.notifyDataSetChanged();
            // Dropping the old listener discards its previousTotal and loading state, which still
            // hold counts from the list that was just cleared.
            mListView.clearOnScrollListeners();

            scrollListener = new RecyclerView.OnScrollListener() {
                private int previousTotal = 0;
                private boolean loading = true;
                // A new page is requested once the first visible position comes within eight rows
                // of the last row that is off screen.
                private int visibleThreshold = 8;
                int firstVisibleItem, visibleCount, totalCount;
                final FamilyExitHistoryActivity activity = FamilyExitHistoryActivity.this;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    visibleCount = activity.mListView.getChildCount();
                    totalCount = activity.layoutManager.getItemCount();
                    firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();

                    // A fetch is in flight until the item count grows past the count seen last
                    // time and a page has arrived (the header row alone is no page). If a page
                    // comes back empty, loading stays true and this listener requests no more pages.
                    if (loading) {
                        if (totalCount > previousTotal && activity.lastVisitId != null) {
                            loading = false;
                            previousTotal = totalCount;
                        }
                    }
                    // Example: with 30 items and 10 child views, the next page is requested when
                    // the first visible position reaches 12, because 30 - 10 = 20 and 12 + 8 = 20.
                    if (!loading && (totalCount - visibleCount) <= (firstVisibleItem + visibleThreshold)) {
                        Log.logger.log("FamilyExitHistoryActivity", "fetching more elements");
                        activity.loadExits(false);
                        // Marks a fetch as in flight so further scroll events make no request
                        // until the item count grows again.
                        loading = true;
                    }
                }
            };
            mListView.addOnScrollListener(scrollListener); // Attach the new listener

            contentLoader.setVisibility(View.VISIBLE);
            showProgress(true, null);
        }
        // fetch the data using view model
        viewModel.isRefreshing = isRefresh;
        // The task gets lastVisitId as it stands now, which is null on a refresh, as the point to
        // continue from, together with the member id.
        viewModel.getBusinessExecutor().execute(new VisitHistoryTask(viewModel, lastVisitId, memberId));

        // Posts the loading status only when the view model holds no visits or this is a refresh,
        // so paging further down does not cover the list with the loader; setValue must be called
        // on the main thread.
        if (viewModel.visits.getValue() == null || viewModel.visits.getValue().size() == 0 || viewModel.isRefreshing) {
            // status 1: loading
            ListMetaLiveData listMetaLiveData = new ListMetaLiveData(1, null);
            viewModel.listMetaLiveData.setValue(listMetaLiveData);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Log.logger.log("FamilyExitHistoryActivity", "onSaveInstanceState");
        // Keys match the ones read back in onCreate.
        savedInstanceState.putString("memberId", memberId);
        savedInstanceState.putString("memberName", memberName);
        savedInstanceState.putString("memberImage", memberImage);
        savedInstanceState.putString("memberPasscode", memberPasscode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:// Respond to the action bar's Up/Home button

                finishScreen();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Treats each delivered value as one new page and appends it after the rows already in visits,
     * never replacing them; a null value shows the empty state and leaves the list untouched.
     */
    public final Observer<List<Visit>> visitsObserver = new Observer<List<Visit>>() {
        @Override
        public void onChanged(@Nullable List<Visit> newItems) {
            Log.logger.log("FamilyExitHistoryActivity", "getList onChanged");
            if (newItems == null) {
                contentLoader.setVisibility(View.GONE);
                showProgress(false, null);
                showEmptyState();
            } else {
                zeroDataLayout.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                // Index where the new rows begin; e.g. with 20 rows loaded and a page of 10,
                // positions 20 to 29 are reported as inserted.
                int oldLastPosition = visits.size();
                // Append the new visits to the list
                if (newItems.size() > 0)
                    visits.addAll(newItems);
                if (visits.size() == 0) {
                    contentLoader.setVisibility(View.GONE);
                    showProgress(false, null);
                    showEmptyState();
                } else {
                    contentLoader.setVisibility(View.GONE);
                    showProgress(false, null);
                    zeroDataLayout.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
                // lastVisitId is still null only for the first page after a refresh, so the list
                // scrolls to the top once, posted so it runs after the new rows are laid out.
                if (lastVisitId == null && visits.size() > 0) {
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutManager.scrollToPosition(0);
                        }
                    });
                }
                if (visits.size() > oldLastPosition) {
                    // Tell the adapter that it only needs to update the views we just added to the list.
                    adapter.notifyItemRangeInserted(oldLastPosition, visits.size() - oldLastPosition);
                }
                // Store off the last visit id which was loaded to load the next batch in order
                if (visits.size() > 0) {
                    // Recorded after the insert notification so the next loadExits call continues
                    // after the newest row; an empty page leaves it unchanged.
                    lastVisitId = visits.get(visits.size() - 1).getId();
                }
            }
        }
    };

    public final void finishScreen() {
        Log.logger.log("FamilyExitHistoryActivity", "onBackPressed =============== onBackPressed");
        // As the root of its task, the activity ends the whole task so no empty task remains;
        // otherwise only this screen closes.
        if (isTaskRoot()) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    public final Observer<ListMetaLiveData> statusObserver = new Observer<ListMetaLiveData>() {

        @Override
        public void onChanged(@Nullable ListMetaLiveData listMetaLiveData) {
            if (listMetaLiveData != null) {
                Log.logger.log("FamilyExitHistoryActivity", "takeAction onChanged: " + listMetaLiveData.status);
                // status 2: error, status 1: loading
                if (listMetaLiveData.status == 2) {
                    // On error the loader stays visible with the message and the list is hidden.
                    contentLoader.setVisibility(View.VISIBLE);
                    showProgress(true, listMetaLiveData.message);
                    mListView.setVisibility(View.GONE);
                } else if (listMetaLiveData.status == 1) {
                    contentLoader.setVisibility(View.VISIBLE);
                    showProgress(true, null);
                } else {
                    // Any other status hides the loader and shows the list.
                    contentLoader.setVisibility(View.GONE);
                    showProgress(false, null);
                    mListView.setVisibility(View.VISIBLE);
                }

            }
        }
    };

    public final void showEmptyState() {
        // Shows the empty view with a fixed title and hides the description; it does not hide the
        // list.
        zeroDataLayout.setVisibility(View.VISIBLE);
        zeroDataTitle.setText("No exit history available");
        zeroDataDesc.setVisibility(View.GONE);
        zeroImageView.setImageResource(2131232128);
    }

    @Override
    public void onBackPressed() {
        finishScreen();
    }

    @Override
    public void onRetry() {
        // A retry reloads from the first page with a fresh scroll listener.
        loadExits(true);
    }
}
