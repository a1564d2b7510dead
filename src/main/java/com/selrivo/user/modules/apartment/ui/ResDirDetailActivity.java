/*
 * Shows the residents of one building, grouped by floor, with a search bar that narrows the list.
 * onCreate reads the building from the saved state or the launching intent, ties
 * ResDirDetailViewModel and ResDirCatalogViewModel to this lifecycle, observes their LiveData and
 * requests the residents through GetResidentDetails on the view model's executor. Results come
 * back through residentDetails into showResidents, which sorts them by floor and hands them to
 * ResidentHeaderAdapter. The search callback decides for each query whether to refetch with the
 * new text or redisplay the view model's cached flatList. onSaveInstanceState keeps the building
 * and searchText across recreation.
 */
package com.selrivo.user.modules.apartment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.selrivo.user.common.navigation.model.ResidentProfileModel;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.SearchBarHandler;
import com.selrivo.user.common.ui.listsection.StickyHeaderDecoration;
import com.selrivo.user.databinding.LayoutSearchBarBinding;
import com.selrivo.user.modules.apartment.entity.CallResident;
import com.selrivo.user.modules.apartment.entity.FlatApartmentPojo;
import com.selrivo.user.modules.apartment.entity.Resident;
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory;
import com.selrivo.user.modules.apartment.ui.viewmodel.GetResidentDetails;
import com.selrivo.user.modules.apartment.ui.viewmodel.GetSelectedFlat;
import com.selrivo.user.modules.apartment.ui.viewmodel.ResDirCatalogViewModel;
import com.selrivo.user.modules.apartment.ui.viewmodel.ResDirDetailViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ResDirDetailActivity extends MgBaseActivity {
    static {
        // Runs once when the class loads, before any instance inflates a layout, so vector
        // drawables referenced from resources can be loaded through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.zeroImageView)
    public ImageView zeroImageView;
    @BindView(R.id.zeroDataTitle)
    public TextView zeroDataTitle;
    @BindView(R.id.zeroDataDesc)
    public TextView zeroDataDesc;
    @BindView(R.id.zeroDataView)
    public ConstraintLayout zeroDataView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Once showResidents has run, it holds the same list object as residents, so a change made
     * through either one is seen by the other.
     */
    public ResidentHeaderAdapter residentHeaderAdapter;
    @BindView(R.id.layout_no_result)
    public RelativeLayout noResultLayout;
    @BindView(R.id.text_no_result_found)
    public TextView noResultText;
    public String parentScreen;
    /**
     * Starts as the empty list handed to the adapter in onCreate and is replaced by each list
     * delivered to showResidents.
     */
    public List<FlatApartmentPojo> residents = new ArrayList<>();
    public boolean layoutAnimationShown;
    public ResDirDetailViewModel residentDetailViewModel;
    public ResDirCatalogViewModel catalogViewModel;
    public String buildingId;
    public String buildingName;
    public Flat selectedFlat;
    @BindView(R.id.empty_state_text)
    public TextView emptyStateMessage;
    public boolean initialLoad = true;
    public SearchBarHandler searchBarHandler;
    /**
     * Starts empty, so a fresh launch fetches the whole building. showResidents uses its length to
     * choose between the no-result message and the zero-data view.
     */
    public String searchText = "";
    public ResidentHeaderAdapter.AdapterCheckListCallback adapterCheckListCallback = new ResidentHeaderAdapter.AdapterCheckListCallback() {
        @Override
        public void onProfileSelected(FlatApartmentPojo flatApartmentPojo, Resident resident) {
            // Records a metrics event and then posts navigation to the resident's profile.
            // selectedFlat is null here until catalogViewModel.flat has delivered a flat.
            savePropertyForMetrics("residents", CommonUtility.buildPlaceStatusMap("view profile", null, null));
            navigationViewModel.navigationLiveData.postValue(new ResidentProfileModel(ResDirDetailActivity.class.getSimpleName(),ResDirDetailActivity.this, resident.getRid(), resident.getUserId() , selectedFlat));
        }
    };

    public void onStatusChanged(boolean status) {

    }

    public void refreshData() {
        fetchResidents();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentLayout(R.layout.e_l_res_dir_detail);
        ButterKnife.bind(this);
        LayoutSearchBarBinding searchBarBinding = baseBinding.lytSearchBar;
        searchBarHandler = new SearchBarHandler(searchBarCallback, searchBarBinding, getSupportActionBar());
        searchBarBinding.searchInput.setHint("Search for Residents...");
        Intent intent = getIntent();
        // Saved state wins over the intent, so a recreated activity keeps its building and query.
        // The intent keys are BuildingID and BuildingName, while the saved keys are buildingId and
        // buildingName, matching onSaveInstanceState.
        if (savedInstance != null) {
            parentScreen = savedInstance.getString("parent");
            buildingId = savedInstance.getString("buildingId");
            buildingName = savedInstance.getString("buildingName");
            searchText = savedInstance.getString("searchText");
        } else {
            parentScreen = intent.getStringExtra("parent");
            buildingId = intent.getStringExtra("BuildingID");
            buildingName = intent.getStringExtra("BuildingName");

        }
        // The title and the fetch both need these values, so when any one is missing the activity
        // logs and requests back navigation.
        if (parentScreen == null || buildingId == null || buildingName == null) {
            Log.INSTANCE.log("ResDirDetailActivity", "Failed to find intent or building id");
            onBackPressed();
        }
        String temp = "Residents of " + buildingName;
        setTitle(temp);
        ApartmentViewModelFactory viewFactory = ApartmentViewModelFactory.defaultInstance;
        residentDetailViewModel = new ViewModelProvider(this, viewFactory)
                .get(ResDirDetailViewModel.class);
        getLifecycle().addObserver(residentDetailViewModel);
        // On the bus now: onCreate asks for the residents below, and an answer before onStart would be lost.
        residentDetailViewModel.onStart(this);
        catalogViewModel = new ViewModelProvider(this,viewFactory).get(ResDirCatalogViewModel.class);
        getLifecycle().addObserver(catalogViewModel);
        residentDetailViewModel.residentDetails.observe(this, flatList -> showResidents(flatList));
        // Status 1 shows the spinner. Status 2 hides the list, stops the search indicator and
        // shows progress with the state's message. Status 3 shows the list again and stops the
        // search indicator. Any other value changes nothing.
        residentDetailViewModel.residentDetailState.observe(this, new Observer<ListMetaLiveData>() {
            @Override
            public void onChanged(@Nullable ListMetaLiveData listMetaLiveData) {
                if (listMetaLiveData != null) {
                    String temp = "listmetadata: " + listMetaLiveData.status;
                    Log.INSTANCE.log("ResDirDetailActivity", temp);
                    int status = listMetaLiveData.status;
                    if (1 == status) {
                        showProgress(true, null);
                    } else if (2 == status) {
                        recyclerView.setVisibility(View.GONE);
                        searchBarHandler.setSearching(false);
                        showProgress(true,listMetaLiveData.message);
                    }
                    if (3 == listMetaLiveData.status) {
                        recyclerView.setVisibility(View.VISIBLE);
                        searchBarHandler.setSearching(false);
                    }
                }
            }
        });
        // Both call-related observers only hide progress and ignore the value they receive.
        residentDetailViewModel.callResidentState.observe(this, new Observer<ListMetaLiveData>() {
            @Override
            public void onChanged(@Nullable ListMetaLiveData listMetaLiveData) {
                showProgress(false, null);
            }
        });
        residentDetailViewModel.callResident.observe(this, new Observer<CallResident>() {
            @Override
            public void onChanged(@Nullable CallResident callResident) {
                showProgress(false, null);
            }
        });
        // The request is queued before the observer below is added. LiveData hands its latest
        // value to an observer once it becomes active, so an early answer still arrives.
        catalogViewModel.businessExecutor.execute(new GetSelectedFlat(catalogViewModel));
        // Fires only once the activity is started. By then residentHeaderAdapter has been created
        // further down, so the notify call below has an adapter to redraw.
        catalogViewModel.flat.observe(this, new Observer<Flat>() {
            @Override
            public void onChanged(@Nullable Flat flat) {
                if(flat != null){
                    selectedFlat = flat;
                    flat.getFlatId();
                    residentHeaderAdapter.notifyDataSetChanged();
                }
            }
        });
        residentHeaderAdapter = new ResidentHeaderAdapter(this, residents, adapterCheckListCallback);
        // false keeps the normal, non-reversed order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(residentHeaderAdapter);
        // layoutAnimationShown is false on every new instance, so the enter animation is attached
        // once per activity object.
        if (!layoutAnimationShown) {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_enter_anim_from_bottom);
            recyclerView.setLayoutAnimation(controller);
            layoutAnimationShown = true;
        }
        // Adds the sticky floor-header decoration only when none is present, so it is never
        // stacked twice. An index of -1 appends it at the end of the decoration list.
        if (recyclerView.getItemDecorationCount() < 1) {
            StickyHeaderDecoration decor = new StickyHeaderDecoration(residentHeaderAdapter);
            recyclerView.addItemDecoration(decor, -1);
        }
        // The first fetch uses the current searchText, which is empty on a fresh launch and the
        // saved query after recreation.
        fetchResidents();
        emptyStateMessage.setText(getString(R.string.resident_empty_state));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_custom_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search menu item only reveals the search bar; querying starts from the callbacks
        // below.
        if (R.id.action_search == id) {
            searchBarHandler.setSearchVisible(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Redisplays residentDetailViewModel.flatList through showResidents without a new request, so
     * whatever the view model last kept is shown again.
     */
    public final void loadAllData() {
        Log.INSTANCE.log("ResDirDetailActivity", "getAllData: ");
        showResidents(residentDetailViewModel.flatList);
    }



    /**
     * Shows progress first; the answer arrives later on residentDetails, and showResidents hides
     * progress again.
     */
    public final void fetchResidents() {
        showProgress(true, null);
        residentDetailViewModel.businessExecutor.execute(new GetResidentDetails(residentDetailViewModel, buildingId, searchText));
        if (residentDetailViewModel.residentDetails == null) {
            residentDetailViewModel.residentDetailState.setValue(new ListMetaLiveData(1, null));
        }
    }

    public SearchBarHandler.SearchBarCallBack searchBarCallback = new SearchBarHandler.SearchBarCallBack() {
        @Override
        public void onSearchCleared() {
            searchText = "";
            hideNoResultMessage();
            searchBarHandler.binding.searchInput.setText("");
            loadAllData();
        }

        @Override
        public void onSearchClosed() {
            // Only clears the query; the list keeps what it last showed until the next load.
            searchText = "";
        }

        @Override
        public void onQuerySubmit(String text) {
            // Queries shorter than three characters, or equal to the current text, make no
            // request: the cached list is shown and the no-result message is hidden. For example,
            // "ab" redisplays the cache, while "abc" after "" fetches with searchText "abc" and
            // turns on the search indicator. Submitting also records a "Second Search" metric.
            if (text.length() < 3 || TextUtils.equals(text, searchText)) {
                searchText = text;
                hideNoResultMessage();
                loadAllData();
            } else {
                searchText = text;
                searchBarHandler.setSearching(true);
                fetchResidents();
                savePropertyForMetrics("residents", CommonUtility.buildPlaceStatusMap("Second Search", null, null));
            }
        }

        @Override
        public void onQueryChange(String text) {
            // Follows the same rule as onQuerySubmit but records no metric, so each change to a
            // new text of three or more characters starts its own fetch.
            if (text.length() < 3 || TextUtils.equals(text, searchText)) {
                searchText = text;
                hideNoResultMessage();
                loadAllData();
            } else {
                searchText = text;
                searchBarHandler.setSearching(true);
                fetchResidents();
            }
        }
    };

    public final void hideNoResultMessage() {
        noResultLayout.setVisibility(View.GONE);
        noResultText.setText("");
    }

    /**
     * Empties residents, which is also the adapter's list once showResidents has run. For
     * searchText "abc" the message reads: No record with keyword "abc" found, with the quoted
     * keyword in bold.
     */
    public final void showNoResultMessage() {
        residents.clear();
        noResultLayout.setVisibility(View.VISIBLE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = "No record with keyword ";
        builder.append(text);

        String switchName = "\"" + searchText + "\"";
        SpannableStringBuilder myInfo = new SpannableStringBuilder(switchName);
        myInfo.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, myInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(myInfo);

        String foundText = " found";
        builder.append(foundText);
        noResultText.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Handles each delivery from residentDetails. A null list shows the no-result message while a
     * query is active, or the zero-data view otherwise, and returns without touching the adapter.
     */
    public final void showResidents(List<FlatApartmentPojo> flatList) {
        showProgress(false, null);
        zeroDataView.setVisibility(View.GONE);
        if (flatList == null) {
            if (searchText.length() != 0) {
                showNoResultMessage();
            } else {
                zeroDataView.setVisibility(View.VISIBLE);
            zeroImageView.setImageResource(2131232141);
            zeroDataTitle.setText(R.string.zero_resident_title);
                zeroDataDesc.setVisibility(View.GONE);
            }
            return;
        }
        // Keeps the delivered list itself, not a copy, and sorts it in place so that flats on the
        // same floor sit together. The adapter's header ids come from the floor name, so each
        // floor then gets a single header run.
        residents = flatList;
        // Numeric floors sort by value; non-numeric names fall back to a case-insensitive comparison
        Collections.sort(residents, new Comparator() {
            public int compare(Object o1, Object o2) {
                FlatApartmentPojo p1 = (FlatApartmentPojo) o1;
                FlatApartmentPojo p2 = (FlatApartmentPojo) o2;
                try {
                    int floor1 = Integer.valueOf(p1.getFloorName());
                    int floor2 = Integer.valueOf(p2.getFloorName());
                    // Example: floors "2" and "10" compare as 2 < 10, so "2" comes first, where
                    // text order would put "10" first.
                    return (floor1 > floor2) ? 1 : (floor1 == floor2) ? 0 : -1;
                } catch (NumberFormatException e) {
                    // Reached when either floor name is not an integer, including when it is null.
                    // "G" against "1" is then compared as text, and "1" sorts first.
                    if (p1 == null)
                        return -1;
                    else if (p2 == null)
                        return 1;
                    else if (p1.getFloorName() == null)
                        return -1;
                    else if (p2.getFloorName() == null)
                        return 1;
                    return p1.getFloorName().compareToIgnoreCase(p2.getFloorName());

                }
            }
        });
        // Clears the searching flag on every flat, so rows show only FLAT and the flat name,
        // without the building name.
        for(FlatApartmentPojo flatApartmentPojo : residents){
            flatApartmentPojo.setSearching(false);
        }
        if (residents != null) {
            residentHeaderAdapter.flatList = residents;
            residentHeaderAdapter.notifyDataSetChanged();
        }
        // An empty list gets the same choice as the null case, but here the adapter has already
        // been given the empty list.
        if (!flatList.isEmpty()) {
            hideNoResultMessage();
            zeroDataView.setVisibility(View.GONE);
        } else {
            if (searchText.length() != 0) {
                showNoResultMessage();
            } else {
                zeroDataView.setVisibility(View.VISIBLE);
                zeroImageView.setImageResource(2131232141);
                zeroDataTitle.setText(R.string.zero_resident_title);
                zeroDataDesc.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in the saved-state branch of onCreate.
        super.onSaveInstanceState(outState);
        outState.putString("buildingId", buildingId);
        outState.putString("buildingName", buildingName);
        outState.putString("parent", parentScreen);
        outState.putString("searchText", searchText);
    }




}
