package com.selrivo.user.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.adsdk.ScratchView;
import com.selrivo.user.common.ui.CircularImageView;

public final class FragmentPreApprovalPopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView avatarImage;

  /**
   * amountText is a plain TextView, unlike the AppCompat text fields, so the compiler rejects it
   * in their argument slots.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ScratchView scratchCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * closeIcon takes imageClose and iconImage takes image, both AppCompatImageView. titleText takes
   * textStarPop and actionText takes tvCongrats, both AppCompatTextView. Swapping either pair
   * compiles and binds the wrong view.
   */
  public FragmentPreApprovalPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatTextView textStarPop,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout clParent,
      @NonNull CircularImageView civImage, @NonNull RelativeLayout rlTitlePop,
      @NonNull ScratchView fitnessScratchView, @NonNull CardView cardStarPop,
      @NonNull TextView tvAmount, @NonNull AppCompatTextView tvCongrats) {
    this.rootView = rootView;
    this.avatarImage = civImage;
    this.amountText = tvAmount;
    this.actionText = tvCongrats;
    this.closeIcon = imageClose;
    this.scratchCard = fitnessScratchView;
    this.titleText = textStarPop;
    this.iconImage = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
