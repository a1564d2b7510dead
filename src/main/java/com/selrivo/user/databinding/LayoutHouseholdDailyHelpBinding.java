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
 * Exposes six views of a layout whose root is a ConstraintLayout; getRoot returns that root.
 */
public final class LayoutHouseholdDailyHelpBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout defaultLayoutParent;

    @NonNull
    public final RecyclerView dhRecycler;

    @NonNull
    public final TextView headerLabel;

    @NonNull
    public final ConstraintLayout permissionTextCL;

    @NonNull
    public final TextView tvNoData;

    /**
     * Of the twelve views passed in, only the six assigned below are kept. permissionCL,
     * permissionCV, permissionIC, the two permission titles and verticalLine cannot be reached
     * through this binding afterwards.
     */
    public LayoutHouseholdDailyHelpBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout defaultLayoutParent,
            @NonNull RecyclerView dhRecycler,
            @NonNull TextView headerLabel,
            @NonNull ConstraintLayout permissionCL,
            @NonNull CardView permissionCV,
            @NonNull CircularImageView permissionIC,
            @NonNull ConstraintLayout permissionTextCL,
            @NonNull AppCompatTextView permissionTitle,
            @NonNull AppCompatTextView permissionTitleCaps,
            @NonNull TextView tvNoData,
            @NonNull View verticalLine
    ) {
        // getRoot hands back rootView, so this argument must be the layout's own root and not one
        // of its children.
        this.rootView = rootView;
        this.defaultLayoutParent = defaultLayoutParent;
        this.dhRecycler = dhRecycler;
        this.headerLabel = headerLabel;
        this.permissionTextCL = permissionTextCL;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
