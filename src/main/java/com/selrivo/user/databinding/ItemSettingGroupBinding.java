/*
 * Holds one settings group row. The ConstraintLayout root, the arrow and flat icons, the flat
 * name, the flatStatus card and its statusText are each supplied by the caller through the public
 * constructor, with no id lookup.
 */
package com.selrivo.user.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemSettingGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatImageView flatIcon;
    @NonNull
    public final TextView flatName;
    @NonNull
    public final MaterialCardView flatStatus;
    @NonNull
    public final TextView statusText;

    /**
     * Each argument is stored in the field of the same name, in order. getRoot later returns the
     * rootView passed first.
     */
    public ItemSettingGroupBinding(@NonNull ConstraintLayout rootView,  @NonNull AppCompatImageView arrowIcon,
            @NonNull AppCompatImageView flatIcon, @NonNull TextView flatName,  @NonNull MaterialCardView flatStatus,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.flatIcon = flatIcon;
        this.flatName = flatName;
        this.flatStatus = flatStatus;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
