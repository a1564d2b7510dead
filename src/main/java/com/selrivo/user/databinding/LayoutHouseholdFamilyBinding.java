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
 * Exposes eight views of a ConstraintLayout-rooted layout.
 */
public final class LayoutHouseholdFamilyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final AppCompatTextView countView;

    @NonNull
    public final TextView emptyState;

    @NonNull
    public final ConstraintLayout familyItem;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Thirteen views come in and eight are kept. clMyFeedsTitle, connectedCL,
     * devicesConnectedChevron, resendCodeCV and separator are dropped.
     */
    public LayoutHouseholdFamilyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView actionText,
            @NonNull ConstraintLayout clMyFeedsTitle,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull AppCompatTextView countView,
            @NonNull AppCompatTextView label,
            @NonNull ConstraintLayout connectedCL,
            @NonNull CircularImageView devicesConnectedChevron,
            @NonNull RecyclerView recyclerview,
            @NonNull CardView resendCodeCV,
            @NonNull TextView emptyState,
            @NonNull View separator,
            @NonNull AppCompatTextView tvName
    ) {
        this.rootView = rootView;
        this.actionText = actionText;
        // familyItem is the view passed as constraintLayout3, not clMyFeedsTitle. Both arguments
        // are ConstraintLayouts, so swapping them still compiles but exposes the wrong view as
        // familyItem.
        this.familyItem = constraintLayout3;
        this.countView = countView;
        this.label = label;
        this.recyclerview = recyclerview;
        this.emptyState = emptyState;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
