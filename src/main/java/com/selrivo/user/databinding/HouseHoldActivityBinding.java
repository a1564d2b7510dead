package com.selrivo.user.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HouseHoldActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Only the root is kept. The frameLayout argument is dropped and cannot be reached from this
     * binding.
     */
    public HouseHoldActivityBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout) {
        this.constraintLayout = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }
}
