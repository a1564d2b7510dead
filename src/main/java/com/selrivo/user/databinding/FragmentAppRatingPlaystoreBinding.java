/*
 * Binds the play-store rating dialog: a ConstraintLayout root with close and rating images and
 * negative and positive Buttons. Both inflate forms end in bind. bind finds seven children, throws
 * if any is missing, and passes all seven with the root to the constructor.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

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
    public final ImageView closeImageView;

    @NonNull
    public final ImageView imageviewRating;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    /**
     * alertDialog, ratingLayout and ratingText are required but discarded; only the root and the
     * four views with fields survive, so the rest are reachable only by searching from getRoot.
     */
    public FragmentAppRatingPlaystoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout alertDialog, @NonNull ImageView closeImageView, @NonNull ImageView imageviewRating, @NonNull ConstraintLayout ratingLayout, @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView ratingText) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.imageviewRating = imageviewRating;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppRatingPlaystoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the view comes back detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppRatingPlaystoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation so bind gets this layout's root; attaching, if asked, is a separate
        // addView.
        View root = inflater.inflate(R.layout.fragment_app_rating_playstore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppRatingPlaystoreBinding bind(@NonNull View rootView) {
        ConstraintLayout alertDialog = ViewBindings.findChildViewById(rootView, R.id.alertDialog);
        ImageView closeImageView = ViewBindings.findChildViewById(rootView, R.id.closeImageView);
        ImageView imageviewRating = ViewBindings.findChildViewById(rootView, R.id.imageviewRating);
        // ratingLayout is read as a ConstraintLayout here, unlike the RelativeLayout in
        // FragmentAppRatingBinding, so each class works only with its own layout's view types.
        ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, R.id.ratingLayout);
        Button negativeButton = ViewBindings.findChildViewById(rootView, R.id.negativeButton);
        Button positiveButton = ViewBindings.findChildViewById(rootView, R.id.positiveButton);
        TextView ratingText = ViewBindings.findChildViewById(rootView, R.id.ratingText);
        if (alertDialog == null || closeImageView == null || imageviewRating == null || ratingLayout == null || negativeButton == null || positiveButton == null || ratingText == null) {
            // The combined condition stops at the first null, but the message reports only the
            // layout name.
            throw new NullPointerException("Missing required view in fragment_app_rating_playstore");
        }
        return new FragmentAppRatingPlaystoreBinding((ConstraintLayout) rootView, alertDialog, closeImageView, imageviewRating, ratingLayout, negativeButton, positiveButton, ratingText);
    }
}
