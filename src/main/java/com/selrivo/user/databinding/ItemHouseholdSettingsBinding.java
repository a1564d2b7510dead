package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

/**
 * Binding with a ConstraintLayout root. All kept fields are final and set once in the constructor.
 */
public final class ItemHouseholdSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final CircularImageView circularImageView;
    @NonNull
    public final CircularImageView circularImageView2;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final TextView textView;

    /**
     * constraintLayout2 is accepted but not stored, so the fields jump from constraintLayout to
     * constraintLayout3. Arguments are positional. The two CircularImageViews are adjacent and of
     * one type, so swapping them compiles but binds each field to the other's view.
     */
    public ItemHouseholdSettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView, @NonNull AppCompatImageView appCompatImageView, @NonNull CircularImageView circularImageView, @NonNull CircularImageView circularImageView2, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView) {
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.constraintLayout3 = constraintLayout3;
        this.imageView = imageView;
        this.appCompatImageView = appCompatImageView;
        this.circularImageView = circularImageView;
        this.circularImageView2 = circularImageView2;
        this.appCompatTextView = appCompatTextView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }
}
