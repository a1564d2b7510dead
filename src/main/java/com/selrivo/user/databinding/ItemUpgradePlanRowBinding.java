package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemUpgradePlanRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFeatureLabel;

    /**
     * Only rootView and tvFeatureLabel become fields. clFreeCell, both check icons and divider
     * cannot be reached from this binding.
     */
    public ItemUpgradePlanRowBinding(@NonNull ConstraintLayout rootView,  @NonNull ConstraintLayout clFreeCell,
           @NonNull ImageView ivProCheck, @NonNull ImageView ivProFreeCheck, @NonNull TextView tvFeatureLabel, @NonNull View divider) {
        this.rootView = rootView;
        this.tvFeatureLabel = tvFeatureLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
