/*
 * Shows the flats of one building in a searchable list, lets the user toggle flats into a
 * selection, and returns the building plus the chosen flats to the caller as an activity result.
 * onCreate reads flat, building and any earlier selection from the launching intent or from saved
 * state, then wires up the adapter, the search bar and observers on the view model's flat list and
 * error LiveData. onStart then calls fetchFlats, which shows progress and runs a
 * GetFlatListRunnable on the view model's executor. Results arrive through the flatList observer,
 * which refills the list and hides progress. onSaveInstanceState writes the same three keys that
 * onCreate reads back.
 */
package com.selrivo.user.modules.apartment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.SearchBarHandler;
import com.selrivo.user.databinding.LayoutSearchBarBinding;
import com.selrivo.user.modules.apartment.entity.Buildings;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.entity.FlatListPojo;
import com.selrivo.user.modules.flats.ui.adapters.FlatAdapter;
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory;
import com.selrivo.user.modules.flats.ui.viewmodels.FlatSignUpViewModel;
import com.selrivo.user.modules.flats.ui.viewmodels.GetFlatListRunnable;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

public class FlatSelectActivity extends MgBaseActivity {
    public static final int DEFAULT_SELECTION_STATE = 0;

    // Allows vector drawables to be loaded through resources
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Built in onCreate from searchBarCallback and the base layout's search bar binding; the
     * options menu and onSearchCleared both reach the search input through it.
     */
    public SearchBarHandler searchBarHandler;
    @BindView(R.id.buildText)
    public TextView buildText;
    @BindView(R.id.recycleViewFlats)
    public RecyclerView recycleViewFlats;

    public FlatSignUpViewModel viewModel;
    public Buildings building;
    public FlatAdapter adapter;
    public Flat flat;
    /**
     * Filled in place by the flatList observer rather than replaced, because this same object is
     * handed to the adapter; its size also picks the search threshold in onQueryChanged.
     */
    public ArrayList<FlatListPojo> flatList = new ArrayList<>();
    /**
     * Never null once onCreate has run: it comes from the intent or saved state, and otherwise
     * falls back to a new empty list.
     */
    public ArrayList<FlatListPojo> selectedFlats;

    /**
     * Receives adapter events; both selection paths below edit selectedFlats directly, so the
     * submitted result reflects every toggle made before the submit tap.
     */
    public FlatAdapter.AdapterCallback adapterCallback = new FlatAdapter.AdapterCallback() {

        @Override
        public void onSearchResult(boolean isEmpty, String filterStr) {
        }

        @Override
        public void onFlatClicked(FlatListPojo flatObj) {
            Log.INSTANCE.debug("FlatSelectActivity", "onClick: " + flatObj);
            // Acts as a toggle: a flat already present is removed, otherwise it is added. Both
            // contains and remove rely on FlatListPojo equality.
            if (selectedFlats.contains(flatObj)) {
                selectedFlats.remove(flatObj);
                Log.INSTANCE.debug("FlatSelectActivity", "onClick: removed");
            } else {
                selectedFlats.add(flatObj);
                Log.INSTANCE.debug("FlatSelectActivity", "onClick: added");
            }
            // Refreshes every row so the changed selection is redrawn.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFlatSelectionChanged(FlatListPojo flat, boolean selected) {
            Log.INSTANCE.debug("FlatSelectActivity", "onFlatSelect: " + flat + " " + selected);
            // Adds without checking contains, so if selected=true is reported for a flat that is
            // already in the list, the flat is added a second time.
            if (selected) {
                selectedFlats.add(flat);
            } else {
                selectedFlats.remove(flat);
            }
        }
    };

