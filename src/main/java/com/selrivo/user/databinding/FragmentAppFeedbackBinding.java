package com.selrivo.user.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAppFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView feedbackImage;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    /**
     * alertDialog, dialogText, feedbackLayout and subtitleText are accepted but not stored.
     * negativeButton and positiveButton share a type, so swapping them compiles and exchanges
     * which field holds which view.
     */
    public FragmentAppFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout alertDialog, @NonNull ImageView closeImage, @NonNull TextView dialogText, @NonNull ImageView feedbackImage, @NonNull RelativeLayout feedbackLayout, @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.feedbackImage = feedbackImage;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

}
