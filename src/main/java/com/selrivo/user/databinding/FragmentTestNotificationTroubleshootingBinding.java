package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds 31 final view references for the troubleshooting screen. None can be replaced after
 * construction.
 */
public final class FragmentTestNotificationTroubleshootingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DonutProgress progressDonut;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final DonutProgress progressTwo;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final DonutProgress progressThree;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatTextView textTen;

  @NonNull
  public final DonutProgress progressFour;

  @NonNull
  public final AppCompatTextView textEleven;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatTextView textTwelve;

  @NonNull
  public final DonutProgress progressFive;

  @NonNull
  public final AppCompatTextView textThirteen;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatTextView textFourteen;

  @NonNull
  public final DonutProgress progressSix;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView iconEight;

  @NonNull
  public final AppCompatTextView textFifteen;

  /**
   * There are forty positional arguments: 18 AppCompatTextView, 7 AppCompatImageView, 7
   * ConstraintLayout and 6 DonutProgress. Within each type the compiler cannot catch a swap, so a
   * misordered call binds the wrong view.
   */
  public FragmentTestNotificationTroubleshootingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnActions, @NonNull DonutProgress progressDonut,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatTextView textTwo, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
      @NonNull ConstraintLayout topLayout, @NonNull DonutProgress progressTwo,
      @NonNull AppCompatTextView textSeven, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatTextView textEight, @NonNull ConstraintLayout txtOneLayout,
      @NonNull DonutProgress progressThree, @NonNull AppCompatImageView iconFive,
      @NonNull AppCompatTextView textNine, @NonNull ConstraintLayout txtTenLayout,
      @NonNull AppCompatImageView iconSix, @NonNull AppCompatTextView textTen,
      @NonNull ConstraintLayout txtThreeLayout, @NonNull DonutProgress progressFour,
      @NonNull AppCompatTextView textEleven, @NonNull AppCompatImageView iconSeven,
      @NonNull AppCompatTextView textTwelve, @NonNull DonutProgress progressFive,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout txtTwelveLayout,
      @NonNull AppCompatTextView textThirteen, @NonNull AppCompatImageView iconEight,
      @NonNull AppCompatTextView textFourteen, @NonNull AppCompatTextView hintText,
      @NonNull DonutProgress progressSix, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView textFifteen) {
    // Field declaration, parameter and assignment orders all differ, so match views by name here.
    // For example, iconFour is the 17th argument, between textSeven and textEight, yet its field
    // is declared after textThirteen. scrollView is the 32nd argument, but its field comes after
    // progressSix.
    this.rootView = rootView;
    this.progressDonut = progressDonut;
    this.textOne = textOne;
    this.iconOne = iconOne;
    this.textTwo = textTwo;
    this.cardView = cardView;
    this.iconThree = iconThree;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.progressTwo = progressTwo;
    this.textSeven = textSeven;
    this.iconFour = iconFour;
    this.textEight = textEight;
    this.progressThree = progressThree;
    this.iconFive = iconFive;
    this.textNine = textNine;
    this.iconSix = iconSix;
    this.textTen = textTen;
    this.progressFour = progressFour;
    this.textEleven = textEleven;
    this.iconSeven = iconSeven;
    this.textTwelve = textTwelve;
    this.progressFive = progressFive;
    this.scrollView = scrollView;
    this.textThirteen = textThirteen;
    this.iconEight = iconEight;
    this.textFourteen = textFourteen;
    this.progressSix = progressSix;
    this.textFifteen = textFifteen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
