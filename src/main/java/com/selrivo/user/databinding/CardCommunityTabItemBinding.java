package com.selrivo.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one community tab card. cardOne and cardTwo are both CardViews, so their
 * argument order matters.
 */
public final class CardCommunityTabItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatImageView iconTwo;

    /**
     * iconOne is the categoryIcon argument and iconTwo is the last argument, ratingIcon. Both are
     * the same type, so swapping them at the call site compiles.
     */
    public CardCommunityTabItemBinding(
            @NonNull CardView cardOne,
            @NonNull CardView cardTwo,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView categoryIcon,
            @NonNull AppCompatTextView labelText,
            @NonNull ConstraintLayout badgeContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView captionText,
            @NonNull LinearLayout ratingLayout,
            @NonNull AppCompatImageView ratingIcon) {
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.titleText = titleText;
        this.iconOne = categoryIcon;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.iconTwo = ratingIcon;
    }

}
