package com.selrivo.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Exposes six views. constraintLayout5 is accepted but not stored.
 */
public final class LayoutOtherCategoryVhelpBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final TextInputLayout editTextLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RecyclerView subCategoriesRecycler;

    @NonNull
    public final View viewLine;

    /**
     * detailsText and labelText are both TextViews, so swapping these arguments compiles but
     * exchanges the two fields. Likewise, editText must be the AppCompatEditText and
     * editTextLayout the TextInputLayout.
     */
    public LayoutOtherCategoryVhelpBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView detailsText,
            @NonNull AppCompatEditText editText,
            @NonNull TextInputLayout editTextLayout,
            @NonNull ConstraintLayout constraintLayout5,
            @NonNull TextView labelText,
            @NonNull RecyclerView subCategoriesRecycler,
            @NonNull View viewLine
    ) {
        this.rootView = rootView;
        this.detailsText = detailsText;
        this.editText = editText;
        this.editTextLayout = editTextLayout;
        this.labelText = labelText;
        this.subCategoriesRecycler = subCategoriesRecycler;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
