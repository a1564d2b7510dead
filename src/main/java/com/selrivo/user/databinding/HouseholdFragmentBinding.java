package com.selrivo.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

/**
 * Binding with a FrameLayout root. Seven fields hold nested bindings rather than views: the four
 * layoutHousehold ones, layoutErrorScreenBinding, layoutValidatedOptBinding and
 * layoutHouseholdProfileBinding. Their children are read through those objects.
 */
public final class HouseholdFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final ConstraintLayout constraintLayout7;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout constraintLayout9;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final LayoutHouseholdDailyHelpBinding layoutHouseholdDailyHelpBinding;
    @NonNull
    public final LayoutErrorScreenBinding layoutErrorScreenBinding;
    @NonNull
    public final LayoutHouseholdFamilyBinding layoutHouseholdFamilyBinding;
    @NonNull
    public final LayoutHouseholdPetBinding layoutHouseholdPetBinding;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final LayoutValidatedOptBinding layoutValidatedOptBinding;
    @NonNull
    public final LayoutHouseholdProfileBinding layoutHouseholdProfileBinding;
    @NonNull
    public final ConstraintLayout constraintLayout11;
    @NonNull
    public final ConstraintLayout constraintLayout12;
    @NonNull
    public final RecyclerView recyclerView3;
    @NonNull
    public final View view4;

    /**
     * Arguments are positional, and runs of one type sit side by side: ConstraintLayout, TextView,
     * AppCompatImageView and View. A reordering among them compiles but binds the wrong views.
     * Several arguments are not kept: constraintLayout, constraintLayout8 and constraintLayout10,
     * all six AppCompatTextViews, the three CardViews and the three CircularImageViews. Also
     * dropped are appCompatImageView2, appCompatImageView3, view to view3, view5, and textView9 to
     * textView12. Field numbers follow argument names, not a dense sequence. For example,
     * constraintLayout2 exists but constraintLayout does not.
     */
    public HouseholdFragmentBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView4, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatTextView appCompatTextView3, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7, @NonNull AppCompatTextView appCompatTextView4, @NonNull CardView cardView, @NonNull CircularImageView circularImageView, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout8, @NonNull AppCompatTextView appCompatTextView5, @NonNull ConstraintLayout constraintLayout9, @NonNull CardView cardView2, @NonNull CircularImageView circularImageView2, @NonNull RecyclerView recyclerView2, @NonNull ConstraintLayout constraintLayout10, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull LayoutHouseholdDailyHelpBinding layoutHouseholdDailyHelpBinding, @NonNull LayoutErrorScreenBinding layoutErrorScreenBinding, @NonNull LayoutHouseholdFamilyBinding layoutHouseholdFamilyBinding, @NonNull LayoutHouseholdPetBinding layoutHouseholdPetBinding, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull NestedScrollView nestedScrollView, @NonNull LayoutValidatedOptBinding layoutValidatedOptBinding, @NonNull LayoutHouseholdProfileBinding layoutHouseholdProfileBinding, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull ConstraintLayout constraintLayout11, @NonNull AppCompatTextView appCompatTextView6, @NonNull ConstraintLayout constraintLayout12, @NonNull CardView cardView3, @NonNull CircularImageView circularImageView3, @NonNull RecyclerView recyclerView3, @NonNull View view4, @NonNull View view5) {
        this.frameLayout = frameLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.textView4 = textView4;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.recyclerView = recyclerView;
        this.constraintLayout9 = constraintLayout9;
        this.recyclerView2 = recyclerView2;
        this.appCompatImageView = appCompatImageView;
        this.layoutHouseholdDailyHelpBinding = layoutHouseholdDailyHelpBinding;
        this.layoutErrorScreenBinding = layoutErrorScreenBinding;
        this.layoutHouseholdFamilyBinding = layoutHouseholdFamilyBinding;
        this.layoutHouseholdPetBinding = layoutHouseholdPetBinding;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.nestedScrollView = nestedScrollView;
        this.layoutValidatedOptBinding = layoutValidatedOptBinding;
        this.layoutHouseholdProfileBinding = layoutHouseholdProfileBinding;
        this.constraintLayout11 = constraintLayout11;
        this.constraintLayout12 = constraintLayout12;
        this.recyclerView3 = recyclerView3;
        this.view4 = view4;
    }

    /**
     * Returns the frameLayout field. The NestedScrollView is a separate field, not the root.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.frameLayout;
    }
}
