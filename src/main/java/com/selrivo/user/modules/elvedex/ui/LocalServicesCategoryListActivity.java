/*
 * Hosts the local-services screen: tabs over a ViewPager, a banner carousel, and a searchable,
 * paged daily-help list. onCreate binds the views, restores or builds searchRequest, and wires the
 * tabs, list, scroll listener, view model and LiveData observers, in that order. Work runs as
 * tasks on viewModel.businessExecutor, and results come back through observers that update the UI.
 * Search callbacks and DailyHelpListScrollListener change searchRequest and providerList, then
 * call loadDailyHelpList. The localServices observer accepts only the reply that matches the
 * current page offset and search term, appends it, and moves the offset on. The shared state is
 * searchRequest, searchTerm, providerList and isSearching.
 */
package com.selrivo.user.modules.elvedex.ui;

import app.elvedex.listeners.CarouselItemClickHandler;

import app.elvedex.tasks.DashboardUpdateTask;

import app.elvedex.tasks.GetLocalServicesTask;

import app.elvedex.tasks.FlatLoadTask;

import app.elvedex.tasks.GetLocalHelpsCategoriesTask;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.SearchBarHandler;
import com.selrivo.user.modules.dashboard.entity.CarouselData;
import com.selrivo.user.modules.dashboard.entity.Items;
import com.selrivo.user.modules.dashboard.ui.adapters.CarouselAdapter;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.entity.DailyHelpV2SearchRequest;
import com.selrivo.user.modules.elvedex.entity.LocalServicePojo;
import com.selrivo.user.modules.elvedex.entity.ProviderList;
import com.selrivo.user.modules.elvedex.ui.adapter.LocalServiceAdaptor;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.LocalServicesStartViewModel;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;

