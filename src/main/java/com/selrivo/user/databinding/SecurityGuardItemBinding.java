package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SecurityGuardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvImageTextList;

    @NonNull
    public final AppCompatTextView tvNoTimings;

    /**
     * Each argument is stored as given. Nothing here checks that rvImageTextList or tvNoTimings
     * actually sit under rootView.
     */
    public SecurityGuardItemBinding(@NonNull ConstraintLayout rootView2, @NonNull RecyclerView rvImageTextList2, @NonNull AppCompatTextView tvNoTimings2) {
        this.rootView = rootView2;
        this.rvImageTextList = rvImageTextList2;
        this.tvNoTimings = tvNoTimings2;
    }
}
