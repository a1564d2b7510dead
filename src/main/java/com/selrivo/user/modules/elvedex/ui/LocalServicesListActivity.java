/*
 * Shows a paged, searchable list of daily-help providers for one help type, and opens a provider's
 * profile when a row is tapped. Every query is driven by one DailyHelpV2SearchRequest. When the
 * search handlers, the two filter checkboxes or refreshList start a new query, they reset its page
 * offset to 0, empty the shared providers list and install a fresh LocalServicesScrollListener
 * before calling fetchLocalServices. fetchLocalServices hands LocalServicesViewModelFetchTask a
 * new request built from the current one and runs it on the view model's executor. The reply comes
 * back through the localServices LiveData, whose observer ignores replies that do not match the
 * current tag, type, offset and search term. Accepted pages are appended to providers, and the
 * offset then moves to the list size, so the scroll listener's next fetch asks for the following
 * page.
 */
package com.selrivo.user.modules.elvedex.ui;

import static android.graphics.Typeface.BOLD;
import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.SearchBarHandler;
import com.selrivo.user.databinding.LayoutSearchBarBinding;
import com.selrivo.user.modules.elvedex.entity.DailyHelpV2SearchRequest;
import com.selrivo.user.modules.elvedex.entity.LocalServicePojo;
import com.selrivo.user.modules.elvedex.entity.ProviderList;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.LocalServicesViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.LocalServicesViewModelFetchTask;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

/**
 * Activity to display List of Local Services for which Daily Help is provided
 */
public class LocalServicesListActivity extends MgBaseActivity {

    /**
     * Request used to search for daily help
     */
    public DailyHelpV2SearchRequest searchRequest;

    /**
     * List adapter to handle displayed list
     */
    public DailyHelpListAdapter adapter;