public class LocalServicesCategoryListActivity extends MgBaseActivity {
    public static final int INITIAL_PAGE = 0;

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables referenced from resources can be inflated through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.layout_no_result) public RelativeLayout noResultLayout;

    @BindView(R.id.text_no_result_found) public TextView noResultText;

    @BindView(R.id.empty_state_text) public TextView emptyStateMessage;

    /**
     * Holds the daily-help search results. DailyHelpListScrollListener reads its child count as
     * the number of visible items.
     */
    @BindView(R.id.helpListView) @Nullable public RecyclerView mDailyHelpListView;

    @Nullable @BindView(R.id.listLS) public RecyclerView mRecyclerView;

    @BindView(R.id.localServiceTab) public TabLayout tabLayout;

    @BindView(R.id.view_pager) public ViewPager viewPager;

    /**
     * Created in onCreate before any observer or search callback can fire. Each task, including
     * every page request from loadDailyHelpList, goes through its businessExecutor.
     */
    public LocalServicesStartViewModel viewModel;
    /**
     * Set only by flatObserver, and only when both the emitted flat and the user profile are
     * non-null.
     */
    public Flat flat;
    /**
     * One dot per carousel item, built only when there are at least two items.
     * updateBannerIndicator indexes it in step with carouselItems, so both lists must keep the
     * same size.
     */
    public ArrayList<ImageView> indicatorViews = new ArrayList<>();
    @BindView(R.id.local_services_ll_indicator) public LinearLayout bannerIndicator;
    /**
     * Backing list handed to CarouselAdapter. It is cleared and refilled on each carousel
     * emission.
     */
    public ArrayList<Items> carouselItems = new ArrayList<>();
    @BindView(R.id.local_services_cl_banner) public ConstraintLayout bannerViewLayout;
    /**
     * Shared with dailyHelpAdapter and changed in place, so each change is followed by
     * notifyDataSetChanged. Its size also becomes the next page offset.
     */
    public ArrayList<ProviderList> providerList = new ArrayList<>();
    /**
     * Empty while no search is active. Compared with the reply's search term so results for an
     * older term are dropped.
     */
    public String searchTerm = "";

    /**
     * Set by onSearchOpened and cleared by onSearchClosed. While false, typing in the search field
     * starts no query.
     */
    public boolean isSearching = false;

    @BindView(R.id.local_services_vp_campaign) public ViewPager2 bannerViewPager;
    /**
     * The live query, saved under the bundle key "id" and restored in onCreate. loadDailyHelpList
     * sends a new request built from it rather than the field itself.
     */
    public DailyHelpV2SearchRequest searchRequest;
    public SearchBarHandler searchBarHandler;

    /**
     * Posts the shared categories task and shows the loader. The localHelpsLiveData observer hides
     * the loader once a non-null list arrives.
     */
    public void loadCategoryList() {
        Log.logger.debug("LocalServicesStartViewModel", "getLocalHelpsCategoryList");
        viewModel.businessExecutor.execute(GetLocalHelpsCategoriesTask.INSTANCE);
        showLoading(true, null);
    }

    /**
     * Adds 15dp of horizontal padding. Together with setClipToPadding(false) in carouselObserver,
     * this lets the neighbouring banners show at the edges.
     */
    public final void applyBannerPadding() {
        int margin = CommonUtility.dpToPx(15.0f, this);
        bannerViewPager.setPadding(margin, 0, margin, 0);
    }

    /**
     * A null flat, or a missing user profile, leaves the stored flat unchanged. The dashboard task
     * is posted only when both the flat id and the society id are non-empty.
     */
    public final Observer<Flat> flatObserver =
            new Observer<Flat>() {
                @Override
                public void onChanged(@Nullable Flat flat) {
                    if (flat != null) {
                        if (AppController.getInstance().userProfile != null) {
                            LocalServicesCategoryListActivity.this.flat = flat;
                            if (!TextUtils.isEmpty(flat.getFlatId())
                                    && !TextUtils.isEmpty(flat.getSocietyid())) {
                                viewModel.businessExecutor.execute(new DashboardUpdateTask("N", "4.2.0", AppController.getInstance().userProfile.getUserid(), flat.getFlatId(), flat.getSocietyid()));
                            }
                        }
                    }
                }
            };
    /**
     * A null or empty carousel hides the pager. Otherwise it rebuilds the items, the dots, the
     * transformer and a new adapter on each emission.
     */
    public final Observer<CarouselData> carouselObserver =
            new Observer<CarouselData>() {
                @Override
                public void onChanged(@Nullable CarouselData carouselData) {
                    if (carouselData != null
                            && carouselData.getItems() != null
                            && carouselData.getItems().size() > 0) {

                        // Both lists are cleared before refilling so that repeated emissions do
                        // not add to earlier items or dots.
                        carouselItems.clear();
                        indicatorViews.clear();

                        List<Items> sortedCarouselList = carouselData.getItems();

                        int count = sortedCarouselList.size();

                        carouselItems.addAll(sortedCarouselList);

                        applyBannerPadding();

                        // With one item, no dots are built and the row is hidden. indicatorViews
                        // then stays empty, so updateBannerIndicator does nothing.
                        if (count > 1) {
                            for (int i = 0; i < carouselItems.size(); i++) {
                                // Each dot starts unselected. updateBannerIndicator(0) then marks
                                // the first dot and adds all the dots to the row.
                                ImageView indicatorView = new ImageView(LocalServicesCategoryListActivity.this);
                                Drawable selectedIndicator =
                                        ContextCompat.getDrawable(
                                                AppController.getAppContext(),
                                                R.drawable.mg_dots_cal_circle_purple_unselected);
                                indicatorView.setImageDrawable(selectedIndicator);
                                indicatorViews.add(indicatorView);
                            }

                            updateBannerIndicator(0);
                        } else {
                            bannerIndicator.setVisibility(View.GONE);
                        }

                        int pageMargin = CommonUtility.dpToPx(10.0f, LocalServicesCategoryListActivity.this);

                        CompositePageTransformer transformer = new CompositePageTransformer();
                        transformer.addTransformer(new MarginPageTransformer(pageMargin));
                        // Shrinks the pages beside the centred one
                        transformer.addTransformer((page, position) -> {
                            // position is the page's offset from the centre. The centred page (0)
                            // gets scaleY 1.0, a page halfway out (±0.5) gets 0.925, and an
                            // adjacent page (±1) gets 0.85.
                            float scale = 1 - Math.abs(position);
                            page.setScaleY(0.85f + scale * 0.15f);
                        });

                        carouselAdapter = new CarouselAdapter(carouselItems, carouselClickCallback);

                        bannerViewPager.setVisibility(View.VISIBLE);
                        bannerViewPager.setClipToPadding(false);
                        bannerViewPager.setClipChildren(false);
                        // Keeps one page on each side laid out, so the neighbours shown through
                        // the padding are already drawn.
                        bannerViewPager.setOffscreenPageLimit(1);
                        bannerViewPager.setAdapter(carouselAdapter);
                        bannerViewPager.setPageTransformer(transformer);
                        bannerViewPager.registerOnPageChangeCallback(pageChangeCallback);
                    } else {
                        bannerViewPager.setVisibility(View.GONE);
                    }
                }
            };

    public LinearLayoutManager layoutManager;
    public DailyHelpListAdapter dailyHelpAdapter;
    public CarouselAdapter carouselAdapter;
    public RecyclerView.OnScrollListener scrollListener;
    public CarouselAdapter.CarouselClickCallback carouselClickCallback =
            new CarouselItemClickHandler(this);

    /**
     * Repaints every dot, then re-adds them all. For example, with 3 items and selectedPosition 1
     * the dots read unselected, selected, unselected. get(i) relies on indicatorViews having one
     * entry per carousel item, which carouselObserver ensures.
     */
    public final void updateBannerIndicator(int selectedPosition) {
        if (carouselItems.size() > 1 && indicatorViews.size() > 0) {
            // The same ImageViews are re-added below. A view can have only one parent, so adding
            // them again without removing them first would throw IllegalStateException.
            bannerIndicator.removeAllViews();
            for (int i = 0; i < carouselItems.size(); i++) {
                int indicatorResourceId =
                        (i == selectedPosition)
                                ? R.drawable.mg_dots_cal_circle_purple_selected
                                : R.drawable.mg_dots_cal_circle_purple_unselected;
                Drawable indicatorDrawable =
                        ContextCompat.getDrawable(AppController.getAppContext(), indicatorResourceId);
                indicatorViews.get(i).setImageDrawable(indicatorDrawable);
            }

            for (ImageView indicatorView : indicatorViews) {
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so each dot gets 4px on the left and right regardless
                // of screen density.
                layoutParams.setMargins(4, 0, 4, 0);
                bannerIndicator.addView(indicatorView, layoutParams);
            }
        }
    }

    /**
     * Keeps the dot row in step with the banner the user swipes to. Dots are repainted only when
     * there is more than one item.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {

                public int selectedPosition = 0;

                @Override
                public void onPageScrollStateChanged(int state) {}

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    selectedPosition = position;
                    if (carouselItems.size() > 1) {
                        updateBannerIndicator(selectedPosition);
                    }
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields would have no
        // views to resolve.
        setContentLayout(R.layout.activity_local_services_start_revamp);
        ButterKnife.bind(this);
        UserProfile userProfile = AppController.getInstance().userProfile;

        // After recreation, the query saved in onSaveInstanceState is reused. A new request is
        // tagged with this class's simple name, the same tag the localServices observer checks.
        // userProfile is read only in this branch.
        if (savedInstanceState != null) {
            searchRequest = savedInstanceState.getParcelable("id");
        } else {
            searchRequest = new DailyHelpV2SearchRequest();
            searchRequest.setTag(LocalServicesCategoryListActivity.class.getSimpleName());
            searchRequest.setUserid(userProfile.getUserid());
            searchRequest.setFlatId(userProfile.getActiveFlat());
        }
        // The page count is taken from the tabs already present in the inflated TabLayout.
        LocalServiceAdaptor localServiceAdaptor =
                new LocalServiceAdaptor(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(localServiceAdaptor);

        // Selecting a tab moves the pager, bolds the tab text and records a navigation metric for
        // tab 0 or tab 1.
        tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        viewPager.setCurrentItem(tab.getPosition());

                        SpannableStringBuilder mTabTextBuilder =
                                new SpannableStringBuilder(tab.getText());

                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        // The span covers the whole label, from 0 to its length.
                        mTabTextBuilder.setSpan(styleSpan, 0, mTabTextBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tab.setText(mTabTextBuilder);
                        if (tab.getPosition() == 0) {
                            savePropertyForMetrics(
                                    "Local services",
                                    CommonUtility.buildNavigationMap(
                                            "house help",
                                            null,
                                            null,
                                            null));
                        }
                        if (tab.getPosition() == 1) {
                            savePropertyForMetrics(
                                    "Local services",
                                    CommonUtility.buildNavigationMap(
                                            "others",
                                            null,
                                            null,
                                            null));
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        SpannableStringBuilder mTabTextBuilder =
                                new SpannableStringBuilder(tab.getText());
                        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                        // The old spans are cleared first, so the bold span set in onTabSelected
                        // is removed before NORMAL is applied.
                        mTabTextBuilder.clearSpans();
                        mTabTextBuilder.setSpan(styleSpan, 0, mTabTextBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tab.setText(mTabTextBuilder);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {}
                });
        // Swiping the pager updates the selected tab. Together with onTabSelected calling
        // setCurrentItem, this keeps the tabs and the pages in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setOffscreenPageLimit(1);
        // HelpListView

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The adapter shares providerList, so results added to that list appear after
        // notifyDataSetChanged.
        dailyHelpAdapter =
                new DailyHelpListAdapter(
                        providerList, LocalServicesCategoryListActivity.this, adapterCallback);
        mDailyHelpListView.setLayoutManager(layoutManager);
        mDailyHelpListView.setAdapter(dailyHelpAdapter);

        // The listener reads layoutManager and mDailyHelpListView through this activity, so both
        // must be set first. It loads the next page when total − visible ≤ first + 8. For example,
        // with 20 items, 6 visible and the first at 6: 14 ≤ 14, so it fetches.
        scrollListener = new DailyHelpListScrollListener(this);
        mDailyHelpListView.addOnScrollListener(scrollListener);
        emptyStateMessage.setText(getString(R.string.daily_help_empty_state));
        ElveDexViewModelFactory factory = ElveDexViewModelFactory.instance;
        // The view model is built by the shared factory and registered as a lifecycle observer, so
        // it receives this activity's lifecycle events.
        viewModel = new ViewModelProvider(this, factory).get(LocalServicesStartViewModel.class);
        getLifecycle().addObserver(viewModel);
        // On the bus now: onCreate asks for the categories below, and an answer before onStart would be lost.
        viewModel.onStart(this);
        // The search bar comes from the base binding. Its callback drives all search state below.
        searchBarHandler =
                new SearchBarHandler(searchBarCallback, baseBinding.lytSearchBar, getSupportActionBar());
        baseBinding.lytSearchBar.searchInput.setHint("Name, Mobile or SelriVo code");
        viewModel
                .localHelpsLiveData
                .observe(
                        this,
                        new Observer<List<?>>() {
                            @Override
                            public void onChanged(@Nullable List<?> localServiceCategories) {
                                // Any non-null category list, including an empty one, hides the
                                // loader shown in onCreate.
                                if (localServiceCategories != null) {
                                    showLoading(false, null);
                                }
                            }
                        });
        viewModel
                .localHelpsMeta
                .observe(
                        this,
                        new Observer<ListMetaLiveData>() {
                            @Override
                            public void onChanged(ListMetaLiveData listMetaLiveData) {

                                if (listMetaLiveData != null) {
                                    // 2: request failed
                                    if (2 == listMetaLiveData.status) {
                                        CommonUtility.showCompleteToast(listMetaLiveData.message);
                                    }
                                }
                            }
                        });

        viewModel
                .localServices
                .observe(this, new Observer<LocalServicePojo>() {
                    @Override
                    public void onChanged(@Nullable LocalServicePojo localServicePojo) {
                        // The tag check ignores replies for requests not tagged by this screen.
                        if (localServicePojo != null && LocalServicesCategoryListActivity.class.getSimpleName().equals(localServicePojo.getTag())) {
                            // Only accept the page and search term that was last requested
                            if (searchRequest.getPageOffset() == localServicePojo.getOffset() &&
                                    ((TextUtils.isEmpty(searchTerm) && localServicePojo.getSearchTerm() == null)
                                            || (!TextUtils.isEmpty(searchTerm) && searchTerm.equals(localServicePojo.getSearchTerm())))) {
                                // Offset 0 means a new query, so the old results are dropped
                                // before this page is added.
                                if (searchRequest.getPageOffset() == 0) {
                                    providerList.clear();
                                }
                                searchBarHandler.showSearchProgress(false);
                                showLoading(false, null);

                                if (localServicePojo.getProviderList() != null && localServicePojo.getProviderList().size() != 0) {
                                    providerList.addAll(localServicePojo.getProviderList());
                                }
                                dailyHelpAdapter.notifyDataSetChanged();
                                // The next offset is the number of items held, so pages of 10 give
                                // offsets 0, 10 and 20.
                                searchRequest.setPageOffset(providerList.size());
                                // When nothing is held, a message is built that quotes the search
                                // term in bold and lists the accepted input kinds in bold.
                                if (providerList.size() == 0) {
                                    noResultLayout.setVisibility(View.VISIBLE);
                                    SpannableStringBuilder mBuilder = new SpannableStringBuilder("No Daily help found with ");

                                    SpannableStringBuilder mBuilderSearchItem = new SpannableStringBuilder(
                                            "\"" + searchTerm + "\"");
                                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                                    mBuilderSearchItem.setSpan(boldSpan, 0, mBuilderSearchItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mBuilder.append(mBuilderSearchItem);

                                    mBuilder.append(" Please search by entering\n");

                                    SpannableStringBuilder mSearchData = new SpannableStringBuilder("\u2022 Name\n\u2022 Mobile Number\n\u2022 6-digit SelriVo Code");

                                    mSearchData.setSpan(new StyleSpan(Typeface.BOLD), 0, mSearchData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    mBuilder.append(mSearchData);
                                    noResultText.setText(mBuilder, TextView.BufferType.SPANNABLE);
                                } else {
                                    // Any result hides the no-result message and shows the list.
                                    noResultLayout.setVisibility(View.GONE);
                                    noResultText.setText("");
                                    mDailyHelpListView.setVisibility(View.VISIBLE);
                                }
                            }


                        }
                    }
                });

        // Status 1 shows the loader. Status 2 stops the search spinner and passes the failure
        // message to showLoading.
        viewModel.localServicesMeta.observe(this, new Observer<ListMetaLiveData>() {
            @Override
            public void onChanged(@Nullable ListMetaLiveData dailyHelpListMetaLiveData) {
                Log.logger.debug("LocalServicesCategoryListActivity", "getLocalServicesListFailure()");
                if (dailyHelpListMetaLiveData != null) {
                    // 1: loading, 2: failed
                    if (1 == dailyHelpListMetaLiveData.status) {
                        showLoading(true, null);
                    } else if (2 == dailyHelpListMetaLiveData.status) {

                        searchBarHandler.showSearchProgress(false);
                        showLoading(true, dailyHelpListMetaLiveData.message);
                    }
                }
            }
        });
        // The loader stays up until the categories task's result reaches the localHelpsLiveData
        // observer.
        showLoading(true, null);
        // Removing the observer first guarantees this observer instance is registered only once.
        viewModel.carouselData.removeObserver(this.carouselObserver);
        viewModel.carouselData.observe(this, this.carouselObserver);

        viewModel.flatLiveData.removeObserver(this.flatObserver);
        viewModel.flatLiveData.observe(this, this.flatObserver);

        LocalServicesStartViewModel model = viewModel;
        // Loads the flat. The tasks are posted only after every observer above is registered.
        model.businessExecutor.execute(new FlatLoadTask(model));
        Log.logger.debug("LocalServicesStartViewModel", "getLocalHelpsCategoryList");
        viewModel.businessExecutor.execute(GetLocalHelpsCategoriesTask.INSTANCE);

    }

    /**
     * Holds the search-mode state machine. Opening switches to the list view, text or a submit
     * starts page 0, and closing resets the query and restores the tabs and banner.
     */
    public SearchBarHandler.SearchBarCallBack searchBarCallback =
            new SearchBarHandler.SearchBarCallBack() {

                @Override
                public void onSearchClosed() {
                    isSearching = false;
                    searchRequest.setPageOffset(0);
                    searchRequest.setDhelpname(null);
                    searchRequest.setDhelpmobile(null);
                    searchRequest.setPasscode(null);
                    providerList.clear();
                    dailyHelpAdapter.notifyDataSetChanged();
                    mDailyHelpListView.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                    bannerViewLayout.setVisibility(View.VISIBLE);
                    searchBarHandler.searchBarBinding.searchInput.setText("");
                    searchBarHandler.showSearchProgress(false);
                    searchTerm = "";
                    searchBarHandler.searchBarBinding.searchInput.setText("");
                    noResultLayout.setVisibility(View.GONE);
                    noResultText.setText("");

                }

                @Override
                public void onSearchOpened() {
                    searchTerm = "";
                    isSearching = true;
                    noResultLayout.setVisibility(View.GONE);
                    noResultText.setText("");
                    searchRequest.setPageOffset(0);
                    mDailyHelpListView.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                    bannerViewLayout.setVisibility(View.GONE);
                    savePropertyForMetrics(
                            "Local services",
                            CommonUtility.buildNavigationMap(
                                    null,
                                    "outside click",
                                    null,
                                    null));
                }

                @Override
                public void onSearchSubmitted(String text) {
                    // Three or more characters are needed: "abc" searches, while "ab" is ignored.
                    if (text.length() > 2) {
                        savePropertyForMetrics(
                                "Local services",
                                CommonUtility.buildNavigationMap(
                                        null,
                                        "outside search",
                                        null,
                                        null));
                        searchTerm = text;
                        searchBarHandler.showSearchProgress(true);
                        searchRequest.setPageOffset(0);
                        // All three criteria are cleared first, so exactly one of them is set
                        // below.
                        searchRequest.setDhelpname(null);
                        searchRequest.setDhelpmobile(null);
                        searchRequest.setPasscode(null);
                        // Search by SelriVo code, mobile number or name
                        if (CommonUtility.isSixDigitOtp(searchTerm)) {
                            searchRequest.setPasscode(searchTerm);

                        } else if (CommonUtility.isValidMobileNumberStrict(searchTerm)) {
                            searchRequest.setDhelpmobile(searchTerm);
                        } else {
                            searchRequest.setDhelpname(searchTerm);
                        }
                        providerList.clear();
                        dailyHelpAdapter.notifyDataSetChanged();
                        // Starts a fresh listener with its counters reset. An old listener with
                        // previousTotalItemCount 30 would never see a 10-item result exceed it, so
                        // it would keep waiting and never load more.
                        mDailyHelpListView.clearOnScrollListeners();
                        scrollListener = new DailyHelpListScrollListener(LocalServicesCategoryListActivity.this);
                        mDailyHelpListView.addOnScrollListener(scrollListener);
                        loadDailyHelpList();
                    }
                }

                @Override
                public void onSearchTextChanged(String text) {
                    if (isSearching) {
                        // Two or fewer characters hide the list without starting a query.
                        if (text.length() > 2) {

                            // Numeric text is not searched while typing. Digits are searched only
                            // on submit, where they are classified as a code or a mobile number.
                            if (CommonUtility.isNumeric(text)) {
                                return;
                            }
                            searchTerm = text;
                            searchBarHandler.showSearchProgress(true);
                            searchRequest.setPageOffset(0);
                            // Text typed live is always searched as a name, with the other
                            // criteria cleared.
                            searchRequest.setDhelpname(text);
                            searchRequest.setDhelpmobile(null);
                            searchRequest.setPasscode(null);
                            providerList.clear();
                            dailyHelpAdapter.notifyDataSetChanged();
                            mDailyHelpListView.clearOnScrollListeners();
                            // Replaced for the same reason as in onSearchSubmitted: a new result
                            // set needs fresh paging counters.
                            scrollListener = new DailyHelpListScrollListener(LocalServicesCategoryListActivity.this);
                            mDailyHelpListView.addOnScrollListener(scrollListener);
                            mDailyHelpListView.setVisibility(View.VISIBLE);
                            loadDailyHelpList();

                        } else {
                            mDailyHelpListView.setVisibility(View.GONE);
                        }
                    }

                }
            };

    /**
     * Called by the search callbacks and by DailyHelpListScrollListener. The reply arrives at the
     * localServices observer, which checks the offset and term this request carried.
     */
    public void loadDailyHelpList() {
        DailyHelpV2SearchRequest req = new DailyHelpV2SearchRequest(searchRequest);
        viewModel.businessExecutor.execute(new GetLocalServicesTask(req));
    }

    public AdapterLocalServices.AdapterCallback adapterCallback =
            new AdapterLocalServices.AdapterCallback() {

                // Records a metric, then opens the profile screen, passing the provider's id,
                // image, name and type name as extras.
                public void onItemClick(ProviderList provider, int actionType) {
                    savePropertyForMetrics(
                            "Local services",
                            CommonUtility.buildNavigationMap(
                                    null,
                                    null,
                                    null,
                                    "open profile"));
                    Intent intent =
                            new Intent(
                                    LocalServicesCategoryListActivity.this, DailyHelpProfileEnhancedActivity.class);

                    intent.putExtra("helpid", provider.getDhelpid());
                    intent.putExtra("profile_url", provider.getDimage());
                    intent.putExtra("profile_name", provider.getDhelpname());
                    intent.putExtra("KEY_PROFILE_TYPE", provider.getDhelptypename());
                    startActivity(intent);


                }
            };

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu. Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_custom_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search action opens the search bar, which calls onSearchOpened. Other items go to
        // the base class.
        if (id == R.id.action_search) {
            searchBarHandler.showSearchBar(true);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
        // Written under the same "id" key that onCreate reads, so the current query and offset
        // survive recreation.
        outState.putParcelable("id", searchRequest);
    }

}
