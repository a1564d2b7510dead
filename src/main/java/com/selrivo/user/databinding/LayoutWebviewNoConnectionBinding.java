package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the content layout and retry button; the root, the illustration and both text views
 * are taken as arguments and dropped.
 */
public final class LayoutWebviewNoConnectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton retryButton;

  public LayoutWebviewNoConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView boxIllustration, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatButton retryButton, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
  }

}
