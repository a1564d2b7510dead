/*
 * Holds the advertisement layout's views, rooted in a ScrollView: two icons, a title, a material
 * card, an avatar, a recycler and a subtitle text. It has only a public constructor and getRoot,
 * so the caller finds the views and passes them in parameter order.
 */
package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.selrivo.user.common.ui.CircularImageView;

public final class AdvertisementBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollRoot;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final CircularImageView avatarImage;

    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The caller supplies 15 views in fixed order; leftIcon becomes iconOne, rightIcon becomes
     * iconTwo and items becomes subtitleText, while the other stored fields keep their parameter
     * names. Neighbouring parameters of the same type, such as the two image views after
     * avatarImage, can be swapped without a compile error.
     */
    public AdvertisementBinding(
            @NonNull ScrollView scrollRoot,
            @NonNull CardView containerCard,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView rightIcon,
            @NonNull MaterialCardView cardView,
            @NonNull CircularImageView avatarImage,
            @NonNull ImageView visaImage,
            @NonNull ImageView masterCardImage,
            @NonNull AppCompatImageView iconImage,
            @NonNull ScrollView scrollView,
            @NonNull CardView cardElevation,
            @NonNull RecyclerView itemsRecycler,
            @NonNull TextView itemText,
            @NonNull AppCompatTextView items) {
        this.scrollRoot = scrollRoot;
        this.iconOne = leftIcon;
        this.titleText = titleText;
        this.iconTwo = rightIcon;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.itemsRecycler = itemsRecycler;
        this.subtitleText = items;
    }


    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns scrollRoot, the first constructor argument.
        return scrollRoot;
    }
}
