package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAppRatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView ratingImage;

    @NonNull
    public final AppCompatButton rateClickButton;

    @NonNull
    public final AppCompatButton rateLaterButton;

    /**
     * alertDialog, ratingLayout and ratingText are dropped. rateClickButton and rateLaterButton
     * share a type, as do closeImage and ratingImage, so their order must match the parameter
     * list.
     */
    public FragmentAppRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout alertDialog, @NonNull ImageView closeImage, @NonNull ImageView ratingImage, @NonNull RelativeLayout ratingLayout, @NonNull AppCompatButton rateClickButton, @NonNull AppCompatButton rateLaterButton, @NonNull TextView ratingText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.ratingImage = ratingImage;
        this.rateClickButton = rateClickButton;
        this.rateLaterButton = rateLaterButton;
    }

}
