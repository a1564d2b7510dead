/*
 * Gives typed access to the views of one contact row. Unlike the other bindings here, there is no
 * separate bind method: inflate does the id lookups itself. A binding therefore comes either from
 * inflating a fresh row or from the public constructor with views the caller already holds.
 * rootView is public here as well as reachable through getRoot.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

/**
 * Holds the views of one info-centre contact: name, number, recommendations and the call,
 * recommend and delete buttons.
 */
public final class ListItemSocietyInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView helpName;

    @NonNull
    public final AppCompatTextView mobileNumber;

    @NonNull
    public final AppCompatTextView recommendation;

    @NonNull
    public final AppCompatImageView call;

    @NonNull
    public final AppCompatImageView likeButton;

    @NonNull
    public final AppCompatImageView delete;

    /**
     * Public, so a caller may build the binding from views it already found; nothing here checks
     * them beyond the annotations.
     */
    public ListItemSocietyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView helpName,
            @NonNull AppCompatTextView mobileNumber, @NonNull AppCompatTextView recommendation,
            @NonNull AppCompatImageView call, @NonNull AppCompatImageView likeButton,
            @NonNull AppCompatImageView delete) {
        this.rootView = rootView;
        this.helpName = helpName;
        this.mobileNumber = mobileNumber;
        this.recommendation = recommendation;
        this.call = call;
        this.likeButton = likeButton;
        this.delete = delete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSocietyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that root is the layout's ConstraintLayout, not the parent; it is
        // attached only afterwards, and then parent must be non-null.
        View root = inflater.inflate(R.layout.list_item_society_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The id order matches the casts below: the first three become text views and the last
        // three become image views, so the two lists must change together.
        int[] ids = {R.id.helpName, R.id.mobileNumber, R.id.recommendation, R.id.call, R.id.likeButton, R.id.delete};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The lookup stops at the first missing id, and the message ends with that id's
                // full resource name.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to ConstraintLayout, so a layout with another root type fails here.
        return new ListItemSocietyInfoBinding((ConstraintLayout) root, (AppCompatTextView) views[0],
                (AppCompatTextView) views[1], (AppCompatTextView) views[2], (AppCompatImageView) views[3],
                (AppCompatImageView) views[4], (AppCompatImageView) views[5]);
    }
}
