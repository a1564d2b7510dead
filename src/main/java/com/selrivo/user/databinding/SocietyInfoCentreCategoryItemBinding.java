package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
}
