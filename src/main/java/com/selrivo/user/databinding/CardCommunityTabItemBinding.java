/*
 * Binds one community tab card, whose root is a CardView holding title, label and caption texts,
 * two icons and a content layout. inflate inflates the card unattached and adds it to the parent
 * when asked. It then looks each child up by id into an array and hands the slots to the
 * constructor by index.
 */
package com.selrivo.user.databinding;

import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class CardCommunityTabItemBinding implements ViewBinding {
    /**
     * inflate gives cardOne and cardTwo the same object: the root CardView, passed twice.
     */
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
     * categoryIcon is stored as iconOne and ratingIcon as iconTwo; the other stored fields keep
     * their parameter names.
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

    @Override
    @NonNull
    public CardView getRoot() {
        return cardOne;
    }

    @NonNull
    public static CardCommunityTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_community_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Index i of ids fills views[i]; for example, ids[3] is badgeContainer, so views[3] is
        // cast to ConstraintLayout and passed as the sixth argument.
        int[] ids = {R.id.titleText, R.id.categoryIcon, R.id.labelText, R.id.badgeContainer, R.id.contentLayout,
                R.id.captionText, R.id.ratingLayout, R.id.ratingIcon};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches below root, so the card's own id can't satisfy any entry; the first id not
            // found ends the loop in an exception that names it.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to CardView twice, once per card field; a root of another type throws
        // ClassCastException here.
        return new CardCommunityTabItemBinding((CardView) root, (CardView) root, (AppCompatTextView) views[0],
                (AppCompatImageView) views[1], (AppCompatTextView) views[2], (ConstraintLayout) views[3],
                (ConstraintLayout) views[4], (AppCompatTextView) views[5], (LinearLayout) views[6],
                (AppCompatImageView) views[7]);
    }
}
