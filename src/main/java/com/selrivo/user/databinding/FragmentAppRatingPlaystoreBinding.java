package com.selrivo.user.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAppRatingPlaystoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView ratingImage;

    @NonNull
    public final Button rateClickButton;

    @NonNull
    public final Button rateLaterButton;

    /**
     * Same shape as FragmentAppRatingBinding, except that the buttons are plain Buttons and
     * ratingLayout is a ConstraintLayout. alertDialog, ratingLayout and ratingText are not stored.
     */
    public FragmentAppRatingPlaystoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout alertDialog, @NonNull ImageView closeImage, @NonNull ImageView ratingImage, @NonNull ConstraintLayout ratingLayout, @NonNull Button rateClickButton, @NonNull Button rateLaterButton, @NonNull TextView ratingText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.ratingImage = ratingImage;
        this.rateClickButton = rateClickButton;
        this.rateLaterButton = rateLaterButton;
    }

}
