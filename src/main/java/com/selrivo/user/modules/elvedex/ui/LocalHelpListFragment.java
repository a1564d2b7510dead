/*
 * Shows one filtered slice of the local-help list held by the activity-scoped
 * LocalServicesStartViewModel. onCreate fixes serviceType from arguments or saved state,
 * onCreateView builds the RecyclerView and an adapter over the shared items list, and
 * onActivityCreated subscribes two observers. Each list emission splits entries by whether their
 * type is DAILY_HELP, refills items with the side that serviceType selects, and refreshes the
 * adapter. The flat observer only caches the latest flat, and adapter events go through
 * adapterCallback, which is built when the fragment is constructed.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.LocalServicesStartViewModel;

import app.elvedex.listeners.LocalHelpFragmentCallback;

import java.util.ArrayList;
import java.util.List;

public class LocalHelpListFragment extends CommonBaseFragment {
    public RecyclerView recyclerView;
    public NavigationViewModel navigationViewModel;
    public AdapterLocalServiceStart adapter;
    public boolean animationShown;
    public String serviceType;
    public Flat flat;
    public LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter by reference; the list observer clears and refills it in
     * place, so the adapter shows the new contents after notifyDataSetChanged.
     */
    public ArrayList<LocalHelpsPojo> items = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ElveDexViewModelFactory factory = ElveDexViewModelFactory.instance;
        // Scoped to the activity, so every fragment in this activity reads the same LiveData; the
        // factory comes from its static instance.
        LocalServicesStartViewModel vm = new ViewModelProvider(getActivity(), factory).get(LocalServicesStartViewModel.class);
        // Removing first keeps the same observer instance from being registered twice when the
        // view is recreated, since LiveData rejects one observer bound to two different lifecycle
        // owners.
        vm.localHelpsLiveData.removeObserver(helpListObserver);
        vm.localHelpsLiveData.observe(getViewLifecycleOwner(), helpListObserver);
        vm.flatLiveData.removeObserver(flatObserver);
        vm.flatLiveData.observe(getViewLifecycleOwner(), flatObserver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        // Arguments win over saved state; if neither gives a value, serviceType stays null, which
        // the list observer treats as the non-house-help case.
        if (getArguments() != null) {
            serviceType = getArguments().getString("local_service_type");
        } else if (savedInstanceState != null) {
            serviceType = savedInstanceState.getString("local_service_type");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_local_service, container, false);
        recyclerView = v.findViewById(R.id.listLS);
        // adapterCallback is a field initializer, so it already exists when this runs.
        adapter = new AdapterLocalServiceStart(items, getContext(), adapterCallback);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return v;
    }

    public final Observer<List<LocalHelpsPojo>> helpListObserver = helpPojos -> {
        // A null list leaves items and the display untouched.
        if (helpPojos != null) {
            // Daily helps belong to the house-help list, everything else to the other one.
            List<LocalHelpsPojo> famlyList = new ArrayList<>();
            List<LocalHelpsPojo> hoperatorList = new ArrayList<>();
            for (LocalHelpsPojo value : helpPojos) {
                if ("DAILY_HELP".equalsIgnoreCase(value.getType())) {
                    famlyList.add(value);
                } else {
                    hoperatorList.add(value);
                }
            }
            items.clear();
            // Example: entries typed DAILY_HELP, OTHER and daily_help give two items for
            // local_service_type_househelp and one item for any other serviceType.
            if ("local_service_type_househelp".equals(serviceType)) {
                items.addAll(famlyList);
            } else {
                items.addAll(hoperatorList);
            }
            // animationShown is never reset, so only the first emission for this fragment instance
            // animates, even if the view is later recreated; the controller is set before the
            // notify so that first fill uses it.
            if (!animationShown) {
                LayoutAnimationController controller =
                        AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_enter_anim_from_bottom);
                recyclerView.setLayoutAnimation(controller);
                animationShown = true;
            }
            adapter.notifyDataSetChanged();
        }
    };

    public final Observer<Flat> flatObserver = new Observer<Flat>() {
        @Override
        public void onChanged(Flat flat) {
            // A null flat is ignored, so the last non-null value is kept.
            if (flat != null) {
                LocalHelpListFragment.this.flat = flat;
            }
        }
    };

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads, so serviceType survives recreation when no
        // arguments are present.
        outState.putString("local_service_type", serviceType);
    }

    public final AdapterLocalServiceStart.AdapterCallback adapterCallback = new LocalHelpFragmentCallback(LocalHelpListFragment.this);

}
