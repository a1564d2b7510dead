/*
 * Holds the set-data fragment's views, with the root as a ConstraintLayout and a nested
 * LayoutErrorScreenBinding for its error state. No inflate or bind method exists, so callers
 * supply every view to the constructor.
 */
package com.selrivo.user.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SocietyinfocentreSetDataFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView allViewRecyclewview;

    @NonNull
    public final LayoutErrorScreenBinding errorState;

    @NonNull
    public final AppCompatImageView ivLocation;

    @NonNull
    public final LinearLayout llProgressView;

    @NonNull
    public final ProgressBar pbBottom;

    @NonNull
    public final AppCompatTextView tvVicinityLocation;

    /**
     * setDataParent2 is accepted but not stored, and the LinearLayout argument is kept as
     * llProgressView; arguments come in a different order from the field declarations.
     */
    public SocietyinfocentreSetDataFragmentBinding(@NonNull ConstraintLayout rootView2, @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView ivLocation2, @NonNull RecyclerView allViewRecyclewview2, @NonNull LayoutErrorScreenBinding errorState2, @NonNull ProgressBar pbBottom2, @NonNull ConstraintLayout setDataParent2, @NonNull AppCompatTextView tvVicinityLocation2) {
        this.rootView = rootView2;
        this.llProgressView = linearLayout;
        this.ivLocation = ivLocation2;
        this.allViewRecyclewview = allViewRecyclewview2;
        // errorState is a nested binding rather than a view, so the error screen's views are
        // reached through that binding's own fields.
        this.errorState = errorState2;
        this.pbBottom = pbBottom2;
        this.tvVicinityLocation = tvVicinityLocation2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
