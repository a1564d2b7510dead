/*
 * Keeps a title, a message, a content layout and a close button passed to its public constructor;
 * the class has no inflate or bind.
 */
package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutZeroscreenBinding implements ViewBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeButton;

  public LayoutZeroscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull ConstraintLayout rootView1,
      @NonNull ImageView closeButton) {
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentLayout = rootView1;
    this.closeButton = closeButton;
  }

    /**
     * Returns contentLayout, which was taken from the fourth argument rootView1; the first
     * argument, rootView, is not stored anywhere.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return contentLayout;
    }
}
