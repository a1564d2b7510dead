/*
 * Binds the app-feedback dialog layout, keeping its close and rating images and its two buttons. A
 * one-argument inflate creates a detached view. The three-argument form inflates, optionally
 * attaches and then calls bind. bind looks up all eight children, throws if any is missing, and
 * passes them to the constructor, which stores only four plus the root.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAppFeedbackBinding implements ViewBinding {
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
     * Nine arguments, five kept: alertDialog, dialogText, feedbackLayout and subtitleText are
     * checked by bind but dropped here. The two ImageViews and the two Buttons compile in either
     * order, so swapping a pair binds the wrong view.
     */
    public FragmentAppFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout alertDialog, @NonNull ImageView closeImageView, @NonNull TextView dialogText, @NonNull ImageView imageviewRating, @NonNull RelativeLayout feedbackLayout, @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView subtitleText) {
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
    public static FragmentAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false skips attaching, and the layout's root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root itself.
        View root = inflater.inflate(R.layout.fragment_app_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppFeedbackBinding bind(@NonNull View rootView) {
        // All eight lookups run before the single null check.
        ConstraintLayout alertDialog = ViewBindings.findChildViewById(rootView, R.id.alertDialog);
        ImageView closeImageView = ViewBindings.findChildViewById(rootView, R.id.closeImageView);
        TextView dialogText = ViewBindings.findChildViewById(rootView, R.id.dialogText);
        ImageView imageviewRating = ViewBindings.findChildViewById(rootView, R.id.imageviewRating);
        RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, R.id.feedbackLayout);
        Button negativeButton = ViewBindings.findChildViewById(rootView, R.id.negativeButton);
        Button positiveButton = ViewBindings.findChildViewById(rootView, R.id.positiveButton);
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (alertDialog == null || closeImageView == null || dialogText == null || imageviewRating == null || feedbackLayout == null || negativeButton == null || positiveButton == null || subtitleText == null) {
            // The fixed message gives the layout name but not which view was missing.
            throw new NullPointerException("Missing required view in fragment_app_feedback");
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new FragmentAppFeedbackBinding((ConstraintLayout) rootView, alertDialog, closeImageView, dialogText, imageviewRating, feedbackLayout, negativeButton, positiveButton, subtitleText);
    }
}
