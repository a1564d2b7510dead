/*
 * Shows a bottom sheet with a grid of companies and reports the tapped position to the hosting
 * activity as an ActivityFeedFilter. The list arrives in the arguments bundle, or in saved state
 * after recreation, and is written back on save so it survives rotation. onCreateView builds a
 * four-column grid with TypeAdapter. A chosen position goes out through the activity-scoped
 * NavigationCallbackViewModel and closes the sheet. The close control only dismisses. onStart
 * clears the background of the sheet's parent view.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.entity.Company;
import com.selrivo.user.common.navigation.model.ActivityFeedFilter;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.modules.dashboard.ui.adapters.TypeAdapter;

import java.util.ArrayList;

public class CardTypeBottomDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.filterTypeRV)
    public RecyclerView filterTypeRV;
    public TypeAdapter adapter;
    public GridLayoutManager layoutManager;
    public Unbinder unbinder;
    /**
     * Starts empty and stays empty only when onCreate finds neither arguments nor saved state.
     */
    public ArrayList<Company> companies = new ArrayList<>();
    public NavigationCallbackViewModel navigationViewModel;
    /**
     * Handed to TypeAdapter in onCreateView. It uses navigationViewModel, which is assigned in
     * onActivityCreated.
     */
    public TypeAdapter.AdapterCallback adapterCallback = new TypeAdapter.AdapterCallback() {
        @Override
        public void onItemSelected(int position) {
            // A position of -1 means nothing was chosen, so no filter is dispatched. dismiss() still
            // runs either way.
            if (position != -1) {
                navigationViewModel.dispatchResult(new ActivityFeedFilter(position));
            }
            CardTypeBottomDialogFragment.this.dismiss();
        }
    };


    public CardTypeBottomDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
        // Scoped to the activity, not the fragment, so the activity and its other fragments share
        // this instance and can receive the filter this sheet dispatches.
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence. Saved state is read only when no arguments were supplied.
        if (getArguments() != null) {
            companies = getArguments().getParcelableArrayList(ARG_PARAM1);
        } else if (savedInstanceState != null) {
            companies = savedInstanceState.getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.layout_type_filter, container, false);
        if (getActivity() != null) {
            getActivity();
        }
        unbinder = ButterKnife.bind(this, mView);
        // Four equal columns filled row by row, scrolling vertically.
        layoutManager = new GridLayoutManager(AppController.getAppContext(), 4, GridLayoutManager.VERTICAL, false);
        filterTypeRV.setLayoutManager(layoutManager);
        // The adapter is built from the companies list as it stands when the view is created.
        adapter = new TypeAdapter(companies, AppController.getAppContext(), adapterCallback);
        filterTypeRV.setAdapter(adapter);
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView and the close-button listener. A second unbind on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.closetimeCL)
    public void onViewClicked() {
        dismiss();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onCreate reads, so the list is restored when the fragment is
        // recreated without arguments.
        outState.putParcelableArrayList(ARG_PARAM1, companies);
    }


    @Override
    public void onStart() {
        super.onStart();
        final View view = getView();
        if (view != null) {
            // Posting defers the parent lookup to a later pass of the main loop, after the view
            // has been attached to its container.
            view.post(new Runnable() {
                @Override
                public void run() {
                    View parent = (View) view.getParent();
                    // An ARGB value with zero alpha, which makes the parent's background fully
                    // transparent.
                    if (parent != null) parent.setBackgroundColor(0x00000000);
                }
            });
        }
    }


    /**
     * Bundle key used both for the incoming arguments and for the saved instance state.
     */
    private static final String ARG_PARAM1 = "param1";

}
