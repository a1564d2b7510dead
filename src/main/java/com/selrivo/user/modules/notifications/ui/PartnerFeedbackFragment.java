/*
 * Shows a partner's logo and a list of response options for an e-commerce notification, and sends
 * the user's choice as a response through the activity-scoped
 * NotificationResponseActivityViewModel. onCreate restores ecomData, validId, logo and flatId.
 * onCreateView builds the option list from ecomData and loads the logo. onActivityCreated obtains
 * the view model that both the option callback and the close button need. Either exit sets
 * adRequestResultLiveData to true, records a metrics action and pops this fragment off the back
 * stack.
 */
package com.selrivo.user.modules.notifications.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.notifications.entity.EcomData;
import com.selrivo.user.modules.notifications.entity.EcomOptions;
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationResponseActivityViewModel;
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationViewModelFactory;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;

public class PartnerFeedbackFragment extends CommonBaseFragment implements EcomOptionsAdapter.AdapterCallback {
    @BindView(R.id.closeImageView)
    public ImageView closeImageView;
    @BindView(R.id.companyImageView)
    public ImageView companyImageView;
    @BindView(R.id.listViewOptions)
    public RecyclerView listViewOptions;

    /**
     * Restored from the fragment arguments or saved state under the same key names that
     * onSaveInstanceState writes.
     */
    public EcomData ecomData;
    public String validId,logo, flatId;

    public EcomOptionsAdapter adapter;

    public Activity activity3;
    public NotificationResponseActivityViewModel viewModel;
    public Unbinder unbinder;

    /**
     * position indexes ecomData.getEcomOptions(), the same list handed to the adapter when it is
     * non-null; e.g. tapping the third row (position 2) submits the third option's name together
     * with validId and flatId. The adapter calls this, so it relies on viewModel having been set
     * in onActivityCreated.
     */
    @Override
    public void onOptionSelected(int position) {
        EcomOptions selectedOption = ecomData.getEcomOptions().get(position);
        viewModel.submitNotificationResponse(validId, selectedOption.getName(), flatId, false);
        // The flag is set to true here and on close alike, so it cannot tell the two exits apart;
        // the chosen option travels only through the submit call above.
        viewModel.adRequestResultLiveData.setValue(true);
        // The option's message, not its name, is what goes to metrics.
        saveActionForMetrics(selectedOption.getMessage());
        popBackStackImmediate();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.instance.debug(PartnerFeedbackFragment.class.getSimpleName(),"onActivityCreated");
        activity3 = getActivity();
        // The view model is taken from the owner returned by getActivity(), so every holder of that owner
        // shares one NotificationResponseActivityViewModel.
        viewModel=new ViewModelProvider(getActivity(), NotificationViewModelFactory.instance)
                .get(NotificationResponseActivityViewModel.class);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // activity3 is set here because onCreateView runs before onActivityCreated. The adapter
        // uses activity3 and needs a value even when getActivity() is null there.
        activity3 = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over saved state; because the framework keeps a fragment's arguments
        // across recreation, the saved-state branch is reached only when the fragment was created
        // without arguments.
        if (getArguments() != null) {
            ecomData = getArguments().getParcelable("ecomData");
            validId = getArguments().getString("validId");
            logo = getArguments().getString("logo");
            flatId = getArguments().getString("flatId");
        } else if (savedInstanceState != null) {
            ecomData = savedInstanceState.getParcelable("ecomData");
            validId = savedInstanceState.getString("validId");
            logo = savedInstanceState.getString("logo");
            flatId = savedInstanceState.getString("flatId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(getActivity()!=null) activity3=getActivity();
        View v = inflater.inflate(R.layout.fragment_partner_feedback, container, false);
        unbinder = ButterKnife.bind(this, v);

        listViewOptions.setNestedScrollingEnabled(false);
        listViewOptions.setLayoutManager(new LinearLayoutManager(AppController.getAppContext(),RecyclerView.VERTICAL,false));

        // Starts as an empty list so the adapter gets a non-null list when the entity has no
        // options; ecomData itself must already be set by onCreate.
        List<EcomOptions> ecomOptions = new ArrayList<>();

        if (ecomData.getEcomOptions() != null) {
            ecomOptions = ecomData.getEcomOptions();
        }

        adapter = new EcomOptionsAdapter(ecomOptions, activity3, this);
        listViewOptions.setAdapter(adapter);

        // Loads with the application context and shows default_partner_ic both while the logo
        // loads and when loading fails.
        GlideApp.with(AppController.getAppContext()).load(logo)
                .placeholder(R.drawable.default_partner_ic).error(R.drawable.default_partner_ic).into(companyImageView);



        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the close listener; a second unbind throws, so this
        // must run once per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the four keys that onCreate reads back.
        outState.putParcelable("ecomData", ecomData);
        outState.putString("validId", validId);
        outState.putString("logo", logo);
        outState.putString("flatId", flatId);
    }

    @OnClick(R.id.closeImageView)
    public void onViewClicked() {
        // Closing submits no response; it only raises the same result flag, records a fixed
        // dismiss label and leaves the screen.
        viewModel.adRequestResultLiveData.setValue(true);
        saveActionForMetrics("dismiss validated decline");
        popBackStackImmediate();
    }
}
