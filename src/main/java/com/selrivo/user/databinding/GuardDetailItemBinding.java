package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

/**
 * Binding with a ConstraintLayout root. All fields are final and set once in the constructor.
 */
public final class GuardDetailItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final AppCompatImageView appCompatImageView2;
    @NonNull
    public final CircularImageView circularImageView;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView2;

    /**
     * The guideline argument is not stored, so this binding cannot reach it. Every other argument
     * maps to the field of the same name.
     */
    public GuardDetailItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull Guideline guideline, @NonNull CircularImageView circularImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.constraintLayout = constraintLayout;
        this.appCompatImageView = appCompatImageView;
        this.appCompatImageView2 = appCompatImageView2;
        this.circularImageView = circularImageView;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }
}
