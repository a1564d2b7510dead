/*
 * Inflates item_city_search_grid and wraps its root together with a text view and an image view
 * found by id. inflate passes the findViewById results straight to the constructor without a
 * presence check, so an absent id leaves that field null.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

public final class ItemCitySearchGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatImageView appCompatImageView;

    public ItemCitySearchGridBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView) {
        this.constraintLayout = constraintLayout;
        this.appCompatTextView = appCompatTextView;
        this.appCompatImageView = appCompatImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }

    @NonNull
    public static ItemCitySearchGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_city_search_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById also matches the root itself, and the constructor's parameter types cast
        // its generic result to AppCompatTextView and AppCompatImageView, so a view of another
        // class throws ClassCastException here.
        return new ItemCitySearchGridBinding((ConstraintLayout) root, root.findViewById(R.id.gridItemText), root.findViewById(R.id.griditemImage));
    }
}
