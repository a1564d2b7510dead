/*
 * Holds a ConstraintLayout root and a list inside it. The constructor keeps the root and
 * recyclerView6 and ignores constraintLayout18 and appCompatTextView27, and getRoot returns the
 * stored root.
 */
package com.selrivo.user.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutVhPreapprListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public LayoutVhPreapprListBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout constraintLayout18,
                                       @NonNull TextView appCompatTextView27,
                                       @NonNull RecyclerView recyclerView6) {
        this.rootLayout = rootView;
        // The list passed as recyclerView6 is exposed as recyclerView.
        this.recyclerView = recyclerView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
