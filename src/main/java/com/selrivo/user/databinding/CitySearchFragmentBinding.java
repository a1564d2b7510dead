/*
 * Binds the city-search layout. inflate creates the tree, adds it to a parent on request and calls
 * bind, which casts the root and builds nested bindings for two included layouts before the
 * private constructor stores them. Only the three-argument inflate exists, so callers always pass
 * a parent, possibly null, and the attach flag.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

/**
 * Binding of city_search_fragment: the city grid, its busy overlay and the no-result state.
 */
public final class CitySearchFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerViewCity;
    @NonNull
    public final ViewProgressBarBinding progressBar;
    @NonNull
    public final LayoutSearchEmptyStateBinding lSearchEmptyState;

    private CitySearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerViewCity,
                                      @NonNull ViewProgressBarBinding progressBar,
                                      @NonNull LayoutSearchEmptyStateBinding lSearchEmptyState) {
        this.rootView = rootView;
        this.recyclerViewCity = recyclerViewCity;
        this.progressBar = progressBar;
        this.lSearchEmptyState = lSearchEmptyState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root. When attachToParent is true, the
        // separate addView needs a non-null parent.
        View root = inflater.inflate(R.layout.city_search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CitySearchFragmentBinding bind(@NonNull View rootView) {
        // The progress and empty-state includes are bound through their own binding classes, each
        // given the view found under its include id as its root. The RecyclerView is found
        // directly under the same root.
        return new CitySearchFragmentBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.recyclerViewCity),
                ViewProgressBarBinding.bind(rootView.findViewById(R.id.progressBar)),
                LayoutSearchEmptyStateBinding.bind(rootView.findViewById(R.id.lSearchEmptyState)));
    }
}
