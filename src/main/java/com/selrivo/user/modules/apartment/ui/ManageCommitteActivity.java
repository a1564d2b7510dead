/*
 * Lists the management committee's contacts in a vertical RecyclerView, or an empty-state panel
 * when there are none, using data from ManagementCommitteeViewModel. onCreate builds the list over
 * the shared contacts field, binds the empty-state views and observes two LiveData streams. The
 * contact stream refills the field and switches between list and panel, while the metadata stream
 * turns on the loading or error state. Every onStart shows loading and fetches again, and a tapped
 * contact opens its image in a dialog.
 */
package com.selrivo.user.modules.apartment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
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

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.apartment.entity.EmergencyContacts;
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory;
import com.selrivo.user.modules.apartment.ui.viewmodel.MCRecyclerAdapter;
import com.selrivo.user.modules.apartment.ui.viewmodel.ManagementCommitteeViewModel;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.util.ArrayList;
import java.util.List;

public class ManageCommitteActivity extends MgBaseActivity {

  private static final String TAG = "ManageCommitteActivity";
  public static final int NO_POSITION = 0;
  public ManagementCommitteeViewModel viewModel;

  public MCRecyclerAdapter adapter;
  public RecyclerView.LayoutManager layoutManager;
  /**
   * The same list instance given to the adapter; the observer refills it in place with clear and
   * addAll rather than reassigning it.
   */
  public List<EmergencyContacts> contacts = new ArrayList<>();
  public RecyclerView recyclerView;
  @BindView(R.id.zeroImageView)
  public ImageView zeroImageView;
  @BindView(R.id.zeroDataTitle)
  public TextView zeroDataTitle;
  @BindView(R.id.zeroDataDesc)
  public TextView zeroDataDesc;
  @BindView(R.id.zeroDataView)
  public ConstraintLayout zeroDataView;

  static {
    // Runs once when the class loads, so AppCompat's vector-from-resources support is on before
    // any instance inflates its views.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    View mainView = inflater.inflate(R.layout.l_mgmnt_comm, null, false);
    recyclerView = mainView.findViewById(R.id.listView);
    layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // adapterCallback is declared further down, but as an instance field initializer it is already
    // set when onCreate runs.
    adapter = new MCRecyclerAdapter(contacts, this, adapterCallback);
    recyclerView.setAdapter(adapter);
    setContentView(mainView);
    // Binding must come after setContentView, because ButterKnife looks the views up in the
    // activity's content.
    ButterKnife.bind(this);

    viewModel = new ViewModelProvider(this, ApartmentViewModelFactory.defaultInstance).get(ManagementCommitteeViewModel.class);
    // Registered as a lifecycle observer so the view model receives this activity's lifecycle
    // events.
    getLifecycle().addObserver(viewModel);
    viewModel.managementCommittee.observe(this, new Observer<List<EmergencyContacts>>() {
      @Override
      public void onChanged(@Nullable List<EmergencyContacts> contactsLiveData) {
        // A null value is ignored, leaving the loading state and the list as they were.
        if (contactsLiveData != null) {
          updateLoadingState(false, null);
          contacts.clear();
          contacts.addAll(contactsLiveData);
          adapter.notifyDataSetChanged();
          // For empty data the list is hidden, and the panel's image and texts are set here each
          // time it is shown.
          if(contacts.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            zeroDataView.setVisibility(View.VISIBLE);
            zeroImageView.setImageResource(R.drawable.ic_mg_committe);
            zeroDataTitle.setText(R.string.zero_mg_title);
            zeroDataDesc.setText(R.string.zero_mg_desc);
          }else{
            recyclerView.setVisibility(View.VISIBLE);
            zeroDataView.setVisibility(View.GONE);
          }
        }
      }
    });

    viewModel.listMeta.observe(this, new Observer<ListMetaLiveData>() {
      @Override
      public void onChanged(@Nullable ListMetaLiveData metaLiveData) {
        if (metaLiveData != null) {
          Log.instance.debug(TAG, AppHelpers.newBuilderFromString("listmetadata: ").append(metaLiveData.status).toString());
          // 1: loading, 2: error with message
          if (1 == metaLiveData.status) {
            updateLoadingState(true, null);
          } else if (2 == metaLiveData.status) {
            updateLoadingState(true, metaLiveData.message);
          }
        }
      }
    });
    saveActionForAnalytics("open_management_comittee", "normal", "management_commitee");
  }
  @Override
  public void onStart() {
    super.onStart();
    // Loading shows first; the contact observer turns it off when a non-null list arrives.
    updateLoadingState(true, null);
    viewModel.fetchManagementCommittee();
  }

  public final MCRecyclerAdapter.AdapterCallback adapterCallback = new MCRecyclerAdapter.AdapterCallback() {
    @Override
    public void onContactSelected(EmergencyContacts emergencyContacts) {
      // Opens the selected contact's image URL in the base class's image dialog.
      showImageDialog(emergencyContacts.getCimgurl(), 2131232240);
    }
  };

  @Override
  public void onRetry() {
    viewModel.fetchManagementCommittee();

  }
}
