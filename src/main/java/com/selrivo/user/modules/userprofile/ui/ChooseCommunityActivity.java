/*
 * Shows the user's homes and lets them add a home, add a workplace, request a callback, or open a
 * home's move-in flow. The home list and a refresh flag come from the saved state or the launching
 * intent. The list goes to SelectFlatAdapter, and ChooseCommunityViewModel's three LiveData
 * streams are observed by listener objects that receive this activity. The refresh flag ties the
 * lifecycle together: onStop sets it, onStart then runs ProfileLoadTask on the view model's
 * executor, and onResume picks between the home list and the callback prompt only while no reload
 * is pending.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.flats.ui.adapters.SelectFlatAdapter;
import com.selrivo.user.modules.flats.ui.fragments.FragmentType;
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType;
import com.selrivo.user.modules.leads.ui.RequestDemoActivity;
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails;
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity;
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity;
import com.selrivo.user.modules.userprofile.ui.viewmodel.ChooseCommunityViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.profile.ui.listeners.ChooseCommunityAddWorkplaceClickListener;
import app.profile.ui.listeners.ChooseCommunityErrorObserver;
import app.profile.ui.listeners.ChooseCommunityFlatListObserver;
import app.profile.ui.listeners.ChooseCommunityHomeNavigator;
import app.userprofile.tasks.ProfileLoadTask;

import java.util.ArrayList;

public class ChooseCommunityActivity extends MgBaseActivity implements SelectFlatAdapter.SelectFlatCallback {

    /**
     * Added as a lifecycle observer in onCreate; its executor runs the profile load, and its
     * LiveData streams feed the three observers.
     */
    public ChooseCommunityViewModel viewModel;
    /**
     * Homes shown by flatAdapter, saved and restored under the "flatid" key; onCreate turns a null
     * restore into an empty list so the adapter is not given null.
     */
    public ArrayList<Flat> flats = new ArrayList<>();
    /**
     * True when the list must be reloaded on the next onStart; it defaults to true when the
     * launching intent omits it, and onStop sets it so a return after a stop reloads.
     */
    public boolean shouldRefresh;
    public SelectFlatAdapter flatAdapter;

    @BindView(R.id.nameView)
    public TextView nameView;
    @BindView(R.id.chooseCommunityButton)
    public Button chooseCommunityButton;
    @BindView(R.id.chooseWorkplaceButton)
    public Button chooseWorkplaceButton;
    @BindView(R.id.flatListView)
    public RecyclerView flatListView;
    @BindView(R.id.groupFlats)
    public Group groupFlats;
    @BindView(R.id.leadDescView)
    public TextView leadDescView;
    @BindView(R.id.requestCallbackButton)
    public Button requestCallbackButton;


    @OnClick(R.id.chooseCommunityButton)
    public void onViewClicked() {
        // Records the sign-up step for metrics before opening the add-home flow at its country
        // step for a resident.
        savePropertyForMetrics("sign up", CommonUtility.buildPlaceStatusMap("add flat/villa", "choose community", null));
        startActivity(AddYourHomeActivity.createIntent(ChooseCommunityActivity.this, false, FragmentType.COUNTRY, SocietyType.RESIDENT));
    }


    @OnClick(R.id.requestCallbackButton)
    public void onRequestCallbackClicked() {
        savePropertyForMetrics("sign up", CommonUtility.buildPlaceStatusMap("request a call back", "choose community", null));
        Intent intent = new Intent(this, RequestDemoActivity.class);
        // Both extras are put with null values, so the keys are present in the intent but name no
        // city or society.
        String cityName = null;
        String societyName = null;
        intent.putExtra("cityName", cityName);
        intent.putExtra("societyName", societyName);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_choose_community);
        ButterKnife.bind(this);

        // Hides the up arrow and blanks the stock title so only the custom toolbar title text
        // shows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        baseBinding.toolbarTitle.setVisibility(View.VISIBLE);
        baseBinding.toolbarTitle.setText("CommunityApp");

        viewModel = new ViewModelProvider(this, UserProfileViewModelFactory.instance)
                .get(ChooseCommunityViewModel.class);
        getLifecycle().addObserver(viewModel);
        if (AppController.getInstance().userProfile != null)
            nameView.setText(AppController.getInstance().userProfile.getName());


        // A saved state takes precedence over the intent, so after recreation the list and flag
        // are the ones held when state was saved, not the ones the screen was launched with.
        if (savedInstanceState != null) {
            flats = savedInstanceState.getParcelableArrayList("flatid");
            shouldRefresh = savedInstanceState.getBoolean("shouldRefresh");
        } else {
            Intent intent = getIntent();
            flats = intent.getParcelableArrayListExtra("flatid");
            shouldRefresh = getIntent().getBooleanExtra("shouldRefresh", true);
        }

        if (flats == null)
            flats = new ArrayList<>();

        flatListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration
                = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = AppCompatResources.getDrawable(AppController.getAppContext(),
                R.drawable.divider_white_two);
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) itemDecoration.setDrawable(drawable);
        flatListView.addItemDecoration(itemDecoration);


        // Built after the restore so the adapter receives the final list; this activity is its
        // selection callback.
        flatAdapter = new SelectFlatAdapter(this, flats, this);
        flatListView.setAdapter(flatAdapter);

        // LiveData delivers to each observer only while this activity is at least started, and
        // removes them when it is destroyed.
        viewModel.flatsLiveData.observe(this, new ChooseCommunityFlatListObserver(this));
        viewModel.hasAccessLiveData.observe(this, new ChooseCommunityHomeNavigator(this));
        viewModel.messageLiveData.observe(this, new ChooseCommunityErrorObserver(this));
        // The workplace button is wired here, not through an annotation.
        chooseWorkplaceButton.setOnClickListener(new ChooseCommunityAddWorkplaceClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.setting) {
            Log.instance.log("ChooseCommunityActivity", "on back arrow clicked ");
            Intent intent = SettingsActivity.createIntent(this, "ChooseCommunityActivity");
            startActivity(intent);

            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while a reload is pending; otherwise the list decides the layout. Example: an
        // intent with shouldRefresh false and two flats shows the home group and hides the
        // description and callback button, while zero flats does the reverse.
        if (!shouldRefresh) {
            if (flats != null && flats.size() > 0) {
                groupFlats.setVisibility(View.VISIBLE);
                leadDescView.setVisibility(View.GONE);
                requestCallbackButton.setVisibility(View.GONE);
            } else {
                groupFlats.setVisibility(View.GONE);
                leadDescView.setVisibility(View.VISIBLE);
                requestCallbackButton.setVisibility(View.VISIBLE);
            }
        }
        if (AppController.getInstance().userProfile != null)
            nameView.setText(AppController.getInstance().userProfile.getName());
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Whether shouldRefresh is already true here depends on whether the platform saves state
        // before or after onStop.
        outState.putParcelableArrayList("flatid", flats);
        outState.putBoolean("shouldRefresh", shouldRefresh);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because onStop sets the flag, this reload runs on every start after a stop; progress is
        // shown before the task is queued.
        if (shouldRefresh) {
            showProgress(true, null);
            viewModel.getBusinessExecutor().execute(new ProfileLoadTask("1"));
        }
    }

    /** The error screen's retry reloads the homes. */
    @Override
    public void onRetry() {
        refreshFlats();
    }

    /**
     * Same reload as onStart but without checking shouldRefresh, so it always shows progress and
     * queues ProfileLoadTask.
     */
    public void refreshFlats() {
        showProgress(true, null);
        viewModel.getBusinessExecutor().execute(new ProfileLoadTask("1"));
    }

    @Override
    public void onFlatSelected(Flat selectedFlat) {
        // TextUtils.isEmpty treats null and "" alike, so a home with no status goes to the
        // unapproved screen, with the whole flat passed under "flatid".
        if (!TextUtils.isEmpty(selectedFlat.getStatus())) {
            // INPROGRESS and RESUBMITINITIAL reopen the application form with request code 10. Any
            // other status opens the status screen with request code 11 and a FlatDetails built
            // from the flat, three of whose fields are passed as null.
            if ("INPROGRESS".equals(selectedFlat.getStatus()) || "RESUBMITINITIAL".equals(selectedFlat.getStatus())) {
                startActivityForResult(MoveInApplicationActivity.Companion.createIntent(this, selectedFlat.getTempFlatId(), false, selectedFlat.getMoveInId(), false), 10);
            } else {
                FlatDetails flatDetails = new FlatDetails(selectedFlat.getTempFlatId(), selectedFlat.getFlatName(), selectedFlat.getSocietyid(), selectedFlat.getSocietyName(), null, selectedFlat.getBuildingName(), null, null);
                startActivityForResult(MoveInStatusActivity.Companion.createIntent(this, flatDetails, selectedFlat.getMoveInId(), false), 11);
            }
        } else {
            Intent intent = new Intent(this, UnapprovedStateActivity.class);
            intent.putExtra("flatid", selectedFlat);
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // reload the flats when the screen is shown again
        shouldRefresh = true;
    }

}
