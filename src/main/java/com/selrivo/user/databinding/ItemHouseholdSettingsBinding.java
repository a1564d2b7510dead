/*
 * Binds item_household_settings by keeping the ConstraintLayout root and searching it for eight
 * views by id in the constructor. inflate passes through bind, which supplies null for every
 * constructor argument after the root. When the binding comes from bind, the fields set from those
 * arguments, such as cardView, imageView and textView, therefore stay null. Only the fields looked
 * up by id can hold views.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.selrivo.user.bah.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

public final class ItemHouseholdSettingsBinding implements ViewBinding {
    @NonNull
    public final CardView cEmpty;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView icAdd;
    @NonNull
    public final AppCompatImageView ivDefaultIcon;
    @NonNull
    public final CircularImageView ivFirst;
    @NonNull
    public final CircularImageView ivSecond;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * The root and first argument; getRoot returns it, and the id lookups in the constructor
     * search beneath it.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final CircularImageView circularImageView;
    @NonNull
    public final CircularImageView circularImageView2;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final TextView textView;

    /**
     * Arguments after the first are stored exactly as given, with no check; bind passes null for
     * all nine of them.
     */
    public ItemHouseholdSettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView, @NonNull AppCompatImageView appCompatImageView, @NonNull CircularImageView circularImageView, @NonNull CircularImageView circularImageView2, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView) {
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.constraintLayout3 = constraintLayout3;
        this.imageView = imageView;
        this.appCompatImageView = appCompatImageView;
        this.circularImageView = circularImageView;
        this.circularImageView2 = circularImageView2;
        this.appCompatTextView = appCompatTextView;
        this.textView = textView;
        // These lookups run against the root at construction time with findViewById, which returns
        // null for an id not in the tree, so each of these eight fields may be null without any
        // exception.
        this.cEmpty = constraintLayout.findViewById(R.id.cEmpty);
        this.container = constraintLayout.findViewById(R.id.container);
        this.icAdd = constraintLayout.findViewById(R.id.icAdd);
        this.ivDefaultIcon = constraintLayout.findViewById(R.id.ivDefaultIcon);
        this.ivFirst = constraintLayout.findViewById(R.id.ivFirst);
        this.ivSecond = constraintLayout.findViewById(R.id.ivSecond);
        this.tvSubtitle = constraintLayout.findViewById(R.id.tvSubtitle);
        this.tvTitle = constraintLayout.findViewById(R.id.tvTitle);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.constraintLayout;
    }

    /**
     * Inflates with no parent, so the root stays detached for the caller to add later.
     */
    @NonNull
    public static ItemHouseholdSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHouseholdSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_household_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHouseholdSettingsBinding bind(@NonNull View rootView) {
        // The cast to ConstraintLayout is the only check made on the view; a root of another type
        // throws ClassCastException here.
        return new ItemHouseholdSettingsBinding((ConstraintLayout) rootView, null, null, null, null, null, null, null, null, null);
    }
}
