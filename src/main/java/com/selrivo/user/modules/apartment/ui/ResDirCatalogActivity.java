/*
 * Runs two lists on one screen and shows one at a time by toggling visibility. The building list
 * is backed by buildingList and RDCatalogAdapter. The search results are backed by searchResults
 * and ResidentHeaderAdapter. onCreate wires the views, the two result launchers and the LiveData
 * observers to ResDirCatalogViewModel, and only then starts GetSelectedFlat on the view model's
 * executor. Most listeners and observers are separate classes that are given this activity, and
 * its state sits in public fields so they can reach it. When selectedBuilding is non-null, the
 * same NoticeBuildingData object is edited in place as buildings are ticked and flats are picked.
 */
package com.selrivo.user.modules.apartment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.SearchBarHandler;
import com.selrivo.user.databinding.ActivityResDirCatalogBinding;
import com.selrivo.user.modules.apartment.entity.Buildings;
import com.selrivo.user.modules.apartment.entity.FlatApartmentPojo;
import com.selrivo.user.modules.apartment.entity.NoticeBuildingData;
import com.selrivo.user.modules.apartment.entity.SocietyInfoPojo;
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory;
import com.selrivo.user.modules.apartment.ui.viewmodel.GetSelectedFlat;
import com.selrivo.user.modules.apartment.ui.viewmodel.ResDirCatalogViewModel;
import com.selrivo.user.modules.flats.entity.Flat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.apartment.listeners.BuildingSelectionCallback;
import app.apartment.listeners.FlatSearchResultObserver;
import app.apartment.listeners.IntercomStatusResultCallback;
import app.apartment.listeners.ResDirCatalogStateObserver;
import app.apartment.listeners.ManageCommitteeClickListener;
import app.apartment.listeners.ResDirCatalogActionClickListener;
import app.apartment.listeners.ResDirCatalogFendeLiaToggleListener;
import app.apartment.listeners.ResDirCatalogFlatObserver;
import app.apartment.listeners.ResDirCatalogListMetaObserver;
import app.apartment.listeners.ResDirCatalogMetaObserver;
import app.apartment.listeners.ResDirCatalogResidentCallback;
import app.apartment.listeners.ResDirCatalogSubmitClickListener;
import app.apartment.listeners.ResDirPetsClickListener;
import app.apartment.listeners.ResDirRefreshClickListener;
import app.apartment.listeners.ResidentsClickListener;
import app.apartment.listeners.SocietyInfoObserver;

/**
 * The society's resident directory: its buildings (a tap opens the building's residents), a
 * search over all residents, pets, the management committee and the switch for resident-to-
 * resident calls. Started with a "buildingsData" extra it is the building picker of a notice:
 * buildings are ticked, flats picked per building, and the choice goes back to the caller.
 */
