package com.selrivo.user.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root and one TextView. Both are final and assigned only in the
 * constructor.
 */
public final class ItemCountryCityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView textView;

    public ItemCountryCityBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }
}
