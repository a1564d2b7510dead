/*
 * Binds the plan benefit item. inflate builds item_plan_benefits detached, adds it to the parent
 * only when asked, and hands it to bind, which casts the root to ConstraintLayout and calls the
 * constructor. The constructor stores the even/odd fields from its arguments. It finds ivBenefit,
 * tvBenefit, tvUpcoming, gBenefits and gDivider by id under the root itself. The binding holds no
 * state beyond these view references.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ItemPlanBenefitsBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBenefit;
    @NonNull
    public final TextView tvBenefit;
    @NonNull
    public final TextView tvUpcoming;
    @NonNull
    public final Group gBenefits;
    @NonNull
    public final Group gDivider;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group featureEven;
    @NonNull
    public final Group featureOdd;
    @NonNull
    public final ImageView iconEvenIcon;
    @NonNull
    public final TextView tvEvenTitle;
    @NonNull
    public final TextView tvEvenSubtitle;

    /**
     * iconOddIcon, evenLine and oddLine are accepted but not stored. findViewById returns null
     * when an id is not in the root's tree, so each looked-up field is null in that case.
     */
    public ItemPlanBenefitsBinding(@NonNull ConstraintLayout rootView, @NonNull Group featureEven,  @NonNull Group featureOdd, @NonNull ImageView iconEvenIcon, @NonNull ImageView iconOddIcon,@NonNull TextView tvEvenTitle, @NonNull TextView tvEvenSubtitle, @NonNull View evenLine, @NonNull View oddLine) {
        this.rootView = rootView;
        this.featureEven = featureEven;
        this.featureOdd = featureOdd;
        this.iconEvenIcon = iconEvenIcon;
        this.tvEvenTitle = tvEvenTitle;
        this.tvEvenSubtitle = tvEvenSubtitle;
        this.ivBenefit = rootView.findViewById(R.id.ivBenefit);
        this.tvBenefit = rootView.findViewById(R.id.tvBenefit);
        this.tvUpcoming = rootView.findViewById(R.id.tvUpcoming);
        this.gBenefits = rootView.findViewById(R.id.gBenefits);
        this.gDivider = rootView.findViewById(R.id.gDivider);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left false here so the inflater returns the inflated view itself
        // rather than the parent. Any attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.item_plan_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanBenefitsBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails the cast with ClassCastException. Every
        // argument after the root is null, so featureEven, featureOdd, iconEvenIcon, tvEvenTitle
        // and tvEvenSubtitle are null on bindings created this way.
        return new ItemPlanBenefitsBinding((ConstraintLayout) rootView, null, null, null, null, null, null, null, null);
    }
}
