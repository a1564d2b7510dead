package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchViewMoreItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView addressLabel;

    /**
     * Only the root and the address label are kept. The icon and container arguments are not
     * stored.
     */
    public SearchViewMoreItemBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView ivIconCustom2, @NonNull AppCompatTextView addressLabel2, @NonNull ConstraintLayout clViewMorContainer2) {
        this.rootView = rootView2;
        this.addressLabel = addressLabel2;
    }
}
