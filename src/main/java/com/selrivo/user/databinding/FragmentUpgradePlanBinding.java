/*
 * Gives typed access to the views of fragment_upgrade_plan. These are a ConstraintLayout and a
 * LinearLayout container, an upgrade button, monthly and yearly cards with their radio buttons,
 * seven TextViews, a progress bar and a LottieAnimationView. Both inflate overloads reach bind and
 * then the private constructor. It resolves all sixteen views by id in one pass and stores the
 * root that getRoot returns.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.selrivo.user.bah.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_upgrade_plan.
 */
public final class FragmentUpgradePlanBinding implements ViewBinding {
    /**
     * Radio buttons and cards are separate fields, so nothing here links rbMonthly to cvMonthly;
     * any grouping or mutual exclusion is up to the code that uses the binding.
     */
    @NonNull
    public final ConstraintLayout clSubscription;
    @NonNull
    public final LinearLayout clPurchaseProgress;
    @NonNull
    public final MaterialButton bUpgradeNow;
    @NonNull
    public final MaterialCardView cvMonthly;
    @NonNull
    public final MaterialCardView cvYearly;
    @NonNull
    public final AppCompatRadioButton rbMonthly;
    @NonNull
    public final AppCompatRadioButton rbAnnually;
    @NonNull
    public final TextView tvMonthly;
    @NonNull
    public final TextView tvAnnually;
    @NonNull
    public final TextView tvPriceAnnually;
    @NonNull
    public final TextView tvSavePercent;
    @NonNull
    public final TextView tvTermsAndPrivacy;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvStatusDescription;
    @NonNull
    public final ProgressBar pbStatus;
    @NonNull
    public final LottieAnimationView lSuccess;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * findViewById is generic, so each assignment casts the found view to its field's type. An XML
     * element of another class, say a plain View under id bUpgradeNow, throws ClassCastException
     * on that line.
     */
    private FragmentUpgradePlanBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.clSubscription = rootView.findViewById(R.id.clSubscription);
        this.clPurchaseProgress = rootView.findViewById(R.id.clPurchaseProgress);
        this.bUpgradeNow = rootView.findViewById(R.id.bUpgradeNow);
        this.cvMonthly = rootView.findViewById(R.id.cvMonthly);
        this.cvYearly = rootView.findViewById(R.id.cvYearly);
        this.rbMonthly = rootView.findViewById(R.id.rbMonthly);
        this.rbAnnually = rootView.findViewById(R.id.rbAnnually);
        this.tvMonthly = rootView.findViewById(R.id.tvMonthly);
        this.tvAnnually = rootView.findViewById(R.id.tvAnnually);
        this.tvPriceAnnually = rootView.findViewById(R.id.tvPriceAnnually);
        this.tvSavePercent = rootView.findViewById(R.id.tvSavePercent);
        this.tvTermsAndPrivacy = rootView.findViewById(R.id.tvTermsAndPrivacy);
        this.tvStatus = rootView.findViewById(R.id.tvStatus);
        this.tvStatusDescription = rootView.findViewById(R.id.tvStatusDescription);
        this.pbStatus = rootView.findViewById(R.id.pbStatus);
        this.lSuccess = rootView.findViewById(R.id.lSuccess);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpgradePlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given layout params by a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpgradePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root its parent's layout params;
        // the explicit addView below then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_upgrade_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpgradePlanBinding bind(@NonNull View rootView) {
        // Requires the layout's root element to be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        return new FragmentUpgradePlanBinding((ConstraintLayout) rootView);
    }
}
