/*
 * Binds the plan badge: a MaterialCardView, an icon and the plan text under a ConstraintLayout
 * root. bind checks three ids in nested order, constructs the binding when all are found, and
 * otherwise throws a NullPointerException naming the id that failed.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrivo.user.bah.R;

public final class LayoutPlanBadgeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView premiumCard;

    @NonNull
    public final ImageView premiumIcon;

    @NonNull
    public final TextView planText;

    /**
     * The parameters keep the layout's id names while the fields use new ones: cvNonPremium
     * becomes premiumCard, ivPremium becomes premiumIcon, and tvPlan becomes planText.
     */
    public LayoutPlanBadgeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull MaterialCardView cvNonPremium,
                                  @NonNull ImageView ivPremium,
                                  @NonNull TextView tvPlan) {
        this.rootView = rootView;
        this.premiumCard = cvNonPremium;
        this.premiumIcon = ivPremium;
        this.planText = tvPlan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlanBadgeBinding bind(@NonNull View rootView) {
        int id;
            // Example: if R.id.iv_premium is missing, the card lookup passes, id is left at
            // R.id.iv_premium, and the exception below names that resource.
            id = R.id.cv_non_premium;
            MaterialCardView cvNonPremium = ViewBindings.findChildViewById(rootView, id);
            if (cvNonPremium != null) {
                id = R.id.iv_premium;
                ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
                if (ivPremium != null) {
                    id = R.id.tv_plan;
                    TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
                    if (tvPlan != null) {
                        // Casts rootView to ConstraintLayout, so another root type fails here with
                        // ClassCastException after all three children were found.
                        return new LayoutPlanBadgeBinding((ConstraintLayout) rootView, cvNonPremium, ivPremium, tvPlan);
                    }
                }
            }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
