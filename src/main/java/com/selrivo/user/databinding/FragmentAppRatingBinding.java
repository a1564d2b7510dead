/*
 * Binds the app-rating dialog layout, whose root is a ConstraintLayout, exposing its close image,
 * rating image and AppCompatButton pair. The one-argument inflate delegates with no parent. The
 * three-argument one inflates detached, attaches on request and calls bind. bind looks up seven
 * children, rejects the layout if any is absent, and hands all of them to the constructor in the
 * order of its parameters.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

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
    public final ImageView closeImageView;

    @NonNull
    public final ImageView imageviewRating;

    /**
     * Typed as AppCompatButton, so the layout's negativeButton must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatButton positiveButton;

    /**
     * alertDialog, ratingLayout and ratingText are dropped. negativeButton and positiveButton
     * share a type, as do closeImageView and imageviewRating, so their order must match the parameter
     * list.
     */
    public FragmentAppRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout alertDialog, @NonNull ImageView closeImageView, @NonNull ImageView imageviewRating, @NonNull RelativeLayout ratingLayout, @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton positiveButton, @NonNull TextView ratingText) {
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
    public static FragmentAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the result is detached and takes no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; attaching, when asked, is
        // done by addView afterwards.
        View root = inflater.inflate(R.layout.fragment_app_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppRatingBinding bind(@NonNull View rootView) {
        // Lookups are not short-circuited: all seven run even when an early one is null.
        ConstraintLayout alertDialog = ViewBindings.findChildViewById(rootView, R.id.alertDialog);
        ImageView closeImageView = ViewBindings.findChildViewById(rootView, R.id.closeImageView);
        ImageView imageviewRating = ViewBindings.findChildViewById(rootView, R.id.imageviewRating);
        RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, R.id.ratingLayout);
        AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, R.id.negativeButton);
        AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, R.id.positiveButton);
        TextView ratingText = ViewBindings.findChildViewById(rootView, R.id.ratingText);
        if (alertDialog == null || closeImageView == null || imageviewRating == null || ratingLayout == null || negativeButton == null || positiveButton == null || ratingText == null) {
            // One exception covers every missing view, naming only the layout.
            throw new NullPointerException("Missing required view in fragment_app_rating");
        }
        // The root cast requires a ConstraintLayout at the top of fragment_app_rating.
        return new FragmentAppRatingBinding((ConstraintLayout) rootView, alertDialog, closeImageView, imageviewRating, ratingLayout, negativeButton, positiveButton, ratingText);
    }
}
