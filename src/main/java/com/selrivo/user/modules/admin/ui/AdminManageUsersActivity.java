/*
 * Shows a society's pending applicants and lets an admin approve, reject, call or add users. The
 * society id comes from the launching Intent or, after recreation, from saved state, and is passed
 * to every fetch on AdminManageUsersViewModel. Fetches start on resume, on swipe refresh, on retry
 * and when the busy LiveData turns true. LiveData observers then refill the shared list and switch
 * between the list and an empty message, or show the error message on failure. Row actions record
 * a metric before opening the detail screen or dialing.
 */
package com.selrivo.user.modules.admin.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.admin.entity.Applicant;
import com.selrivo.user.modules.admin.ui.viewmodel.AdminManageUsersViewModel;
import com.selrivo.user.modules.admin.ui.viewmodel.AdminViewModelFactory;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

public class AdminManageUsersActivity extends MgBaseActivity {
    public RelativeLayout adminStatsLayout;
    public AdminManageUsersViewModel viewModel;
    /**
     * The adapter is given this same list instance, so updates clear and refill it instead of
     * assigning a new list; replacing the reference would leave the adapter showing the old data.
     */
    public ArrayList<Applicant> applicants = new ArrayList<>();
    public ApplicantsListAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public static final int NO_REQUEST_CODE = 0;
    /**
     * Key of the society whose applicants are shown; written to saved state under "societyId" and
     * read back in onCreate.
     */
    public String societyId;

    /** The error screen's retry reloads the requests. */
    @Override
    public void onRetry() {
        reloadApplicants();
    }

    /**
     * Shows progress before the request; the outcome arrives through the applicants or response
     * observers set up in onCreate.
     */
    public void reloadApplicants() {
        showProgress(true, null);
        viewModel.fetchUsersList(societyId);
    }

    static {
        // Runs once when the class loads and turns on AppCompat's process-wide support for vector
        // drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a loaded profile, onCreate returns before the layout, adapter and view model are
        // set up; onResume checks the same condition before fetching.
        if (AppController.getInstance().userProfile == null) {
            return;
        } else {
            // Saved state wins over the Intent, so a recreated activity keeps the society it was
            // opened for.
            if (savedInstanceState != null) {
                societyId = savedInstanceState.getString("societyId");
            } else {
                societyId = getIntent().getStringExtra("societyId");
            }
        }

        setContentLayout(R.layout.activity_admin_manage_users);
        recyclerView = findViewById(R.id.listViewManageUsers);
        adminStatsLayout = findViewById(R.id.adminStats);
        adapter = new ApplicantsListAdapter(AdminManageUsersActivity.this, R.layout.admin_addusers, applicants, applicantsListCallback);
        // Orientation 1 is vertical, and the list is not reversed.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        final Button btnAdd = findViewById(R.id.button3);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The metric is recorded before the add screen opens; that screen receives the
                // same societyId.
                savePropertyForMetrics("admin dashboard", CommonUtility.buildUserApprovalMap(null, "add new user", null, null, null));
                Intent aIntent = new Intent(getApplicationContext(), AdminResidentDetailsEditActivity.class);
                aIntent.putExtra("societyId", societyId);
                startActivity(aIntent);
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshadminUserapproval);
        if (swipeRefreshLayout != null) {
            Log.instance.debug("AdminManageUsersActivity", "swipeRefreshLayout is not null");
            swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // A pull-to-refresh shows both indicators and refetches; the
                            // applicants and response observers turn the swipe indicator off
                            // again.
                            swipeRefreshLayout.setRefreshing(true);
                            showProgress(true, null);
                            viewModel.fetchUsersList(societyId);
                        }
                    }
            );
        }

        // Scoped to this activity, so the same view model survives configuration changes; adding
        // it as a lifecycle observer lets it receive this activity's lifecycle events.
        viewModel = new ViewModelProvider(this, AdminViewModelFactory.instance).get(AdminManageUsersViewModel.class);
        getLifecycle().addObserver(viewModel);

        viewModel.busyLiveData.observe(AdminManageUsersActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean onRefreshStarted) {
                Log.instance.debug("AdminManageUsersActivity", "getRefreshObservable: onChanged");
                // Only a true value triggers a refetch; null and false are ignored.
                if (onRefreshStarted != null && onRefreshStarted) {
                    showProgress(true, null);
                    viewModel.fetchUsersList(societyId);
                }
            }
        });

        viewModel.applicantsLiveData.observe(AdminManageUsersActivity.this, new Observer<ArrayList<Applicant>>() {
            @Override
            public void onChanged(@Nullable ArrayList<Applicant> applicants) {
                Log.instance.debug("AdminManageUsersActivity", "getApplicantsObservable: onChanged");
                // A null list leaves the screen unchanged.
                if (applicants != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    showProgress(false, null);
                    AdminManageUsersActivity.this.applicants.clear();
                    AdminManageUsersActivity.this.applicants.addAll(applicants);
                    adapter.notifyDataSetChanged();

                    // An empty result hides the list and shows the egAdminMessage view; any entry
                    // reverses that.
                    if (AdminManageUsersActivity.this.applicants.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        findViewById(R.id.egAdminMessage).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.egAdminMessage).setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        viewModel.responseLiveData.observe(AdminManageUsersActivity.this, new Observer<NetworkResponseData>() {
            @Override
            public void onChanged(@Nullable NetworkResponseData response) {
                Log.instance.debug("AdminManageUsersActivity", "getApplicantsResponseObservable: onChanged: " + response);
                if (response != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    // Success changes nothing here and leaves the display to the applicants
                    // observer; a failure passes the error text to showProgress instead of null.
                    if (!response.success) {
                        showProgress(true, response.errorMessage);
                    }
                }
            }
        });

        // Setting even an empty listener makes the stats layout clickable, so taps on it do
        // nothing.
        adminStatsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_search == item.getItemId()) {
            // Get the SearchView
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = item.getActionView() instanceof SearchView ? (SearchView) item.getActionView() : null;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refetched every time the screen resumes, so it is current after returning
        // from the add or detail screens.
        if (AppController.getInstance().userProfile == null) {
            return;
        }

        showProgress(true, null);
        viewModel.fetchUsersList(societyId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("societyId", societyId);
    }

    /**
     * Approve and reject open the same detail screen with the applicant and society id; only the
     * metric label differs.
     */
    public ApplicantsListAdapter.ApplicantsListCallback applicantsListCallback = new ApplicantsListAdapter.ApplicantsListCallback()
    {
        @Override
        public void onReject(Applicant applicant) {
            savePropertyForMetrics("admin dashboard", CommonUtility.buildUserApprovalMap(null, "reject", null, null, null));
            startActivity(ApplicantDetailActivity.Companion.createIntent(AdminManageUsersActivity.this, applicant, societyId));
        }

        @Override
        public void onApprove(Applicant applicant) {
            savePropertyForMetrics("admin dashboard", CommonUtility.buildUserApprovalMap(null, "approve", null, null, null));
            startActivity(ApplicantDetailActivity.Companion.createIntent(AdminManageUsersActivity.this, applicant, societyId));
        }

        @Override
        public void onCall(Applicant applicant) {
            savePropertyForMetrics("admin dashboard", CommonUtility.buildUserApprovalMap(null, "call", null, null, null));
            // Dials the applicant's mobile string as received, which may be null since the entity
            // does not require it.
            AdminManageUsersActivity.this.dialPhoneNumber(applicant.getMobile());
        }

    };
}
