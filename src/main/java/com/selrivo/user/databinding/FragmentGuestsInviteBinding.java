package com.selrivo.user.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class FragmentGuestsInviteBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final LayoutGuestPreapprovalBinding deliveryOnceLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LayoutPreapprovalOptionBinding preApproveOptionLayout;

    /**
     * Of fifteen arguments, only five are kept. The LayoutPreapprovalOptionBinding argument is
     * named typeLayout and stored as preApproveOptionLayout; guestPreapproveLayout is stored as
     * deliveryOnceLayout. typeLayout1 is a separate
     * RelativeLayout and is dropped. closeImage and img_help share a type, so their positions must
     * not be swapped.
     */
    public FragmentGuestsInviteBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout favLayout, @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageView closeImage, @NonNull ConstraintLayout emptyGuestContainer, @NonNull LayoutGuestPreapprovalBinding guestPreapproveLayout, @NonNull TabLayout tabFreqGuest, @NonNull ConstraintLayout cFrequecyVisitor, @NonNull LinearLayout freqGuestLayoutButton, @NonNull AppCompatImageView img_help, @NonNull LayoutTimeWarningBinding layoutTimeWarning, @NonNull CoordinatorLayout preApprovedLayout, @NonNull NestedScrollView studentFragScroll, @NonNull LayoutPreapprovalOptionBinding typeLayout, @NonNull RelativeLayout typeLayout1) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.deliveryOnceLayout = guestPreapproveLayout;
        this.tabLayout = tabFreqGuest;
        this.preApproveOptionLayout = typeLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
