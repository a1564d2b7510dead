/*
 * Inflates a category item of the society info centre, pairing a RecyclerView with a title text
 * view. inflate does the lookups itself, with no separate bind, and throws a NullPointerException
 * naming the first required child that is absent.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class SocietyInfoCentreCategoryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    public SocietyInfoCentreCategoryItemBinding(@NonNull ConstraintLayout rootView2, @NonNull RecyclerView recyclerView2, @NonNull AppCompatTextView textView2) {
        this.rootView = rootView2;
        this.recyclerView = recyclerView2;
        this.textView = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocietyInfoCentreCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching happens below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.society_info_centre_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the current lookup: if recyclerView is found and textView is not, the message
        // names R.id.textView.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(root, id);
            if (textView != null) {
                // The root is cast to ConstraintLayout, so a root of any other class throws
                // ClassCastException here.
                return new SocietyInfoCentreCategoryItemBinding((ConstraintLayout) root, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
