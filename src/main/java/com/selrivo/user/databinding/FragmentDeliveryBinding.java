package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class FragmentDeliveryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LayoutPreapproveFrequentBinding preapproveFrequentLayout;

    @NonNull
    public final LayoutDeliveryPreapproveOnceBinding preapproveOnceLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout optionsLayout;

    @NonNull
    public final LayoutPreapprovalOptionBinding preapprovalOptionLayout;

    @NonNull
    public final LayoutErrorScreenFragmentBinding errorScreen;

    /**
     * _divider1, cardView, toolbar and typeLayout are accepted but not stored. inviteguestfragment
     * becomes contentLayout and addGuestConstraintLayout becomes optionsLayout. Both are
     * ConstraintLayouts, as is rootView, and img_back and toolbar are both ImageViews, so argument
     * order must match the parameter list exactly.
     */
    public FragmentDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull View _divider1, @NonNull CardView cardView, @NonNull ImageView img_back, @NonNull ConstraintLayout inviteguestfragment, @NonNull LayoutPreapproveFrequentBinding layoutPreapproveFrequent, @NonNull LayoutDeliveryPreapproveOnceBinding layoutPreapproveOnce, @NonNull TabLayout tabs1, @NonNull ImageView toolbar, @NonNull ConstraintLayout addGuestConstraintLayout, @NonNull NestedScrollView typeLayout, @NonNull LayoutPreapprovalOptionBinding layoutPreapprovalOption, @NonNull LayoutErrorScreenFragmentBinding errorScreen) {
        this.rootView = rootView;
        this.backImage = img_back;
        this.contentLayout = inviteguestfragment;
        this.preapproveFrequentLayout = layoutPreapproveFrequent;
        this.preapproveOnceLayout = layoutPreapproveOnce;
        this.tabLayout = tabs1;
        this.optionsLayout = addGuestConstraintLayout;
        this.preapprovalOptionLayout = layoutPreapprovalOption;
        this.errorScreen = errorScreen;
    }

}
