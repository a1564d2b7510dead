package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutCabOncePreapprovalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNoticeheaderTitle;
    @NonNull
    public final LayoutOnceAdvancePreapprovalBinding advancePreapproval;
    @NonNull
    public final AppCompatEditText etFeeInput;
    @NonNull
    public final TextInputLayout etFeeInputLayout;
    @NonNull
    public final ConstraintLayout layoutApprovalVhHeader;
    @NonNull
    public final TextView layoutApprovalRentDate;
    @NonNull
    public final TextView layoutApprovalRentDueMessage;
    @NonNull
    public final TextView layoutApprovalRentMessage;
    @NonNull
    public final PinView pinview;

    /**
     * Fields are filled from differently named arguments. For example, etFeeInput comes from
     * etLinkedAccount and pinview from etIfscCode. The three layoutApprovalRent texts come from
     * negativeAction, positiveAction and tvIfscCode, in that order. All three are TextViews, so
     * swapping them still compiles.
     */
    public LayoutCabOncePreapprovalBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTitle,
            @NonNull LayoutOnceAdvancePreapprovalBinding advancePreapproval,
            @NonNull AppCompatEditText etLinkedAccount,
            @NonNull TextInputLayout etLinkedAccountLayout,
            @NonNull ConstraintLayout clParent, @NonNull ImageView ivCancel,
            @NonNull TextView negativeAction,
            @NonNull LayoutTimeWarningBinding layoutTimeWarning,
            @NonNull TextView positiveAction, @NonNull TextView tvIfscCode, @NonNull PinView etIfscCode) {
        this.rootView = rootView;
        this.tvNoticeheaderTitle = tvTitle;
        this.advancePreapproval = advancePreapproval;
        this.etFeeInput = etLinkedAccount;
        this.etFeeInputLayout = etLinkedAccountLayout;
        this.layoutApprovalVhHeader = clParent;
        this.layoutApprovalRentDate = negativeAction;
        this.layoutApprovalRentDueMessage = positiveAction;
        this.layoutApprovalRentMessage = tvIfscCode;
        this.pinview = etIfscCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
