/*
 * Resolves the subscription-purchase screen's views before any object exists. bind looks up each
 * of eleven ids under the root with ViewBindings.findChildViewById and checks them all. Only then
 * does it call the private constructor, which just stores the references. Both inflate overloads
 * end in bind, so every instance comes from a complete lookup, and the class adds no behaviour
 * beyond getRoot.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

/**
 * Binding of activity_subscription_purchase.
 */
public final class ActivitySubscriptionPurchaseBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button bSeePlans;

    public final ConstraintLayout clPlan;

    public final RecyclerView rvBenefits;

    public final RecyclerView rvFaqs;

    /**
     * scrollView is a child found under the root, not the root itself; the root is the
     * ConstraintLayout returned by getRoot.
     */
    public final NestedScrollView scrollView;

    public final TextView tvBenefits;

    public final TextView tvExclusiveBenefits;

    public final TextView tvManageSubscription;

    public final TextView tvPlanDesc;

    public final TextView tvPlanTitle;

    public final TextView tvSelrivo;

    private ActivitySubscriptionPurchaseBinding(ConstraintLayout rootView, Button bSeePlans, ConstraintLayout clPlan, RecyclerView rvBenefits, RecyclerView rvFaqs, NestedScrollView scrollView, TextView tvBenefits, TextView tvExclusiveBenefits, TextView tvManageSubscription, TextView tvPlanDesc, TextView tvPlanTitle, TextView tvSelrivo) {
        this.rootView = rootView;
        this.bSeePlans = bSeePlans;
        this.clPlan = clPlan;
        this.rvBenefits = rvBenefits;
        this.rvFaqs = rvFaqs;
        this.scrollView = scrollView;
        this.tvBenefits = tvBenefits;
        this.tvExclusiveBenefits = tvExclusiveBenefits;
        this.tvManageSubscription = tvManageSubscription;
        this.tvPlanDesc = tvPlanDesc;
        this.tvPlanTitle = tvPlanTitle;
        this.tvSelrivo = tvSelrivo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySubscriptionPurchaseBinding inflate(LayoutInflater inflater) {
        // A null parent means no container layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    public static ActivitySubscriptionPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is this layout's root. Attaching,
        // when asked, is a separate addView on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_subscription_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySubscriptionPurchaseBinding bind(View rootView) {
        // findChildViewById searches below the root, not the root itself, and returns null for an
        // absent id. A view of another type under an id fails here with ClassCastException.
        Button bSeePlans = ViewBindings.findChildViewById(rootView, R.id.bSeePlans);
        ConstraintLayout clPlan = ViewBindings.findChildViewById(rootView, R.id.clPlan);
        RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, R.id.rvBenefits);
        RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, R.id.rvFaqs);
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
        TextView tvBenefits = ViewBindings.findChildViewById(rootView, R.id.tvBenefits);
        TextView tvExclusiveBenefits = ViewBindings.findChildViewById(rootView, R.id.tvExclusiveBenefits);
        TextView tvManageSubscription = ViewBindings.findChildViewById(rootView, R.id.tvManageSubscription);
        TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, R.id.tvPlanDesc);
        TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, R.id.tvPlanTitle);
        TextView tvSelrivo = ViewBindings.findChildViewById(rootView, R.id.tvSelrivo);
        // All eleven lookups run before this single check. A failure therefore reports only that
        // some view is missing, and the message names the layout but not the id.
        if (bSeePlans == null || clPlan == null || rvBenefits == null || rvFaqs == null || scrollView == null || tvBenefits == null || tvExclusiveBenefits == null || tvManageSubscription == null || tvPlanDesc == null || tvPlanTitle == null || tvSelrivo == null) {
            throw new NullPointerException("Missing required view in activity_subscription_purchase");
        }
        // Reached only when every lookup succeeded. The root cast fails with ClassCastException if
        // the view passed to bind is not a ConstraintLayout.
        return new ActivitySubscriptionPurchaseBinding((ConstraintLayout) rootView, bSeePlans, clPlan, rvBenefits, rvFaqs, scrollView, tvBenefits, tvExclusiveBenefits, tvManageSubscription, tvPlanDesc, tvPlanTitle, tvSelrivo);
    }
}
