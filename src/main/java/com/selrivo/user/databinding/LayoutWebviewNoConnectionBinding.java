/*
 * Wraps a no-connection panel. bind looks up five child views with findViewById, and the
 * constructor keeps the content layout and retry button. It stores the root as noConnection, which
 * getRoot returns.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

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
    // A final field declared below the constructor may still be assigned here; it receives the
    // first argument, the root.
    this.noConnection = rootView;
  }

  /** The whole panel, shown when the page cannot load for want of a connection. */
  @NonNull
  public final ConstraintLayout noConnection;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return noConnection;
  }

  @NonNull
  public static LayoutWebviewNoConnectionBinding bind(@NonNull View rootView) {
    // findViewById returns null for an id it cannot find, and no check follows, so an absent child
    // leaves its field null instead of throwing. The cast requires a ConstraintLayout root.
    return new LayoutWebviewNoConnectionBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.box_illustration), rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.retry_button), rootView.findViewById(R.id.subtitle_text),
        rootView.findViewById(R.id.title_text));
  }

}
