package com.selrivo.user.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryPreapproveOnceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNoticeheaderTitle;
    @NonNull
    public final LayoutOnceAdvancePreapprovalBinding advancePreapproval;
    @NonNull
    public final ConstraintLayout layoutApprovalVhHeader;
    @NonNull
    public final TextView layoutApprovalRentDate;
    @NonNull
    public final ImageButton layoutApprovalRentDueMessage;
    @NonNull
    public final TextView layoutApprovalRentMessage;

    /**
     * Here layoutApprovalRentDueMessage is an ImageButton filled from positiveAction, unlike the
     * TextView of the same name in the cab binding. The rent date and message come from
     * negativeAction and tvIfscCode. ivCancel and layoutTimeWarning get no field.
     */
    public LayoutDeliveryPreapproveOnceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTitle,
            @NonNull LayoutOnceAdvancePreapprovalBinding advancePreapproval,
            @NonNull ConstraintLayout clParent, @NonNull ImageView ivCancel,
            @NonNull TextView negativeAction,
            @NonNull LayoutTimeWarningBinding layoutTimeWarning,
            @NonNull ImageButton positiveAction, @NonNull TextView tvIfscCode) {
        this.rootView = rootView;
        this.tvNoticeheaderTitle = tvTitle;
        this.advancePreapproval = advancePreapproval;
        this.layoutApprovalVhHeader = clParent;
        this.layoutApprovalRentDate = negativeAction;
        this.layoutApprovalRentDueMessage = positiveAction;
        this.layoutApprovalRentMessage = tvIfscCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
