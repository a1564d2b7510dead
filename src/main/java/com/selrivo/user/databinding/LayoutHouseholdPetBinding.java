package com.selrivo.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

/**
 * Exposes five views. tvNoData is taken but not stored, so this binding offers no empty-state text
 * of its own.
 */
public final class LayoutHouseholdPetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout defaultLayoutParent;

    @NonNull
    public final CardView permissionCV;

    @NonNull
    public final RecyclerView petRecycler;

    @NonNull
    public final TextView petTitle;

    /**
     * Argument order alone decides the mapping. Several neighbours share a type (ConstraintLayout,
     * AppCompatTextView), so a reordered call compiles and binds the wrong views.
     */
    public LayoutHouseholdPetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout defaultLayoutParent,
            @NonNull CardView permissionCV,
            @NonNull CircularImageView permissionIC,
            @NonNull RecyclerView petRecycler,
            @NonNull TextView petTitle,
            @NonNull AppCompatTextView permissionTitle,
            @NonNull AppCompatTextView permissionTitleCaps,
            @NonNull TextView tvNoData,
            @NonNull View verticalLine
    ) {
        this.rootView = rootView;
        this.defaultLayoutParent = defaultLayoutParent;
        this.permissionCV = permissionCV;
        this.petRecycler = petRecycler;
        this.petTitle = petTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
