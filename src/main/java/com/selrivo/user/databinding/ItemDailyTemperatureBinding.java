package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemDailyTemperatureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final View view;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Every argument is stored in the field of the same name. getRoot returns the first argument,
     * the ConstraintLayout, not the plain View passed third.
     */
    public ItemDailyTemperatureBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull View view, @NonNull RecyclerView recyclerView) {
        this.constraintLayout = constraintLayout;
        this.appCompatTextView = appCompatTextView;
        this.view = view;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }
}