    /**
     * Returns RESULT_OK with the building and selection under the extra keys that onCreate reads,
     * so the caller can pass the result straight back when it relaunches this screen.
     */
    @OnClick(R.id.submitButton)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("building", building);
        intent.putExtra("selectedFlats", selectedFlats);
        setResult(RESULT_OK, intent);
        finish();
    }


    // region lifecycle events
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list is fetched again each time the screen comes back into
        // view. It depends on viewModel, building and flat, which onCreate sets first.
        fetchFlats();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_flat_select);
        ButterKnife.bind(this);
        // A null bundle means a fresh launch, so the inputs come from the intent; after recreation
        // they come from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            flat = getIntent().getParcelableExtra("flat");
            building = getIntent().getParcelableExtra("building");
            selectedFlats = getIntent().getParcelableArrayListExtra("selectedFlats");
        } else {
            flat = savedInstanceState.getParcelable("flat");
            building = savedInstanceState.getParcelable("building");
            selectedFlats = savedInstanceState.getParcelableArrayList("selectedFlats");
        }
        if (selectedFlats == null) {
            selectedFlats = new ArrayList<>();
        }

        LayoutSearchBarBinding searchBarBinding = baseBinding.lytSearchBar;
        searchBarHandler = new SearchBarHandler(searchBarCallback, searchBarBinding, getSupportActionBar());

        searchBarBinding.searchInput.setHint("Search Flats");

        // The final argument true and selectedFlats configure the adapter for marking selected
        // rows.
        adapter = new FlatAdapter(flatList, this, adapterCallback, selectedFlats, true);

        // The layout is not reversed.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleViewFlats.setLayoutManager(mLayoutManager);
        recycleViewFlats.setAdapter(adapter);

        FlatManageViewModelFactory factory = FlatManageViewModelFactory.instance;
        // Scoped to this activity, so the provider returns the same view model instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this,factory).get(FlatSignUpViewModel.class);

        // Registers the view model for this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);
        // A null emission empties the list. Progress is hidden and the adapter refreshed in either
        // case.
        viewModel.flatList.observe(this, flats -> {
            flatList.clear();
            if (flats != null) {
                flatList.addAll(flats);
            }
            showProgress(false, null);
            adapter.notifyDataSetChanged();
        });
        // Only hides progress when a non-null message arrives. The cast assumes the error LiveData
        // carries a String; the message itself is not shown.
        viewModel.flatListError.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object serverError) {
                String errorMessage = (String) serverError;
                if (errorMessage != null) {
                    showProgress(false, null);
                }
            }
        });
        // building is dereferenced here and again in fetchFlats, so the intent or saved state must
        // supply it.
        buildText.setText(building.getBuildingName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_custom_search, menu);
        // Returning true makes the inflated search menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // Opens the in-layout search bar instead of a system search view.
            searchBarHandler.showSearchBar(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selection and inputs so that onCreate's else branch can restore them after
        // process death or rotation.
        outState.putParcelable("flat", flat);
        outState.putParcelable("building", building);
        outState.putParcelableArrayList("selectedFlats", selectedFlats);
    }

    public void fetchFlats() {
        showProgress(true, null);
        // Loads asynchronously on the view model's executor using the building id and the society
        // id of the passed flat; results come back through the LiveData observed in onCreate.
        viewModel.businessExecutor.execute(new GetFlatListRunnable(viewModel, building.getBuildingId(), flat.getSocietyid()));
    }

    public final SearchBarHandler.SearchBarCallBack searchBarCallback = new SearchBarHandler.SearchBarCallBack() {

        @Override
        public void onSearchCleared() {
            // Clearing the input text also fires onQueryChanged with an empty string, which resets
            // the adapter filter.
            searchBarHandler.searchBarBinding.searchInput.setText("");
            CommonUtility.hideKeyboard(FlatSelectActivity.this);
        }

        @Override
        public void onSearchOpened() {

        }

        @Override
        public void onQueryChanged(String charSequence) {
            // Lists with more than 99 flats need three or more characters before filtering, and
            // smaller lists need two. For example, with 150 flats "A1" does nothing and "A12"
            // filters, while with 40 flats "A1" already filters. An empty query always filters,
            // which restores the full list. The length check uses the raw text, but the trimmed
            // text is what gets filtered.
            if (flatList.size() > 99) {
                if (adapter != null && (charSequence.length() > 2 || charSequence.length() == 0))
                    adapter.getFilter().filter(charSequence.trim());
            } else {
                if (adapter != null && (charSequence.length() > 1 || charSequence.length() == 0))
                    adapter.getFilter().filter(charSequence.trim());
            }
        }

        @Override
        public void onQuerySubmitted(String query) {

        }
    };

}
