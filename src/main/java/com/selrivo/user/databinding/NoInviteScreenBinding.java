package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NoInviteScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * contentLayout comes from rootView1, the second ConstraintLayout, not from rootView; the image
   * and both text views are not kept.
   */
  public NoInviteScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootView1,
      @NonNull ConstraintLayout emptyInnerContainer, @NonNull ImageView emptyImage,
      @NonNull TextView emptySubtitleText, @NonNull TextView emptyTitleText) {
    this.contentLayout = rootView1;
    this.emptyLayout = emptyInnerContainer;
  }

}
