package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.selrivo.user.common.ui.CircularImageView;

/**
 * Binding for a list item whose root is a CardView; cardView below is that root, separate from
 * photoCard.
 */
public final class ListItemHouseholdFamilyBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final CircularImageView photoImage;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Takes fifteen views but stores thirteen. iconImage, between photoImage and menuIcon, and the
   * final dividerView are dropped, yet positional callers must still fill both slots.
   */
  public ListItemHouseholdFamilyBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout detailsLayout, @NonNull ImageView actionImage,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull CardView photoCard, @NonNull MaterialCardView materialCard,
      @NonNull CircularImageView photoImage, @NonNull AppCompatImageView iconImage,
      @NonNull ImageView menuIcon, @NonNull ImageView menuImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerView) {
    // cardView is the same object as rootView, so it points at the whole item, not a nested card.
    this.cardView = rootView;
    this.detailsLayout = detailsLayout;
    this.actionImage = actionImage;
    this.infoLayout = infoLayout;
    this.containerLayout = containerLayout;
    this.photoCard = photoCard;
    this.materialCard = materialCard;
    this.photoImage = photoImage;
    this.menuIcon = menuIcon;
    this.menuImage = menuImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
