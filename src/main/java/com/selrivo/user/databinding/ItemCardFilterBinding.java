/*
 * Holds public final references to an item's text, image and nested ConstraintLayout views, all
 * supplied by the caller through the constructor. No inflation or id lookup happens in this class,
 * and getRoot returns the first ConstraintLayout argument.
 */
package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCardFilterBinding implements ViewBinding {
    /**
     * The root given as the first argument; getRoot returns this field unchanged.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final TextView textView3;

    /**
     * Arguments are matched by position and several share a type, so swapping two
     * ConstraintLayouts or two ImageViews compiles without error and stores the wrong view in a
     * field.
     */
    public ItemCardFilterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView3, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imageView4, @NonNull TextView textView3) {
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.constraintLayout2 = constraintLayout2;
        this.imageView = imageView;
        this.constraintLayout3 = constraintLayout3;
        this.textView2 = textView2;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.imageView4 = imageView4;
        this.textView3 = textView3;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }
}