    /**
     * Adapter Callback to handle click events
     */
    public DailyHelpListAdapter.AdapterCallback adapterCallback = new DailyHelpListAdapter.AdapterCallback() {
        // Opens the tapped provider's profile with the same four extras in both branches. The
        // shared-element transition on the photo is used only when the row's view holder is found,
        // because findViewHolderForAdapterPosition returns null for a position that is not
        // currently laid out.
        @Override
        public void onItemClick(final ProviderList providerList, int position) {
            DailyHelpListAdapter.ViewHolder viewHolder = (DailyHelpListAdapter.ViewHolder) listView.findViewHolderForAdapterPosition(position);
            savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "open profile"));
            if (viewHolder != null) {
                saveActionForAnalytics("mg_open_local_daily_help_profile",
                        "local_daily_help",
                        "mg_localdailyhelpresultpage");
                Intent intent = new Intent(LocalServicesListActivity.this, DailyHelpProfileEnhancedActivity.class);
                intent.putExtra("helpid", providerList.getDhelpid());
                intent.putExtra("profile_url", providerList.getDimage());
                intent.putExtra("profile_name", providerList.getDhelpname());
                intent.putExtra("KEY_PROFILE_TYPE", providerList.getDhelptypename());

                // The row's photo view is paired with the profile_transition name so the profile
                // screen can animate it from this row.
                Pair<View, String> p1 = new Pair<>((View) viewHolder.photoView,
                        LocalServicesListActivity.this.getString(R.string.profile_transition));
                @SuppressWarnings("unchecked")
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(LocalServicesListActivity.this, p1);
                startActivity(intent, options.toBundle());

            } else {
                Intent intent = new Intent(LocalServicesListActivity.this, DailyHelpProfileEnhancedActivity.class);
                intent.putExtra("helpid", providerList.getDhelpid());
                intent.putExtra("profile_url", providerList.getDimage());
                intent.putExtra("profile_name", providerList.getDhelpname());
                intent.putExtra("KEY_PROFILE_TYPE", providerList.getDhelptypename());
                startActivity(intent);
            }
        }
    };

    /**
     * RecyclerView to show Daily help List
     */
    public RecyclerView listView;

    /**
     * Layout manager for recycler view
     */
    public LinearLayoutManager layoutManager;

    /**
     * Recycler view scroll listener to handle page Offsets
     */
    public RecyclerView.OnScrollListener scrollListener;

    /**
     * Backing Provider List
     */
    public ArrayList<ProviderList> providers = new ArrayList<>();

    /**
     * Title for display
     */
    public String typeName;

    /**
     * Whether the list layout animation has already been set
     */
    public boolean layoutAnimated;

    /**
     * True while the search bar is open
     */
    public boolean insideMode = false;

    /**
     * Handles the search bar in the action bar
     */
    public SearchBarHandler searchBarHandler;

    /**
     * Callback for search bar
     */
    public SearchBarHandler.SearchBarCallBack searchBarCallback = new SearchBarHandler.SearchBarCallBack() {
        // Leaving search restores the unfiltered list: the name, mobile and passcode fields are
        // cleared, the first page is fetched again, the filter row comes back and any no-result
        // message is removed.
        @Override
        public void onSearchClosed() {
            insideMode = false;
            searchRequest.setPageOffset(0);
            searchRequest.setDhelpname(null);
            searchRequest.setDhelpmobile(null);
            searchRequest.setPasscode(null);
            providers.clear();
            adapter.notifyDataSetChanged();
            // A new listener is installed because the old one keeps the item count of the list
            // just cleared in previousTotal. While it waits for a page, it only resumes once the
            // count exceeds that number, which a shorter new list may never do.
            listView.clearOnScrollListeners();
            scrollListener = new LocalServicesScrollListener(LocalServicesListActivity.this);
            listView.addOnScrollListener(scrollListener);
            fetchLocalServices();
            searchBarHandler.searchBarBinding.searchInput.setText("");
            searchBarHandler.showProgress(false);
            searchActive = false;
            searchTerm = "";
            searchBarHandler.searchBarBinding.searchInput.setText("");
            noResultLayout.setVisibility(View.GONE);
            noResultText.setText("");
            filterLayout.setVisibility(View.VISIBLE);
        }

        // Opening the search bar hides the jobs banner and the filter row and forgets any earlier
        // term, without fetching. The list keeps its current rows until a term is typed or
        // submitted.
        @Override
        public void onSearchClicked() {
            insideMode = true;
            savePropertyForMetrics("Local services",
                    CommonUtility.buildNavigationMap(null, "inside click", null, null));
            jobsBannerView.setVisibility(View.GONE);
            searchTerm = "";
            searchActive = false;
            noResultLayout.setVisibility(View.GONE);
            noResultText.setText("");
            filterLayout.setVisibility(View.GONE);
        }

        @Override
        public void onSearchSubmit(String value) {
            // Only terms of three or more characters start a search. For example, submitting "ab"
            // does nothing unless a search is already active, in which case the else branch drops
            // the term and reloads the full list.
            if (value.length() > 2) {
                savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, "inside search", null, null));
                searchTerm = value;
                searchBarHandler.showProgress(true);
                searchRequest.setPageOffset(0);
                searchRequest.setDhelpname(null);
                searchRequest.setDhelpmobile(null);
                searchRequest.setPasscode(null);

                // The term fills exactly one of the three search fields, tested in this order. A
                // value that CommonUtility.isSixDigitOtp accepts becomes the passcode even if it
                // would also pass the mobile-number test; a valid mobile number goes to
                // dhelpmobile; anything else is searched as a name.
                if (CommonUtility.isSixDigitOtp(searchTerm)) {
                    searchRequest.setPasscode(searchTerm);
                } else if (CommonUtility.isValidMobileNumberStrict(searchTerm)) {
                    searchRequest.setDhelpmobile(searchTerm);
                } else {
                    searchRequest.setDhelpname(searchTerm);
                }

                // Same reset as on close (empty list, fresh scroll listener), followed by the
                // first page for the new term.
                providers.clear();
                adapter.notifyDataSetChanged();
                listView.clearOnScrollListeners();
                scrollListener = new LocalServicesScrollListener(LocalServicesListActivity.this);
                listView.addOnScrollListener(scrollListener);
                fetchLocalServices();
                // Marks the list as filtered, so a later short or empty submit knows it must
                // restore the full list.
                searchActive = true;
            } else if (searchActive) {
                searchTerm = "";
                searchBarHandler.showProgress(false);
                searchActive = false;
                searchRequest.setPageOffset(0);
                searchRequest.setDhelpname(null);
                searchRequest.setDhelpmobile(null);
                searchRequest.setPasscode(null);

                providers.clear();
                adapter.notifyDataSetChanged();
                listView.clearOnScrollListeners();
                scrollListener = new LocalServicesScrollListener(LocalServicesListActivity.this);
                listView.addOnScrollListener(scrollListener);
                fetchLocalServices();
            }
        }

        @Override
        public void onSearchTextChanged(String value) {
            // Live search runs only while the bar is open after onSearchClicked, and only by name.
            // Digit-only input of three or more characters, as judged by CommonUtility.isNumeric,
            // returns early and is left to onSearchSubmit, which can classify it as a mobile
            // number or passcode.
            if (insideMode) {
                if (value.length() > 2) {
                    if (CommonUtility.isNumeric(value)) {
                        return;
                    }

                    searchTerm = value;
                    searchBarHandler.showProgress(true);
                    searchRequest.setPageOffset(0);
                    searchRequest.setDhelpname(value);
                    searchRequest.setDhelpmobile(null);
                    searchRequest.setPasscode(null);

                    providers.clear();
                    adapter.notifyDataSetChanged();
                    listView.clearOnScrollListeners();
                    scrollListener = new LocalServicesScrollListener(LocalServicesListActivity.this);
                    listView.addOnScrollListener(scrollListener);
                    fetchLocalServices();
                    searchActive = true;
                } else if (searchActive) {
                    searchTerm = "";
                    searchBarHandler.showProgress(false);
                    searchActive = false;
                    searchRequest.setPageOffset(0);
                    searchRequest.setDhelpname(null);
                    searchRequest.setDhelpmobile(null);
                    searchRequest.setPasscode(null);
                    providers.clear();

                    adapter.notifyDataSetChanged();
                    listView.clearOnScrollListeners();
                    scrollListener = new LocalServicesScrollListener(LocalServicesListActivity.this);
                    listView.addOnScrollListener(scrollListener);
                    fetchLocalServices();
                }
            }
        }
    };
    /**
     * Records whether the list currently shows search results; onCreate rebuilds it from a
     * restored searchTerm.
     */
    public boolean searchActive = false;
    /**
     * Set to an empty string rather than null whenever no search runs, because the response
     * handler calls length() on it and compares it with each reply's search term.
     */
    public String searchTerm = "";

    /**
     * View model that handles API activities related to Help Services
     */
    public LocalServicesViewModel viewModel;

    @BindView(R.id.empty_state_text)
    public TextView emptyStateMessage;

    @BindView(R.id.jobsBannerView)
    public ConstraintLayout jobsBannerView;

    @BindView(R.id.layout_no_result)
    public RelativeLayout noResultLayout;

    @BindView(R.id.text_no_result_found)
    public TextView noResultText;

    @BindView(R.id.jobCheckbox)
    public AppCompatCheckBox jobCheckbox;

    @BindView(R.id.filterLayout)
    public RelativeLayout filterLayout;

    @BindView(R.id.zeroImageView)
    public ImageView zeroImageView;

    @BindView(R.id.zeroDataView)
    public ConstraintLayout zeroDataView;

    @BindView(R.id.zeroDataTitle)
    public TextView zeroDataTitle;

    @BindView(R.id.zeroDataDesc)
    public TextView zeroDataDesc;

    @BindView(R.id.insideBox)
    public AppCompatCheckBox insideBox;

    static {
        // Allow vector drawables to be loaded from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Requests the page at searchRequest's current offset. The full-screen loading state appears
     * only for a first page with no search term. During a search the search bar's own progress is
     * shown, and when loading later pages the rows already shown stay visible.
     */
    public void fetchLocalServices() {
        if (providers.isEmpty() && TextUtils.isEmpty(searchTerm)) {
            showLoading(true, null);
        }
        zeroDataView.setVisibility(View.GONE);
        // The task receives a new request object built from searchRequest, not the field itself,
        // so edits made while the task waits, such as a new term or a reset offset, do not change
        // the query already handed over.
        DailyHelpV2SearchRequest searchReq = new DailyHelpV2SearchRequest(searchRequest);
        Log.Companion.debug("LocalServicesViewModel", "getLocalServicesListV2");
        // Nothing is returned here; the reply arrives through viewModel.localServices or
        // viewModel.listMeta, both observed in onCreate.
        viewModel.taskExecutor.execute(new LocalServicesViewModelFetchTask(viewModel, searchReq));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved request keeps its filters and search fields, but the offset is
        // forced back to 0 because providers starts empty again. searchActive follows from whether
        // a non-empty term was saved.
        if (savedInstanceState != null) {
            searchRequest = savedInstanceState.getParcelable("id");
            searchRequest.setPageOffset(0);
            typeName = savedInstanceState.getString("typeName");
            searchTerm = savedInstanceState.getString("searchTerm", "");
            searchActive = !TextUtils.isEmpty(searchTerm);
        } else {
            // The tag set here must stay "LocalServicesListActivity", because the response
            // observer ignores replies whose tag differs. The help type id comes from the "id"
            // extra and the title from the "typeName" extra.
            searchRequest = new DailyHelpV2SearchRequest();
            searchRequest.setTag("LocalServicesListActivity");
            searchRequest.setUserid(AppController.getInstance().userProfile.getUserid());
            searchRequest.setFlatId(AppController.getInstance().userProfile.getActiveFlat());
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("id")) {
                searchRequest.setDhelptypeid(bundle.getString("id"));
            }
            if (bundle.containsKey("typeName")) {
                typeName = bundle.getString("typeName");
                Log.Companion.debug("LocalServicesListActivity", "typeName: " + typeName);
            }
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(typeName);
        }
        View view = getLayoutInflater().inflate(R.layout.c_local_services_revamp, null, false);
        setContentView(view);
        ButterKnife.bind(this);
        listView = view.findViewById(R.id.helpListView);
        layoutManager = new LinearLayoutManager(this, 1, //default is vertical.
                false);
        // The adapter is given the providers list itself, so every later clear or addAll on
        // providers must be followed by notifyDataSetChanged to update the rows.
        adapter = new DailyHelpListAdapter(providers, this, adapterCallback);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // listView and layoutManager must already be assigned when this listener runs, because
        // onScrolled reads both through the activity.
        scrollListener = new LocalServicesScrollListener(this);
        listView.addOnScrollListener(scrollListener);
        LayoutSearchBarBinding searchBarBinding = baseBinding.lytSearchBar;
        searchBarHandler = new SearchBarHandler(searchBarCallback, searchBarBinding, getSupportActionBar());
        searchBarBinding.searchInput.setHint("Name, Mobile or Acme code");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        zeroDataTitle.setText(R.string.no_daily_help);
        zeroDataDesc.setText(R.string.filter_modify);
        zeroImageView.setImageResource(2131232116);
        zeroDataView.setVisibility(View.GONE);

        // The view model is scoped to this activity through ViewModelProvider, so it survives a
        // configuration change while the views and observers set up below are recreated.
        viewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance).get(LocalServicesViewModel.class);
        getLifecycle().addObserver(viewModel);
        // On the bus now: onCreate asks for the first page below, and an answer before onStart would be lost.
        viewModel.onStart(this);
        Log.Companion.debug("LocalServicesListActivity", "Local service Created ");
        viewModel.localServices.observe(LocalServicesListActivity.this, new Observer() {
            @Override
            public void onChanged(@Nullable Object localServicesResponse) {
                LocalServicePojo response = (LocalServicePojo) localServicesResponse;
                if (response != null) {
                    Log.Companion.debug("LocalServicesListActivity", "getLocalServicesListSuccess");
                    // A reply is used only if it was requested by this screen, for the current
                    // help type, and for the offset now expected. For example, after 20 rows are
                    // loaded the offset is 20, so a late reply for offset 0 from an earlier query
                    // is ignored.
                    if ("LocalServicesListActivity".equals(response.getTag()) && searchRequest.getDhelptypeid().equals(response.getDhelptypeid())
                            && searchRequest.getPageOffset() == response.getOffset()) {
                        // Replies from a different query are dropped by the two search-term
                        // checks. With no current term, a reply carrying any term is ignored; with
                        // a current term, only a reply carrying the same term is used, so typing
                        // "ram" and then "rame" discards the reply for "ram".
                        if (!(TextUtils.isEmpty(searchTerm) && response.getSearchTerm() != null)) {
                            if (TextUtils.isEmpty(searchTerm) || (searchTerm != null && searchTerm.equals(response.getSearchTerm()))) {
                                showLoading(false, null);
                                // The jobs banner is shown only when the reply's open-for-jobs
                                // flag is "1" and the search bar is closed.
                                if (!TextUtils.isEmpty(response.getShouldOpenForJobsVisible())
                                        && "1".equals(response.getShouldOpenForJobsVisible())) {
                                    if (!insideMode)
                                        jobsBannerView.setVisibility(View.VISIBLE);
                                    else
                                        jobsBannerView.setVisibility(View.GONE);
                                } else
                                    jobsBannerView.setVisibility(View.GONE);
                                // A first-page reply replaces the list instead of adding to it, so
                                // rows still present when an offset-0 reply arrives are not
                                // duplicated.
                                if (searchRequest.getPageOffset() == 0) {
                                    providers.clear();
                                }
                                searchBarHandler.showProgress(false);
                                if (response.getProviderList() != null && response.getProviderList().size() != 0) {
                                    providers.addAll(response.getProviderList());
                                }

                                // The entry animation is attached only once, with the first
                                // accepted reply; layoutAnimated stops later pages from setting it
                                // again.
                                if (!layoutAnimated) {
                                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(LocalServicesListActivity.this, R.anim.layout_enter_anim_from_bottom);
                                    listView.setLayoutAnimation(controller);
                                    layoutAnimated = true;
                                }
                                adapter.notifyDataSetChanged();
                                // The next offset equals the number of rows held. After pages of
                                // 20 and 15 rows it is 35, and the scroll listener's next fetch
                                // sends that value; an empty page leaves it unchanged.
                                searchRequest.setPageOffset(providers.size());

                                // An empty list shows one of two states. With a term, a no-result
                                // message shows the term in bold and lists the accepted search
                                // forms; without a term, the zero-data view is shown.
                                if (providers.size() == 0) {
                                    if (searchTerm.length() > 0) {
                                        zeroDataView.setVisibility(View.GONE);
                                        noResultLayout.setVisibility(View.VISIBLE);
                                        SpannableStringBuilder n1 = new SpannableStringBuilder("No Daily help found with ");
                                        SpannableStringBuilder n2 = new SpannableStringBuilder("\"" + searchTerm + "\"");
                                        n2.setSpan(new StyleSpan(BOLD), 0, n2.length(), SPAN_EXCLUSIVE_EXCLUSIVE); // for bold
                                        n1.append(n2);

                                        SpannableStringBuilder n3 = new SpannableStringBuilder(" Please search by entering\n");
                                        n1.append(n3);

                                        SpannableStringBuilder n4 = new SpannableStringBuilder("• Name\n• Mobile Number\n• 6-digit Acme Code");
                                        n4.setSpan(new StyleSpan(BOLD), 0, n4.length(), SPAN_EXCLUSIVE_EXCLUSIVE); // for bold
                                        n1.append(n4);

                                        noResultText.setText(n1, TextView.BufferType.SPANNABLE);
                                    } else {
                                        zeroDataView.setVisibility(View.VISIBLE);
                                        noResultLayout.setVisibility(View.GONE);
                                        noResultText.setText("");
                                    }
                                } else {
                                    zeroDataView.setVisibility(View.GONE);
                                    noResultLayout.setVisibility(View.GONE);
                                    noResultText.setText("");
                                }
                            }
                        }
                    }
                }
            }
        });

        // Status 1 shows the loading state. Status 2 hides the zero-data view, stops the search
        // bar's progress and passes the reply's message to showLoading. A null value or any other
        // status changes nothing.
        viewModel.listMeta.observe(LocalServicesListActivity.this, new Observer() {
            @Override
            public void onChanged(@Nullable Object errorResponse) {
                ListMetaLiveData res = (ListMetaLiveData) errorResponse;
                Log.Companion.debug("LocalServicesListActivity", "getLocalServicesListFailure()");
                if (res != null) {
                    if (1 == res.status) {
                        showLoading(true, null);
                    } else if (2 == res.status) {
                        zeroDataView.setVisibility(View.GONE);
                        searchBarHandler.showProgress(false);
                        showLoading(true, res.message);
                    }
                }
            }
        });

        emptyStateMessage.setText(getString(R.string.daily_help_empty_state));

        // Ticking the box sets the visit status to "I", and clearing it removes that filter.
        // Either way the list is reset and reloaded from offset 0, keeping the other filters and
        // any search fields.
        insideBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showLoading(true, null);
                    searchRequest.setVisitStatus("I");
                    searchRequest.setPageOffset(0);
                    providers.clear();
                    adapter.notifyDataSetChanged();
                    listView.clearOnScrollListeners();
                    scrollListener = new LocalServicesScrollListener(LocalServicesListActivity.this);
                    listView.addOnScrollListener(scrollListener);
                    fetchLocalServices();
                } else {
                    showLoading(true, null);
                    searchRequest.setVisitStatus(null);
                    searchRequest.setPageOffset(0);
                    providers.clear();
                    adapter.notifyDataSetChanged();
                    listView.clearOnScrollListeners();
                    scrollListener = new LocalServicesScrollListener(LocalServicesListActivity.this);
                    listView.addOnScrollListener(scrollListener);
                    fetchLocalServices();
                }
            }
        });

        // Same pattern for the open-for-jobs filter: the field is set to 1 when ticked and to null
        // when cleared.
        jobCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    showLoading(true, null);
                    searchRequest.setOpenForJobs(1);
                    searchRequest.setPageOffset(0);
                    providers.clear();
                    adapter.notifyDataSetChanged();
                    listView.clearOnScrollListeners();
                    scrollListener = new LocalServicesScrollListener(LocalServicesListActivity.this);
                    listView.addOnScrollListener(scrollListener);
                    fetchLocalServices();
                } else {
                    showLoading(true, null);
                    searchRequest.setOpenForJobs(null);
                    searchRequest.setPageOffset(0);
                    providers.clear();
                    adapter.notifyDataSetChanged();
                    listView.clearOnScrollListeners();
                    scrollListener = new LocalServicesScrollListener(LocalServicesListActivity.this);
                    listView.addOnScrollListener(scrollListener);
                    fetchLocalServices();
                }
            }
        });
        // The first page is requested only after the adapter, the scroll listener and both
        // observers are set up, so its reply has views and observers to land in.
        fetchLocalServices();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole request is saved, so filters and search fields survive recreation. The page
        // offset is reset on restore, since the list starts empty again.
        outState.putParcelable("id", searchRequest);
        // typeName is saved because, on recreation, onCreate reads the title from the saved state
        // instead of the intent.
        outState.putString("typeName", typeName);
        // The term is saved separately so that, after recreation, the response observer still
        // accepts replies for it and the search state can be rebuilt.
        outState.putString("searchTerm", searchTerm);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the search action that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_custom_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The search action opens the search bar; other items, such as the up arrow enabled in
        // onCreate, go to the base class.
        if (itemId == R.id.action_search) {
            searchBarHandler.setSearchVisible(true);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads the list from the first page with the current filters and search fields, using the
     * same reset as the search and filter handlers, and records an analytics action.
     */
    public void refreshList() {
        showLoading(true, null);
        searchRequest.setPageOffset(0);
        providers.clear();
        adapter.notifyDataSetChanged();
        listView.clearOnScrollListeners();
        scrollListener = new LocalServicesScrollListener(this);
        listView.addOnScrollListener(scrollListener);
        fetchLocalServices();
        saveActionForAnalytics("mg_show_all_results", "localService",
                "mg_timeSlotPage");
    }
}