public class ResDirCatalogActivity extends MgBaseActivity implements RDCatalogAdapter.AdapterCallback,
        FendeLiaDisableConfirmationFragment.IP2PCallDisableConfirmationFragmentCallback {

    public ActivityResDirCatalogBinding binding;
    public ResDirCatalogViewModel resDirViewModel;
    public RDCatalogAdapter adapter;
    public ResidentHeaderAdapter searchAdapter;
    public SearchBarHandler searchBarHandler;
    /**
     * Handed once to RDCatalogAdapter in onCreate and declared final, so it is filled and cleared
     * in place, never replaced.
     */
    public final List<Buildings> buildingList = new ArrayList<>();
    /**
     * Handed once to ResidentHeaderAdapter. clearSearch empties it and then calls
     * notifyDataSetChanged so the adapter drops the old rows.
     */
    public final List<FlatApartmentPojo> searchResults = new ArrayList<>();
    /**
     * The notice's building choice; null when the directory is browsed.
     */
    public NoticeBuildingData selectedBuilding;
    public SocietyInfoPojo societyInfoPojo;
    /**
     * Returned by getFlat. It is passed to the disable confirmation and to FlatSelectActivity as
     * the "flat" extra.
     */
    public Flat activeFlat;
    /**
     * The first flat seen; the title and the catalog fetch keep to it.
     */
    public Flat initialFlat;
    public boolean hasAnimated;
    /**
     * The trimmed text of the last search that ran, or empty after clearSearch. onQueryChange
     * compares against it so that the same text does not search twice.
     */
    public String searchKeyword = "";
    /**
     * Always set alongside searchKeyword, and to the same value.
     */
    public String searchQuery = "";
    public final Paginator paginator = new Paginator();
    /**
     * Receives FlatSelectActivity's result through BuildingSelectionCallback. It is launched from
     * onFlatsLabelClick.
     */
    public ActivityResultLauncher<Intent> buildingLauncher;
    public ActivityResultLauncher<Intent> intercomLauncher;

    /**
     * The search has one page; page stays 0 and loading tells whether a search is running.
     */
    public static final class Paginator {
        public int page;
        public boolean loading;

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated straight into the base activity's parentView with attach set to true, so the
        // root is already in place and is not added again.
        binding = ActivityResDirCatalogBinding.inflate(getLayoutInflater(), parentView, true);
        // Absent extra gives null, which is browse mode. Any other value makes this the notice
        // picker, and that exact object is then changed in place and read back through
        // getNoticeBuildingData.
        selectedBuilding = getIntent().getParcelableExtra("buildingsData");
        // Both launchers are registered here in onCreate, because the Activity Result API only
        // accepts registration before the activity reaches STARTED.
        buildingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new BuildingSelectionCallback(this));
        intercomLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new IntercomStatusResultCallback(this));

        // The adapter gets selectedBuilding (null when browsing) and this activity as its
        // AdapterCallback, so row taps come back to onItemClick, onBuildingChecked and
        // onFlatsLabelClick.
        adapter = new RDCatalogAdapter(buildingList, this, this, selectedBuilding);
        binding.itemsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.itemsRecycler.setAdapter(adapter);
        searchAdapter = new ResidentHeaderAdapter(this, searchResults, new ResDirCatalogResidentCallback(this));
        binding.resultsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.resultsRecycler.setAdapter(searchAdapter);

        // searchBarCallback is a field initialised at declaration, so it is already set by the
        // time onCreate runs.
        searchBarHandler = new SearchBarHandler(searchBarCallback, baseBinding.lytSearchBar, getSupportActionBar());
        baseBinding.lytSearchBar.searchInput.setHint(R.string.search_residents);

        binding.headerImage.setOnClickListener(new ResidentsClickListener(this));
        binding.secondaryButton.setOnClickListener(new ResDirPetsClickListener(this));
        binding.toolbarLayout.setOnClickListener(new ManageCommitteeClickListener(this));
        binding.emptyText.setOnClickListener(new ResDirRefreshClickListener(this));
        binding.searchIcon.setOnClickListener(new ResDirCatalogActionClickListener(this));
        binding.actionButton.setOnClickListener(new ResDirCatalogSubmitClickListener(this));
        binding.p2pSwitch.containSeallSwitch.setOnCheckedChangeListener(new ResDirCatalogFendeLiaToggleListener(this));
        // The picker of a notice has a submit button and no resident features.
        binding.actionButton.setVisibility(selectedBuilding != null ? View.VISIBLE : View.GONE);
        // In picker mode the resident-only group is hidden; while browsing it shows and the submit
        // button does not.
        binding.groupPrimary.setVisibility(selectedBuilding != null ? View.GONE : View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);

        // Built through the factory's shared default instance. addObserver lets the view model
        // follow this activity's lifecycle, which the API allows only because it is a
        // LifecycleObserver.
        resDirViewModel = new ViewModelProvider(this, ApartmentViewModelFactory.defaultInstance).get(ResDirCatalogViewModel.class);
        getLifecycle().addObserver(resDirViewModel);
        resDirViewModel.flat.observe(this, new ResDirCatalogFlatObserver(this));
        resDirViewModel.societyInfo.observe(this, new SocietyInfoObserver(this));
        // catalogState has two observers, and each receives every value the LiveData emits.
        resDirViewModel.catalogState.observe(this, new ResDirCatalogStateObserver(this));
        resDirViewModel.catalogState.observe(this, new ResDirCatalogMetaObserver(this));
        resDirViewModel.residentDetails.observe(this, new FlatSearchResultObserver(this));
        resDirViewModel.residentDetailState.observe(this, new ResDirCatalogListMetaObserver(this));
        // Success and failure messages both go to showOptInMessage, which skips null or empty
        // text.
        resDirViewModel.optInSuccessMessage.observe(this, this::showOptInMessage);
        resDirViewModel.optInFailureMessage.observe(this, this::showOptInMessage);
        // Started last, after every observer above is registered. GetSelectedFlat runs on the view
        // model's businessExecutor and is given the view model.
        resDirViewModel.businessExecutor.execute(new GetSelectedFlat(resDirViewModel));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu's search item only opens the search bar; queries are run later by
        // searchBarCallback.
        if (R.id.action_search == item.getItemId()) {
            submitAction();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public List<Buildings> getBuildingList() {
        return buildingList;
    }

    /**
     * Returns the very same list as getBuildingList.
     */
    public List<Buildings> getDirectoryItems() {
        return buildingList;
    }

    public RDCatalogAdapter getAdapter() {
        return adapter;
    }

    public NoticeBuildingData getNoticeBuildingData() {
        return selectedBuilding;
    }

    public ResDirCatalogViewModel getViewModel() {
        return resDirViewModel;
    }

    public Flat getFlat() {
        return activeFlat;
    }

    /**
     * Opens the search over all residents of the society.
     */
    public void submitAction() {
        searchBarHandler.setSearchVisible(true);
    }

    public void setLoading(boolean loading, String message) {
        showProgress(loading, message);
    }

    /**
     * Forwards to showErrorState; error true swaps the directory for the error text.
     */
    public void updateUi(boolean error, String message) {
        showErrorState(error, message);
    }

    /**
     * With show the directory gives way to the error text, which retries when tapped; the message
     * is the server's, or a plain one when there is none.
     */
    public void showErrorState(boolean show, String message) {
        // Progress is hidden first, whether or not the error shows.
        showProgress(false, null);
        binding.emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.scrollContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            // The server's message is preferred, and res_dir_load_failed is used when it is null.
            binding.emptyText.setText(message != null ? message : getString(R.string.res_dir_load_failed));
        }
    }

    /**
     * Clears the error view, then asks onRetry to fetch again. If initialFlat is still null,
     * nothing more happens.
     */
    public void refresh() {
        showErrorState(false, null);
        onRetry();
    }

    @Override
    public void onRetry() {
        // Without initialFlat there is no society id, so a retry does nothing and no loading
        // indicator appears.
        if (initialFlat != null) {
            setLoading(true, null);
            // The catalog is always fetched for initialFlat's society, even if activeFlat has
            // changed since.
            resDirViewModel.fetchResDirCatalog(initialFlat.getSocietyid());
        }
    }

    /**
     * Search results take the place of the directory.
     */
    public void prepareSearchResults() {
        // Hides the empty-search state, which the result handling can show again if nothing
        // matched.
        binding.searchEmptyState.getRoot().setVisibility(View.GONE);
        binding.scrollContainer.setVisibility(View.GONE);
        binding.resultsRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Back to the directory, with no search results.
     */
    public void clearSearch() {
        searchKeyword = "";
        searchQuery = "";
        searchResults.clear();
        // notifyDataSetChanged is used because the whole list was dropped at once.
        searchAdapter.notifyDataSetChanged();
        binding.resultsRecycler.setVisibility(View.GONE);
        binding.searchEmptyState.getRoot().setVisibility(View.GONE);
        // Also hides the progress overlay that search shows, in case a search was still running.
        binding.progressOverlay.setVisibility(View.GONE);
        binding.scrollContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Searches every building for a keyword of three characters or more.
     */
    public void search(String text) {
        // Example: " ab " trims to "ab", which is 2 characters, so the search is cleared instead
        // of run. " abc " runs as "abc". A null text also clears.
        if (text == null || text.trim().length() < 3) {
            clearSearch();
            return;
        }
        searchKeyword = text.trim();
        searchQuery = searchKeyword;
        // Marks a search as running. page stays 0 because the search has one page.
        paginator.setLoading(true);
        binding.progressOverlay.setVisibility(View.VISIBLE);
        // The trimmed keyword goes out with null as the first argument.
        resDirViewModel.fetchResidentDetail(null, searchKeyword);
        // Each search that actually runs logs a "residents" metric with action "search"; cleared
        // ones do not.
        HashMap<String, String> property = new HashMap<>();
        property.put("action", "search");
        savePropertyForMetrics("residents", property);
    }

    /**
     * Shows whether this flat takes resident calls; the switch is set without asking the server.
     */
    public void setOptInVisible(boolean optedIn) {
        // The switch row is hidden in picker mode and shown while browsing.
        binding.p2pSwitch.getRoot().setVisibility(selectedBuilding == null ? View.VISIBLE : View.GONE);
        // The listener is detached while setChecked runs, because a CompoundButton calls its
        // listener on programmatic changes too. Without this, syncing the switch from data would
        // fire ResDirCatalogFendeLiaToggleListener as if the user had flipped it. A new listener
        // is attached right after.
        binding.p2pSwitch.containSeallSwitch.setOnCheckedChangeListener(null);
        binding.p2pSwitch.containSeallSwitch.setChecked(optedIn);
        binding.p2pSwitch.containSeallSwitch.setOnCheckedChangeListener(new ResDirCatalogFendeLiaToggleListener(this));
        // Keeps the label text in step with the switch state just set.
        setCallSwitchChecked(optedIn);
    }

    public void setCallSwitchChecked(boolean checked) {
        // Only the label changes; the switch itself is left as it is.
        binding.p2pSwitch.autoDndText.setText(checked ? R.string.p2p_calls_on : R.string.p2p_calls_off);
    }

    public void setCallSwitchEnabled(boolean enabled) {
        binding.p2pSwitch.containSeallSwitch.setEnabled(enabled);
    }

    public void openFendeLiaDisableConfirmationFragment() {
        // Passes activeFlat and this activity as the callback, so a cancel in the dialog lands in
        // onCancel.
        addFragment(FendeLiaDisableConfirmationFragment.newInstance(activeFlat, this), "FendeLiaDisableConfirmationFragment");
    }

    /**
     * The disable dialog was cancelled, so the switch goes back on without a request.
     */
    @Override
    public void onCancel() {
        // setOptInVisible(true) re-checks the switch with its listener detached, so the revert
        // sends no request.
        setOptInVisible(true);
    }

    private void showOptInMessage(String message) {
        // TextUtils.isEmpty is true for both null and "", so neither shows a toast.
        if (!TextUtils.isEmpty(message)) {
            android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A building opens its residents; in the notice picker rows are ticked instead.
     */
    @Override
    public void onItemClick(int position) {
        // The position indexes buildingList directly, so the adapter's rows must stay in the same
        // order as this list.
        Buildings building = buildingList.get(position);
        Intent intent = new Intent(this, ResDirDetailActivity.class);
        intent.putExtra("parent", "ResDirCatalogActivity");
        intent.putExtra("BuildingID", building.getBuildingId());
        intent.putExtra("BuildingName", building.getBuildingName());
        startActivity(intent);
        // Logs the tapped building's name as the category of the "residents" metric.
        HashMap<String, String> property = new HashMap<>();
        property.put("category", building.getBuildingName());
        savePropertyForMetrics("residents", property);
    }

    /**
     * A ticked building stands for all its flats until some are picked.
     */
    @Override
    public void onBuildingChecked(Buildings building, boolean isChecked) {
        // Assumes picker mode, since selectedBuilding is used without a null check. Ticking again
        // puts a fresh empty list, which discards any flats picked earlier for that building.
        if (isChecked) {
            selectedBuilding.getSelectedBuildings().put(building, new ArrayList<>());
        } else {
            selectedBuilding.getSelectedBuildings().remove(building);
        }
        // indexOf relies on Buildings equality. A building that is no longer in the list is
        // skipped rather than refreshing a wrong row.
        int index = buildingList.indexOf(building);
        if (index != -1) adapter.notifyItemChanged(index);
    }

    @Override
    public void onFlatsLabelClick(Buildings building) {
        Intent intent = new Intent(this, FlatSelectActivity.class);
        intent.putExtra("flat", activeFlat);
        intent.putExtra("building", building);
        // The current pick is copied into a new ArrayList, so FlatSelectActivity works on its own
        // copy. A building with no entry sends an empty list.
        List<?> flats = selectedBuilding.getSelectedBuildings().get(building);
        intent.putParcelableArrayListExtra("selectedFlats", flats == null ? new ArrayList<>() : new ArrayList(flats));
        buildingLauncher.launch(intent);
    }

    /**
     * Clearing and closing both reset to the directory; submitting and typing both go through
     * search.
     */
    public final SearchBarHandler.SearchBarCallBack searchBarCallback = new SearchBarHandler.SearchBarCallBack() {
        @Override
        public void onSearchCleared() {
            // Unlike onSearchClosed, this also empties the input field.
            baseBinding.lytSearchBar.searchInput.setText("");
            clearSearch();
        }

        @Override
        public void onSearchClosed() {
            clearSearch();
        }

        @Override
        public void onQuerySubmit(String text) {
            search(text);
        }

        @Override
        public void onQueryChange(String text) {
            // The text is trimmed before comparing with searchKeyword. Example: after "abc" has
            // run, typing "abc " trims to "abc" and nothing happens. Typing "ab" differs, so
            // search runs and then clears because the text is shorter than three characters. Empty
            // text after a clear equals "" and is ignored.
            if (!TextUtils.equals(text == null ? "" : text.trim(), searchKeyword)) search(text);
        }
    };
}
