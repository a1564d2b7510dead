package com.selrivo.user.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for a settings group row with left and right icons, a title, a subtitle and a card.
 */
public final class ItemSettingGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLeftIcon;
    @NonNull
    public final AppCompatImageView ivRightIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView tvSubTitle;

    /**
     * Each argument is stored in the field of the same name. Both icons share one type, as do both
     * texts, so swapped arguments still compile and bind the wrong view.
     */
    public ItemSettingGroupBinding(@NonNull ConstraintLayout rootView,  @NonNull AppCompatImageView ivLeftIcon,
            @NonNull AppCompatImageView ivRightIcon, @NonNull TextView tvTitle,  @NonNull MaterialCardView cardView,
            @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightIcon = ivRightIcon;
        this.tvTitle = tvTitle;
        this.cardView = cardView;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
