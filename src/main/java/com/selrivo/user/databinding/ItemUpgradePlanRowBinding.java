/*
 * Binds one upgrade plan row. inflate builds item_upgrade_plan_row detached, bind casts its root
 * to ConstraintLayout and finds tvFeatureLabel by id, and the constructor keeps only those two
 * views.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.selrivo.user.bah.R;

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
     * clFreeCell, ivProCheck, ivProFreeCheck and divider are accepted but not stored, so only
     * rootView and tvFeatureLabel are reachable from the binding.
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

    @NonNull
    public static ItemUpgradePlanRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpgradePlanRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated row rather than the parent. The
        // explicit addView then attaches it only when requested.
        View root = inflater.inflate(R.layout.item_upgrade_plan_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpgradePlanRowBinding bind(@NonNull View rootView) {
        // tvFeatureLabel comes from findViewById, which yields null if that id is not under this
        // root. The other view arguments are null because the constructor discards them.
        return new ItemUpgradePlanRowBinding((ConstraintLayout) rootView, null, null, null, rootView.findViewById(R.id.tvFeatureLabel), null);
    }
}
