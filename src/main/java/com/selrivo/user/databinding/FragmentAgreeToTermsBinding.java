/*
 * Groups the views of the terms-acceptance screen under a ConstraintLayout root; the constructor
 * copies its seven arguments into matching public fields and getRoot returns the root. No lookup
 * happens here, so callers must supply each view themselves.
 */
package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.FixedHeightRecycleView;

public final class FragmentAgreeToTermsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatButton acceptButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed as the app's FixedHeightRecycleView, so callers get that class without casting.
     */
    @NonNull
    public final FixedHeightRecycleView termsList;

    @NonNull
    public final TextView termsText;

    /**
     * rootView, headerLayout and contentLayout are all ConstraintLayouts, so passing them in the
     * wrong order still compiles but assigns the wrong view to each field.
     */
    public FragmentAgreeToTermsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull AppCompatButton acceptButton, @NonNull ImageView logoImage, @NonNull ConstraintLayout contentLayout, @NonNull FixedHeightRecycleView termsList, @NonNull TextView termsText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.acceptButton = acceptButton;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.termsList = termsList;
        this.termsText = termsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
