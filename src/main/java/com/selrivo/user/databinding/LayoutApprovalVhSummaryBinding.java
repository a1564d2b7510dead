package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutApprovalVhSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView adddInfo;
    @NonNull
    public final LayoutOnceAdvancePreapprovalBinding advancePreapproval;
    @NonNull
    public final ConstraintLayout dailyServiceContainer;

    @NonNull
    public final TextView showSubTitle;

    /**
     * Several fields take differently named arguments: adddInfo holds tvAdddInfo,
     * dailyServiceContainer holds clJoiningDate, and showSubTitle holds joiningDate. divider and
     * layoutTimeWarning get no field.
     */
    public LayoutApprovalVhSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
             @NonNull LayoutOnceAdvancePreapprovalBinding advancePreapproval,
            @NonNull ConstraintLayout clJoiningDate, @NonNull ImageView divider,
            @NonNull TextView joiningDate, @NonNull LayoutTimeWarningBinding layoutTimeWarning,
            @NonNull TextView tvAdddInfo) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.adddInfo = tvAdddInfo;
        this.advancePreapproval = advancePreapproval;
        this.dailyServiceContainer = clJoiningDate;
        this.showSubTitle = joiningDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
