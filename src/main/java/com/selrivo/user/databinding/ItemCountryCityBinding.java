/*
 * Inflates item_country_city and keeps its ConstraintLayout root and one TextView found by
 * R.id.name. The lookup uses findViewById with no presence check, so a layout lacking that id
 * gives a binding whose textView is null.
 */
package com.selrivo.user.databinding;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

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

    @NonNull
    public static ItemCountryCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and is touched again only when
        // attachToParent is true, so passing null together with true would throw.
        View root = inflater.inflate(R.layout.item_country_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemCountryCityBinding((ConstraintLayout) root, root.findViewById(R.id.name));
    }
}
