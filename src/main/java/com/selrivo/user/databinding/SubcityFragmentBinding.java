/*
 * Inflates the subcity fragment and keeps its root, cancel icon, subcity list and header text.
 * inflate passes findViewById results straight to the constructor with no null checks, unlike the
 * ViewBindings lookups used elsewhere. An absent id therefore produces a null field instead of an
 * exception.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

public final class SubcityFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewCancel;

    @NonNull
    public final RecyclerView rvSubcities;

    @NonNull
    public final TextView textViewSubcityHeader;

    /**
     * Eight views are accepted but only four are stored; subcityBase2, cityHeader2,
     * subCityButtonLayout2 and relativeButtonCancel2 are dropped.
     */
    public SubcityFragmentBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout subcityBase2, @NonNull RelativeLayout cityHeader2, @NonNull CardView subCityButtonLayout2, @NonNull TextView textViewSubcityHeader2, @NonNull ImageView imageViewCancel2, @NonNull LinearLayout relativeButtonCancel2, @NonNull RecyclerView rvSubcities2) {
        this.rootView = rootView2;
        this.imageViewCancel = imageViewCancel2;
        this.rvSubcities = rvSubcities2;
        this.textViewSubcityHeader = textViewSubcityHeader2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubcityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false here, with addView below, means attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.subcity_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById is generic, so each result is typed by the constructor parameter it fills;
        // it also matches root itself, whereas ViewBindings.findChildViewById searches only below
        // it.
        return new SubcityFragmentBinding((ConstraintLayout) root, root.findViewById(R.id.subcityBase),
                root.findViewById(R.id.cityHeader), root.findViewById(R.id.subCityButtonLayout),
                root.findViewById(R.id.textViewSubcityHeader), root.findViewById(R.id.imageViewCancel),
                root.findViewById(R.id.relativeButtonCancel), root.findViewById(R.id.rvSubcities));
    }
}
