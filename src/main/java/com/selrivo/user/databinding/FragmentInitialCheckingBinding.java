package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the checking screen's views. Every field is final, so each reference stays fixed for the
 * life of the binding.
 */
public final class FragmentInitialCheckingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  /**
   * Arguments are positional and several share a type, so swapping two image or text views still
   * compiles. trailingIcon takes arrowIcon2, the sixth argument, not arrowIcon.
   */
  public FragmentInitialCheckingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView label, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView arrowIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView arrowIcon2, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout actionLayout, @NonNull AppCompatImageView actionIcon,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView subtitleText2, @NonNull AppCompatTextView actionText2) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.trailingIcon = arrowIcon2;
    this.actionLayout = actionLayout;
    this.actionIcon = actionIcon;
    this.subtitleText = actionText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
