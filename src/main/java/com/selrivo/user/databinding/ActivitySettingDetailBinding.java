package com.selrivo.user.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the setting detail screen: a header card, two texts, an icon and a list.
 */
public final class ActivitySettingDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView headerCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView listRecycler;

    /**
     * headerCard and listContainer are both CardViews, and backIcon shares a type with iconImage.
     * A swapped call still compiles.
     */
    public ActivitySettingDetailBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView headerCard,
            @NonNull AppCompatImageView backIcon,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull AppCompatImageView iconImage,
            @NonNull CardView listContainer,
            @NonNull RecyclerView listRecycler) {
        this.rootLayout = rootLayout;
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.listRecycler = listRecycler;
    }

}
