/*
 * Holds a bottom sheet with a header text, a search EditText, a nested search bar binding, two
 * RecyclerViews, a no-data RelativeLayout and several icons. The caller passes views into the
 * constructor, which stores most of them under different names.
 */
package com.selrivo.user.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutCompanyBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBookedDate;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final EditText searchView;
    @NonNull
    public final ConstraintLayout clForwarded;
    @NonNull
    public final ImageView ivBookedCheckIcon;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutSearchBarBinding layoutSearchBar;

    @NonNull
    public final RelativeLayout rlNoDataFound;

    @NonNull
    public final RecyclerView rvAllList;

    @NonNull
    public final ImageView ivNext;

    /**
     * Parameter names do not match fields. ivCross goes to ivBookedDate, tvFLatName to tvHeader,
     * tvCurrentFlatName to searchView and clItemHolder to clForwarded. ivRequestedCheckIcon goes
     * to ivBookedCheckIcon, rvCompanyList to recyclerView, etFlatNo to rlNoDataFound, rvSearchFlat
     * to rvAllList and ivRequestedCurrentFlat to ivNext. clMain, clCompanyLabel, the ProgressBar
     * tvFlatStatuslabel and tvString are not kept.
     */
    public LayoutCompanyBottomBinding(@NonNull ConstraintLayout rootView,  @NonNull ImageView ivCross,
            @NonNull TextView tvFLatName,  @NonNull EditText tvCurrentFlatName,
            @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clItemHolder,
            @NonNull ImageView ivRequestedCheckIcon,  @NonNull RecyclerView rvCompanyList,
            @NonNull ConstraintLayout clCompanyLabel, @NonNull LayoutSearchBarBinding layoutSearchBar,
            @NonNull ProgressBar tvFlatStatuslabel,  @NonNull RelativeLayout etFlatNo,
            @NonNull RecyclerView rvSearchFlat,  @NonNull ImageView ivRequestedCurrentFlat,
            @NonNull TextView tvString) {
        this.rootView = rootView;
        this.ivBookedDate = ivCross;
        this.tvHeader = tvFLatName;
        this.searchView = tvCurrentFlatName;
        this.clForwarded = clItemHolder;
        this.ivBookedCheckIcon = ivRequestedCheckIcon;
        this.recyclerView = rvCompanyList;
        this.layoutSearchBar = layoutSearchBar;
        this.rlNoDataFound = etFlatNo;
        this.rvAllList = rvSearchFlat;
        this.ivNext = ivRequestedCurrentFlat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
