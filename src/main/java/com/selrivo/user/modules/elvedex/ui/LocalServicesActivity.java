/*
 * Shows a pageable list of local service providers for one help type, narrowed by a text search or
 * by free time slots picked in a bottom sheet. onCreate builds a DailyHelpSearchRequest from saved
 * state or intent extras, wires views and listeners, and starts the first fetch.
 * fetchLocalServices hands a copy of that request to a view-model task on businessExecutor, and
 * results return through the localServices and listMeta observers. Each filter change repeats one
 * reset order: page offset 0, clear providers and notify the adapter, a fresh scroll listener,
 * then fetch. Fields are public because separate listener classes read and change them.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.extensions.ViewExtensionsKt;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.SearchBarHandler;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.entity.DailyHelpSearchRequest;
import com.selrivo.user.modules.elvedex.entity.ProviderList;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.LocalServicesViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.LocalServicesViewModelFlatTask;
import com.selrivo.user.modules.elvedex.ui.viewmodel.LocalServicesViewModelListTask;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.ExpandableHeightGridView;
import com.selrivo.user.utilities.LocalHelpsUtil;
import com.selrivo.user.utilities.logging.Log;

import app.elvedex.listeners.LocalServicesSheetClickListener;
import app.elvedex.listeners.LocalServicesFilterCheckListener;
import app.elvedex.listeners.LocalServicesCollapseClickListener;
import app.elvedex.listeners.LocalServicesListMetaObserver;
import app.elvedex.listeners.TimeSlotApplyClickListener;
import app.elvedex.listeners.LocalServicesListSuccessObserver;
import app.elvedex.listeners.JobPostingClickListener;
import app.elvedex.listeners.FilterClickListener;

import java.util.ArrayList;

public class LocalServicesActivity extends MgBaseActivity {
    private static final String TAG = "LocalServicesActivity";
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AdapterLocalServices adapter;
    /**
     * Passed to the adapter at creation. Each reset clears it in place and then calls
     * notifyDataSetChanged, and fetchLocalServices checks whether it is empty to decide on the
     * progress indicator.
     */
    public ArrayList<ProviderList> providers = new ArrayList<>();
    /**
     * Long-lived filter that search and time-slot actions edit on the UI thread; fetches send a
     * new request built from it, and it is the only request saved across recreation.
     */
    public DailyHelpSearchRequest searchRequest;
    public LocalHelpsUtil localHelpsUtil;
    public boolean isLoadingMore;
    public LocalServicesViewModel viewModel;
    @BindView(R.id.zeroImageView) public ImageView zeroImageView;
    @BindView(R.id.zeroDataTitle) public TextView zeroDataTitle;
    @BindView(R.id.zeroDataDesc) public TextView zeroDataDesc;
    @BindView(R.id.zeroDataView) public ConstraintLayout zeroDataView;
    @BindView(R.id.dailyHelpJobPosting) public ConstraintLayout dailyHelpJobPost;
    @BindView(R.id.rlList) public RelativeLayout rlList;
    public BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.bottom_time_sheet) public ConstraintLayout llBottomSheet;
    @BindView(R.id.gridViewLS) public ExpandableHeightGridView expandableList;
    @BindView(R.id.background) public View background;
    @BindView(R.id.timeSlotSelected) public TextView timeSlotSelected;
    public TimeSlotAdapter timeSlotAdapter;
    @BindView(R.id.showSelected) public ImageButton showSelectedB;
    @BindView(R.id.closetimeCL) public ConstraintLayout closetimeCL;
    @BindView(R.id.cleatTimeSlot) public ImageView cleatTimeSlot;
    @BindView(R.id.showAllCL) public ConstraintLayout showAllB;
    /**
     * Replaced, never reset, on each new query, because its previousTotalItemCount only grows.
     * After clearing a list of 40 rows, a new first page of 20 would never exceed 40, and paging
     * would stay blocked.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Last non-null flat delivered by flatObserver. It stays null until the flat task's result
     * arrives, and it then decides which profile screen a row tap opens.
     */
    public Flat flat;
    public String typeName;

    @BindView(R.id.empty_state_text) public TextView emptyStateMessage;
    @BindView(R.id.layout_no_result) public RelativeLayout noResultLayout;
    @BindView(R.id.text_no_result_found) public TextView noResultText;
    @BindView(R.id.timeSelected) public TextView timeSelected;
    @BindView(R.id.timeSelectedLayout) public ConstraintLayout timeSelectedLayout;
    @BindView(R.id.freetimeRl)
    public RelativeLayout freeTimeRL;

    public SearchBarHandler searchBarHandler;
    /**
     * True only while the search bar is open; onQueryChanged does nothing unless it is set.
     */
    public boolean isInsideSearch = false;
    public String searchQuery = "";
    /**
     * Records whether a search key is applied to searchRequest. A short or empty query resets the
     * list once, and later short queries do nothing.
     */
    public boolean isSearchActive = false;
    /**
     * Set from the request's help type, on a fresh start or on recreation. It decides whether the
     * time-slot filter entry is shown.
     */
    public boolean isFreeSlotSearch = false;
    @BindView(R.id.insideBox) public AppCompatCheckBox insideBox;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the request and title come back from the bundle; isFreeSlotSearch is not
        // saved, so it is recomputed from the restored help type.
        if (savedInstanceState != null) {
            // reload last filter if there is one
            searchRequest = savedInstanceState.getParcelable("id");
            this.typeName = savedInstanceState.getString("typeName");
            if (searchRequest != null) {
                String helpType = searchRequest.getDailyHelpType();
                // Only these four help-type codes enable the free-slot filter; the same list
                // appears in the fresh-start branch, and the two must change together.
                isFreeSlotSearch = "943".equals(helpType) || "944".equals(helpType)
                        || "945".equals(helpType) || "949".equals(helpType);
            }
        } else {
            // On a fresh start the request is tagged and tied to the current user and active flat
            // from the global profile, which must already be loaded.
            searchRequest = new DailyHelpSearchRequest();
            searchRequest.setTag(TAG);
            searchRequest.setUserid(AppController.getInstance().userProfile.getUserid());
            searchRequest.setFlatId(AppController.getInstance().userProfile.getActiveFlat());
            // Expects the launching intent to carry extras. Both the help type under id and the
            // title under typeName are optional; without id no help type is set and the time-slot
            // entry stays hidden.
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("id")) {
                searchRequest.setDailyHelpType(bundle.getString("id"));
                Log.INSTANCE.debug(TAG,"willApplyFreeSlotSearch: ");
                String helpType = searchRequest.getDailyHelpType();
                // daily help types that can be searched by free time slots
                isFreeSlotSearch = "943".equals(helpType) || "944".equals(helpType)
                        || "945".equals(helpType) || "949".equals(helpType);
            }
            if(bundle.containsKey("typeName")){
                this.typeName = bundle.getString("typeName");
                Log.INSTANCE.debug(TAG,"typeName: "+typeName);
            }
        }

        // The title is typeName as restored or passed in, and it is null when neither source
        // supplied it.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(typeName);
        }
        localHelpsUtil = new LocalHelpsUtil();
        // The layout is inflated by hand so helpListView can be found on it, and ButterKnife binds
        // the annotated fields only after setContentView.
        View contentView = getLayoutInflater().inflate(R.layout.c_local_services, null, false);
        setContentView(contentView);
        ButterKnife.bind(this);
        recyclerView = contentView.findViewById(R.id.helpListView);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new AdapterLocalServices(providers, this, adapterCallback);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        scrollListener = new LocalServicesActivityScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);

        // The search bar view comes from the base activity's baseBinding, and the handler reports
        // back through searchBarCallback.
        searchBarHandler = new SearchBarHandler(searchBarCallback, baseBinding.lytSearchBar, getSupportActionBar());
        baseBinding.lytSearchBar.searchInput.setHint("Name, Mobile or Acme code");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        zeroDataTitle.setText(R.string.no_daily_help);
        zeroDataDesc.setText(R.string.filter_modify);
        zeroImageView.setImageResource(2131232116);
        // The zero-data view starts hidden, and each fetch hides it again before the request goes
        // out.
        zeroDataView.setVisibility(View.GONE);
        ElveDexViewModelFactory factory = ElveDexViewModelFactory.instance;
        // Adding the view model as a lifecycle observer makes it receive this activity's lifecycle
        // events.
        viewModel = new ViewModelProvider(this, factory).get(LocalServicesViewModel.class);
        getLifecycle().addObserver(viewModel);
        // Removing flatObserver before observing keeps it registered only once with this activity.
        // The flat task then runs on businessExecutor, and its result reaches flatObserver through
        // viewModel.flat.
        viewModel.flat.removeObserver(flatObserver);
        viewModel.flat.observe(this, flatObserver);
        viewModel.businessExecutor.execute(new LocalServicesViewModelFlatTask(viewModel));
        dailyHelpJobPost.setOnClickListener(new JobPostingClickListener(this));
        Log.INSTANCE.debug(TAG, "Local service Created ");
        // Page results and list metadata go to observers built around this activity, tied to this
        // activity's lifecycle.
        viewModel.localServices.observe(this, new LocalServicesListSuccessObserver(this));
        viewModel.listMeta.observe(this, new LocalServicesListMetaObserver(this));
        // Two callbacks share this sheet. The inline one hides the provider list while the sheet
        // is expanded and shows it again when collapsed, and LocalServicesActivitySheetCallback
        // toggles the dim background the opposite way. Other states leave both unchanged.
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            ViewExtensionsKt.hide(rlList);
                        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            ViewExtensionsKt.show(rlList);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                };
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        timeSelected.setOnClickListener(new FilterClickListener(this));
        timeSlotSelected.setOnClickListener(new LocalServicesSheetClickListener(this));
        BottomSheetBehavior.BottomSheetCallback backgroundCallback =
                new LocalServicesActivitySheetCallback(this);
        bottomSheetBehavior.addBottomSheetCallback(backgroundCallback);
        background.setOnClickListener( new LocalServicesCollapseClickListener(this));
        // Slots are reset before the grid adapter is built on localHelpsUtil.timeSlots, so the
        // grid starts with nothing selected, matching the disabled grey showSelectedB.
        localHelpsUtil.resetTimeSlots();

        showSelectedB.setEnabled(false);
        showSelectedB.setBackgroundResource(R.drawable.left_right_grey_plain);
        // This adapter and LocalServicesActivityTimeSlotClickListener work on the same timeSlots
        // list, so a tap's toggle appears after notifyDataSetChanged.
        timeSlotAdapter = new TimeSlotAdapter(this, R.layout.row_time_slot, R.id.title,
                localHelpsUtil.timeSlots);
        expandableList.setAdapter(timeSlotAdapter);
        expandableList.setOnItemClickListener(new LocalServicesActivityTimeSlotClickListener(this));
        showSelectedB.setOnClickListener(new TimeSlotApplyClickListener(this));
        showAllB.setOnClickListener(new LocalServicesActivityShowAllListener(this));
        closetimeCL.setOnClickListener(new LocalServicesActivityCloseListener(this));
        cleatTimeSlot.setOnClickListener(new LocalServicesActivityClearListener(this));
        emptyStateMessage.setText(getString(R.string.daily_help_empty_state));


        // For free-slot help types the filter entry is shown and the summary row is INVISIBLE,
        // which keeps its space for when a selection is applied; otherwise both are GONE.
        if(isFreeSlotSearch){
            timeSelected.setVisibility(View.VISIBLE);
            timeSelectedLayout.setVisibility(View.INVISIBLE);
        }
        else{
            timeSelected.setVisibility(View.GONE);
            timeSelectedLayout.setVisibility(View.GONE);
        }
        insideBox.setOnCheckedChangeListener(new LocalServicesFilterCheckListener(this));
        // Requests the first page for the initial or restored request.
        fetchLocalServices();
    }

    @Override public void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // Back collapses an expanded time-slot sheet first; only a second press leaves the screen.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    public void onClearFilters()
    {
        clearTimeSlotSelection();
    }

    /**
     * Drops the time-slot filter and reloads from the first page. The request and list are reset
     * before fetchLocalServices copies the request, so the fetch goes out without free slots; the
     * sheet, slot flags and showSelectedB are reset after it.
     */
    public final void clearTimeSlotSelection()
    {
        // Progress is shown here directly because fetchLocalServices skips it while a search query
        // is set.
        showProgress(true,null);
        searchRequest.setFreeslots(null);

        searchRequest.setPageOffset(0);
        timeSelected.setVisibility(View.VISIBLE);
        timeSelectedLayout.setVisibility(View.INVISIBLE);
        timeSlotSelected.setText("");
        providers.clear();
        adapter.notifyDataSetChanged();
        // A new scroll listener starts with previousTotalItemCount at 0, so paging works again on
        // the shorter list.
        recyclerView.clearOnScrollListeners();
        scrollListener = new LocalServicesActivityScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        fetchLocalServices();

        saveActionForAnalytics("mg_show_all_results", "localService", "mg_timeSlotPage");
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        localHelpsUtil.resetTimeSlots();
        timeSlotAdapter.notifyDataSetChanged();
        showSelectedB.setEnabled(false);
        showSelectedB.setBackgroundResource(R.drawable.left_right_grey_plain);
    }

    /**
     * Sends one page request for the current filter. The progress indicator appears only for an
     * empty list with no search text, so paging and live search update without it. The task
     * receives a new DailyHelpSearchRequest built from searchRequest rather than the field itself.
     */
    public void fetchLocalServices() {
        if (providers.isEmpty() && TextUtils.isEmpty(searchQuery)) {
            showProgress(true, null);
        }
        zeroDataView.setVisibility(View.GONE);
        DailyHelpSearchRequest searchRequest = new DailyHelpSearchRequest(this.searchRequest);
        Log.INSTANCE.debug("LocalServicesViewModel", "getLocalServicesList");
        viewModel.businessExecutor.execute(new LocalServicesViewModelListTask(viewModel, searchRequest));
    }

    /**
     * Turns search bar events into searchRequest changes, and each path that changes the request
     * runs the full reset and refetch.
     */
    public final SearchBarHandler.SearchBarCallBack searchBarCallback = new SearchBarHandler.SearchBarCallBack() {
        @Override
        public void onQuerySubmitted(String searchQuery) {
            // Queries of three or more characters search. One or two characters, or empty text,
            // clear an active search and are otherwise ignored; for example, "ab" with no active
            // search does nothing.
            if (searchQuery.length() > 2) {
                LocalServicesActivity.this.searchQuery = searchQuery;
                searchBarHandler.showClearButton(true);
                searchRequest.setPageOffset(0);
                // All three keys are cleared before exactly one is set, so the previous query's
                // key never carries over. The checks run in order: text accepted by isSixDigitOtp
                // goes to passcode, else text accepted by isValidMobileNumberStrict goes to
                // mobile, else it becomes the help key.
                searchRequest.setDailyHelpKey(null);
                searchRequest.setMobile(null);
                searchRequest.setPasscode(null);
                if(CommonUtility.isSixDigitOtp(LocalServicesActivity.this.searchQuery)){
                    searchRequest.setPasscode(LocalServicesActivity.this.searchQuery);
                }else if(CommonUtility.isValidMobileNumberStrict(LocalServicesActivity.this.searchQuery)){
                    searchRequest.setMobile(LocalServicesActivity.this.searchQuery);
                }else{
                    searchRequest.setDailyHelpKey(LocalServicesActivity.this.searchQuery);
                }
                providers.clear();
                adapter.notifyDataSetChanged();
                recyclerView.clearOnScrollListeners();
                scrollListener = new LocalServicesActivityScrollListener(LocalServicesActivity.this);
                recyclerView.addOnScrollListener(scrollListener);
                fetchLocalServices();
                // isSearchActive is set after fetching because fetchLocalServices reads
                // searchQuery, not this flag.
                LocalServicesActivity.this.isSearchActive = true;
            } else if (LocalServicesActivity.this.isSearchActive) {

                LocalServicesActivity.this.searchQuery = "";
                searchBarHandler.showClearButton(false);
                searchRequest.setPageOffset(0);
                searchRequest.setDailyHelpKey(null);
                searchRequest.setMobile(null);
                searchRequest.setPasscode(null);
                providers.clear();
                adapter.notifyDataSetChanged();
                recyclerView.clearOnScrollListeners();
                scrollListener = new LocalServicesActivityScrollListener(LocalServicesActivity.this);
                recyclerView.addOnScrollListener(scrollListener);
                fetchLocalServices();
                LocalServicesActivity.this.isSearchActive = false;

            }
        }

        @Override
        public void onQueryChanged(String searchQuery) {
            // Live typing acts only while the search bar is open. Numeric text of three or more
            // characters is left for submit, where it can match as passcode or mobile; other text
            // searches by help key at once.
            if (isInsideSearch) {
                if (searchQuery.length() > 2) {
                    if (CommonUtility.isNumeric(searchQuery)) {
                        // do nothing
                    } else {
                        LocalServicesActivity.this.searchQuery = searchQuery;
                        searchBarHandler.showClearButton(true);
                        searchRequest.setPageOffset(0);
                        searchRequest.setDailyHelpKey(LocalServicesActivity.this.searchQuery);
                        searchRequest.setMobile(null);
                        searchRequest.setPasscode(null);
                        providers.clear();
                        adapter.notifyDataSetChanged();
                        recyclerView.clearOnScrollListeners();
                        scrollListener = new LocalServicesActivityScrollListener(LocalServicesActivity.this);
                        recyclerView.addOnScrollListener(scrollListener);
                        fetchLocalServices();
                        LocalServicesActivity.this.isSearchActive = true;

                    }
                } else if (LocalServicesActivity.this.isSearchActive) {
                    LocalServicesActivity.this.searchQuery = "";
                    searchBarHandler.showClearButton(false);
                    LocalServicesActivity.this.isSearchActive = false;

                    searchRequest.setPageOffset(0);
                    searchRequest.setDailyHelpKey(null);
                    searchRequest.setMobile(null);
                    searchRequest.setPasscode(null);
                    providers.clear();
                    adapter.notifyDataSetChanged();
                    recyclerView.clearOnScrollListeners();
                    scrollListener = new LocalServicesActivityScrollListener(LocalServicesActivity.this);
                    recyclerView.addOnScrollListener(scrollListener);
                    fetchLocalServices();
                }
            }
        }

        @Override
        public void onSearchOpened() {
            noResultLayout.setVisibility(View.GONE);
            LocalServicesActivity.this.searchQuery = "";
            noResultText.setText("");
            isSearchActive = false;
            isInsideSearch = true;
            savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null,"inside search",null,null));

        }

        @Override
        public void onSearchClosed() {
            // isInsideSearch is cleared first, so any onQueryChanged call that follows does
            // nothing; then all keys are dropped and the unfiltered list reloads.
            isInsideSearch = false;
            searchRequest.setPageOffset(0);
            searchRequest.setDailyHelpKey(null);
            searchRequest.setMobile(null);
            searchRequest.setPasscode(null);
            providers.clear();
            adapter.notifyDataSetChanged();
            recyclerView.clearOnScrollListeners();
            scrollListener = new LocalServicesActivityScrollListener(LocalServicesActivity.this);
            recyclerView.addOnScrollListener(scrollListener);
            fetchLocalServices();
            searchBarHandler.binding.searchInput.setText("");
            searchBarHandler.showClearButton(false);
            LocalServicesActivity.this.isSearchActive = false;
            LocalServicesActivity.this.searchQuery = "";
            searchBarHandler.binding.searchInput.setText("");
            LocalServicesActivity.this.noResultLayout.setVisibility(View.GONE);
            LocalServicesActivity.this.noResultText.setText("");
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_search, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The search menu item opens the search bar through searchBarHandler.
        if (itemId == R.id.action_search) {
            searchBarHandler.showSearchBar(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Opens the tapped provider's profile, passing its id, image, name and type name as extras.
     */
    public AdapterLocalServices.AdapterCallback adapterCallback =
            new AdapterLocalServices.AdapterCallback() {
                @Override
                public void onItemClick(ProviderList data, int adapterPosition) {
                    // The view holder is null when the row at that position is not laid out, for
                    // example after it scrolls away; the profile then opens without the
                    // shared-image transition.
                    AdapterLocalServices.ViewHolder mHolder =
                            (AdapterLocalServices.ViewHolder) recyclerView.findViewHolderForAdapterPosition(adapterPosition);
                    savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null,null,null,"open profile"));
                    if (mHolder != null) {
                        saveActionForAnalytics("mg_open_local_daily_help_profile",
                                "local_daily_help", "mg_localdailyhelpresultpage");
                        Intent startProfile;
                        // A passport flag of "1" picks the enhanced profile screen; any other
                        // value, including null or a flat not yet loaded, picks the revamp screen.
                        if(flat != null && "1".equals(flat.getIsPassportEnabled())){
                            startProfile = new Intent(LocalServicesActivity.this,
                                    DailyHelpProfileEnhancedActivity.class);
                        }else{
                            startProfile = new Intent(LocalServicesActivity.this,
                                    DailyHelpProfileRevampActivity.class);
                        }
                        startProfile.putExtra("helpid", data.getDhelpid());
                        startProfile.putExtra("profile_url", data.getDimage());
                        startProfile.putExtra("profile_name", data.getDhelpname());
                        startProfile.putExtra("KEY_PROFILE_TYPE", data.getDhelptypename());

                        // The row's provider image is paired with the profile_transition name for
                        // the shared-element animation.
                        Pair<View, String> p1 = Pair.create(
                                (View) mHolder.providerImage,
                                getString(R.string.profile_transition));
                        ActivityOptionsCompat options =
                                ActivityOptionsCompat.makeSceneTransitionAnimation(LocalServicesActivity.this, p1);
                        startActivity(startProfile, options.toBundle());
                    } else {
                        Intent startProfile;
                        if(flat != null && "1".equals(flat.getIsPassportEnabled())){
                            startProfile = new Intent(LocalServicesActivity.this,
                                    DailyHelpProfileEnhancedActivity.class);
                        }else{
                            startProfile = new Intent(LocalServicesActivity.this,
                                    DailyHelpProfileRevampActivity.class);
                        }
                        startProfile.putExtra("helpid", data.getDhelpid());
                        startProfile.putExtra("profile_url", data.getDimage());
                        startProfile.putExtra("profile_name", data.getDhelpname());
                        startProfile.putExtra("KEY_PROFILE_TYPE", data.getDhelptypename());
                        startActivity(startProfile);
                    }
                }
            };
    /**
     * Keeps the last flat that arrives while a user profile is loaded; a null flat or a missing
     * profile leaves the previous value in place.
     */
    public final Observer<Flat> flatObserver = new Observer<Flat>() {
        @Override public void onChanged(@Nullable Flat flat) {
            if (flat != null && AppController.getInstance().userProfile != null) {
                LocalServicesActivity.this.flat = flat;
            }
        }
    };
    /**
     * Only the request and title are saved. On recreation isFreeSlotSearch is recomputed, the
     * provider list and search text start empty, time slots are reset, and onCreate fetches again
     * with the restored request.
     */
    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("id", searchRequest);
        outState.putString("typeName",typeName);

    }
}
