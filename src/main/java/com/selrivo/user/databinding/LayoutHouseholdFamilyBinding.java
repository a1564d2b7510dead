package com.selrivo.user.databinding;

import com.selrivo.user.bah.R;
import androidx.viewbinding.ViewBindings;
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

    /** The same view as recyclerview, under the name the household screen reads. */
    @NonNull
    public RecyclerView memberRecyclerView;

    /** The same view as recyclerview, under the name the household screen reads. */
    @NonNull
    public RecyclerView famRecycleView;

    /** The same view as recyclerview, under the name the household screen reads. */
    @NonNull
    public RecyclerView layoutTwo;

    /** The same view as devicesConnectedChevron, under the name the household screen reads. */
    @NonNull
    public CircularImageView addIcon;

    /** The same view as connectedCL, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout callLayout;

    /** The same view as rootView, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout rootLayout;

    /** The same view as label, under the name the household screen reads. */
    @NonNull
    public AppCompatTextView myFamText;

    /** The same view as actionText, under the name the household screen reads. */
    @NonNull
    public TextView addFamily;

    /** The same view as actionText, under the name the household screen reads. */
    @NonNull
    public TextView addFamilyText;

    /** The same view as emptyState, under the name the household screen reads. */
    @NonNull
    public TextView noMemberText;

    /** The same view as tvName, under the name the household screen reads. */
    @NonNull
    public AppCompatTextView emptyDescription;

    /** The same view as constraintLayout3, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout emptyFamCL;

    @NonNull
    public static LayoutHouseholdFamilyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.clMyFeedsTitle;
            ConstraintLayout clMyFeedsTitle = ViewBindings.findChildViewById(rootView, id);
            if (clMyFeedsTitle == null) {
                break missingId;
            }
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }
            id = R.id.countView;
            AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }
            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.connectedCL;
            ConstraintLayout connectedCL = ViewBindings.findChildViewById(rootView, id);
            if (connectedCL == null) {
                break missingId;
            }
            id = R.id.devicesConnectedChevron;
            CircularImageView devicesConnectedChevron = ViewBindings.findChildViewById(rootView, id);
            if (devicesConnectedChevron == null) {
                break missingId;
            }
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }
            id = R.id.resendCodeCV;
            CardView resendCodeCV = ViewBindings.findChildViewById(rootView, id);
            if (resendCodeCV == null) {
                break missingId;
            }
            id = R.id.emptyState;
            TextView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            LayoutHouseholdFamilyBinding binding = new LayoutHouseholdFamilyBinding((ConstraintLayout) rootView, actionText, clMyFeedsTitle, constraintLayout3, countView, label, connectedCL, devicesConnectedChevron, recyclerview, resendCodeCV, emptyState, separator, tvName);
            binding.memberRecyclerView = recyclerview;
            binding.famRecycleView = recyclerview;
            binding.layoutTwo = recyclerview;
            binding.addIcon = devicesConnectedChevron;
            binding.callLayout = connectedCL;
            binding.rootLayout = (ConstraintLayout) rootView;
            binding.myFamText = label;
            binding.addFamily = actionText;
            binding.addFamilyText = actionText;
            binding.noMemberText = emptyState;
            binding.emptyDescription = tvName;
            binding.emptyFamCL = constraintLayout3;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
