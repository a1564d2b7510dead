/*
 * Shows one vehicle's entry/exit log as a paged list: a header row, then a row for each day
 * followed by that day's log rows. Vehicle id, name, type and photo come from saved state or
 * intent extras. A view model fetches each page on a business executor, using lastLogId as the
 * cursor. The historyDays observer flattens each delivered page into historyItems, which the
 * adapter shares, and moves the cursor to the last log row. ScrollListener calls
 * loadHistory(false) near the end of the list, while a refresh resets the cursor and the list and
 * starts again from the first page.
 */
package com.selrivo.user.modules.vehicles.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.modules.vehicles.entity.HistoryDay;
import com.selrivo.user.modules.vehicles.entity.VehicleHistoryData;
import com.selrivo.user.modules.vehicles.entity.VehicleHistoryHeader;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.entity.VehicleLog;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleHistoryViewModel;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleViewModelFactory;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VehicleHistoryActivity extends MgBaseActivity {
    @BindView(R.id.listViewHistory)
    public RecyclerView mListView;

    public VehicleHistoryAdapter adapter;
    public VehicleHistoryViewModel viewModel;

    public RecyclerView.OnScrollListener scrollListener;
    public LinearLayoutManager layoutManager;
    /**
     * Null requests the first page; each delivery moves it to the id of the last VehicleLog in
     * historyItems.
     */
    public String lastLogId = null;
    /**
     * Set by onNewIntent, which has already started a refresh, so the next onStart skips its own
     * load and clears the flag.
     */
    public boolean skipNextLoad = false;

    public String vehicleId = null;
    public String vehicleName = null;
    public String vehicleType = null;
    public String vehiclePhoto = null;
    /**
     * The adapter receives this same list, so every change here must be followed by an adapter
     * notification; index 0 holds the header once data arrives.
     */
    public List<VehicleHistoryData> historyItems = new ArrayList<VehicleHistoryData>();
    /**
     * Day ids that already have a day row, so a day split across pages gets only its further log
     * rows on the next page.
     */
    public Set<String> seenDayIds = new HashSet<>();

    @BindView(R.id.container_zero_layout)
    public ConstraintLayout containerZeroLayout;

    @BindView(R.id.zeroImageView)
    public ImageView zeroImageView;

    @BindView(R.id.zeroDataTitle)
    public TextView zeroDataTitle;
    
    @BindView(R.id.zeroDataDesc)
    public TextView zeroDataDesc;

    @BindView(R.id.zeroDataView)
    public ConstraintLayout zeroDataLayout;

    /**
     * Guards the details observer so it applies one emission per vehicle; onNewIntent resets it.
     */
    public boolean detailsLoaded = false;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static Intent createIntent(Context context, String vehicleId, String vehicleName) {
        Intent intent = new Intent(context, VehicleHistoryActivity.class);
        // With these flags an instance already on top receives onNewIntent with the new extras
        // instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("vehicleId", vehicleId);
        intent.putExtra("vehicleName", vehicleName);

        return intent;
    }

    /**
     * Unlike createIntent, this also passes type and photo; with createIntent both are read back
     * as null.
     */
    public static Intent createIntentWithDetails(Context context, String vehicleId, String vehicleName, String vehicleType, String vehiclePhoto) {
        Intent intent = new Intent(context, VehicleHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("vehicleId", vehicleId);
        intent.putExtra("vehicleName", vehicleName);
        intent.putExtra("vehicleType", vehicleType);
        intent.putExtra("vehiclePhoto", vehiclePhoto);

        return intent;
    }

    @Override
    public void onRetry() {
        // A retry discards the loaded pages and starts again from the first one.
        loadHistory(true);
    }

    public final void loadHistory(boolean isRefresh) {
        if (isRefresh) {
            lastLogId = null;
            historyItems.clear();
            seenDayIds.clear(); // Clear seen dayIds on refresh
            adapter.notifyDataSetChanged();
            // The scroll listener is replaced rather than reused, so its arming state and highest
            // seen item count restart at zero for the emptied list.
            mListView.clearOnScrollListeners();
            scrollListener = new ScrollListener(this);
            mListView.addOnScrollListener(scrollListener);
            showProgress(true, null);
        }
        // Set before the task is queued; the task is handed the view model itself, and the check
        // below reads the same flag.
        viewModel.forceRefresh = isRefresh;
        viewModel.getBusinessExecutor().execute(new VehicleHistoryViewModel.FetchHistoryTask(viewModel, lastLogId, vehicleId));
        // The loading status (1) is posted only for a refresh or when no days have been delivered
        // yet, including an empty result; paging further into existing data shows no progress.
        if(viewModel.historyDays.getValue()==null||viewModel.historyDays.getValue().size()==0||viewModel.forceRefresh)
        viewModel.listMeta.setValue(new ListMetaLiveData(1, null));
    }

    public final void showEmptyState() {
        containerZeroLayout.setVisibility(View.VISIBLE);
        zeroDataLayout.setVisibility(View.VISIBLE);
        zeroDataTitle.setText(getString(R.string.no_vehicle_history_msg));
        zeroDataDesc.setVisibility(View.GONE);
        // A vehicle type of exactly "T" picks one image; any other value, including null, picks
        // the other.
        if ("T".equals(vehicleType)) {
            zeroImageView.setImageResource(2131232110);
        } else {
            zeroImageView.setImageResource(2131232111);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_vehicle_history);
        ButterKnife.bind(this);
        Log.instance.log("VehicleHistoryActivity", "onCreate");

        // Saved state takes precedence over the intent because it holds the current values, which
        // the details observer or onNewIntent may have changed since launch.
        if (savedInstanceState != null) {
            vehicleId = savedInstanceState.getString("vehicleId");
            vehicleName = savedInstanceState.getString("vehicleName");
            vehicleType = savedInstanceState.getString("vehicleType");
            vehiclePhoto = savedInstanceState.getString("vehiclePhoto");
        } else {
            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                vehicleId = extras.getString("vehicleId");
                vehicleName = extras.getString("vehicleName");
                vehicleType = extras.getString("vehicleType");
                vehiclePhoto = extras.getString("vehiclePhoto");
            }
        }

        setTitle("Entry/Exit Log");

        // Without a profile the adapter, layout manager and view model are never made; onStart
        // checks the same condition and returns, so it starts no load.
        if (AppController.getInstance().userProfile == null) {
            return;
        }
        scrollListener = new ScrollListener(this);
        adapter = new VehicleHistoryAdapter(this, historyItems, vehicleType, vehicleName, vehiclePhoto);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        mListView.addOnScrollListener(scrollListener);

        viewModel = new ViewModelProvider(this, VehicleViewModelFactory.instance).get(VehicleHistoryViewModel.class);
        getLifecycle().addObserver(viewModel);
        viewModel.historyDays.observe(this, new Observer<List<HistoryDay>>() {
            @Override
            public void onChanged(@Nullable List<HistoryDay> model) {
                Log.instance.log("VehicleHistoryActivity", "getList onChanged");
                if (model == null) {
                    showProgress(false, null);
                    showEmptyState();
                } else {
                    containerZeroLayout.setVisibility(View.GONE);
                    zeroDataLayout.setVisibility(View.GONE);

                    int insertStartIndex = 0;
                    int insertCount = 0;

                    // The first delivery inserts the header and starts the range at 0; later
                    // deliveries append from the current end.
                    if (historyItems.size() == 0) {
                        historyItems.add(new VehicleHistoryHeader());
                        insertCount += 1;
                    } else {
                        insertStartIndex = historyItems.size();
                    }

                    if (model.size() > 0) {
                        for (HistoryDay day : model) {
                            // Example: page one has day A with 3 logs, giving header, A and 3
                            // logs, so 5 items are inserted from 0. Page two has A with 2 more
                            // logs and a new day B with 1; A adds only its 2 logs and B adds its
                            // row and log, so 4 items are inserted from index 5.
                            if (seenDayIds.contains(day.getDayId())) {
                                historyItems.addAll(day.getLog());
                                insertCount += day.getLog().size();
                            } else {
                                seenDayIds.add(day.getDayId());
                                historyItems.add(day);
                                insertCount += 1;
                                historyItems.addAll(day.getLog());
                                insertCount += day.getLog().size();
                            }
                        }
                    }

                    // The cursor is the last VehicleLog in the list; trailing day rows without
                    // log entries are skipped.
                    if (historyItems.size() > 1) {
                        // The loop stops before index 0, the header; if no log row is found the
                        // cursor keeps its previous value.
                        for (int i = historyItems.size() - 1; i > 0; i--) {
                            if (historyItems.get(i) instanceof VehicleLog) {
                                lastLogId = ((VehicleLog) historyItems.get(i)).getId();
                                break;
                            }
                        }
                    }

                    // Only the header being present means nothing was delivered, so the empty
                    // state is shown.
                    if (historyItems.size() == 1) {
                        showEmptyState();
                        adapter.notifyDataSetChanged();
                    } else {
                        containerZeroLayout.setVisibility(View.GONE);
                        zeroDataLayout.setVisibility(View.GONE);
                    }
                    // A range insert updates only the appended rows; an empty page after the
                    // header already exists adds nothing and skips this.
                    if (insertCount>=1) {
                        adapter.notifyItemRangeInserted(insertStartIndex, insertCount);
                    }
                }
            }

        });

        viewModel.listMeta.observe(this, new Observer<ListMetaLiveData>() {
            @Override
            public void onChanged(@Nullable ListMetaLiveData listObject) {
                Log.instance.log("VehicleHistoryActivity", "takeAction onChanged: "+listObject.status);
                // Status 2 shows progress with the carried message, 1 shows it without one, and
                // any other value hides it.
                if(listObject.status==2)
                showProgress(true, listObject.message);
                else if(listObject.status==1)
                    showProgress(true, null);
                else
                    showProgress(false, null);
            }
        });

            viewModel.vehicleDetails.observe(this, new Observer<VehicleList>() {
                @Override
                public void onChanged(@Nullable VehicleList vehicleDetail) {
                    // Details are applied once per shown vehicle; later emissions are ignored.
                    // A null field keeps the value taken from the intent.
                    if (vehicleDetail != null && !detailsLoaded) {
                        detailsLoaded = true;
                        if (vehicleDetail.getName() != null) {
                            vehicleName = vehicleDetail.getName();
                        }
                        if (vehicleDetail.getVhtype() != null) {
                            vehicleType = vehicleDetail.getVhtype();
                        }
                        if (vehicleDetail.getVehiclephoto() != null) {
                            vehiclePhoto = vehicleDetail.getVehiclephoto();
                        }
                        // The name is written to the adapter's vehicleNumber field, and a full
                        // rebind lets rows already on screen show the new name, type and photo.
                        if (adapter != null) {
                            adapter.vehicleNumber = vehicleName;
                            adapter.vehicleType = vehicleType;
                            adapter.vehicleImageUrl = vehiclePhoto;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent below, and any later call, return the new
        // extras.
        setIntent(intent);

        Bundle extras = getIntent().getExtras();
        Log.instance.log("VehicleHistoryActivity", "onNewIntent");
        if (extras != null) {
            vehicleId = extras.getString("vehicleId");
            vehicleName = extras.getString("vehicleName");
            vehicleType = extras.getString("vehicleType");
            vehiclePhoto = extras.getString("vehiclePhoto");
            setTitle("History (" + vehicleName + ")");
            // Cleared so the details observer applies the next emission to the newly shown
            // vehicle.
            detailsLoaded = false;
            if (adapter != null) {
                adapter.vehicleNumber = vehicleName;
                adapter.vehicleType = vehicleType;
                adapter.vehicleImageUrl = vehiclePhoto;
            }
            // Set before the refresh so that the next onStart skips its own load, since this
            // refresh already queued the first page.
            skipNextLoad = true;
            loadHistory(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.instance.log("VehicleHistoryActivity", "onSaveInstanceState");
        // The current values are saved, including any the details observer replaced, so a
        // recreated activity shows the same vehicle.
        outState.putString("vehicleId", vehicleId);
        outState.putString("vehicleName", vehicleName);
        outState.putString("vehicleType", vehicleType);
        outState.putString("vehiclePhoto", vehiclePhoto);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.instance.log("VehicleHistoryActivity", "onStart");
        if (AppController.getInstance().userProfile == null) {
            return;
        }
        // A load starts only when no page has been loaded yet and no refresh is pending; in every
        // other case the else branch clears the flag, so it takes effect once.
        if (lastLogId == null&&!skipNextLoad) {
            loadHistory(false);
        } else {
            skipNextLoad = false;
        }
    }
}
